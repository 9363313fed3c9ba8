/*
 * Drives the two schema-customization actions directly on the customization model. Before each
 * test, the active-validation profile modules are loaded with the same arguments as the main menu
 * action. CreateSchemaValidationTableAction runs twice on the selected schema package, and the
 * test checks that only one generic table results. AddSchemaStereotypeAction then runs on that
 * table, and exactly the expected elements must end up stereotyped. Each test opens a fresh
 * project from the file and closes it afterwards.
 */
package com.garratix.incquery.magicdraw.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garratix.incquery.magicdraw.ui.actions.UseModulesAction;
import com.nomagic.diagramtable.Table;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SchemaCustomizationTableTest {

	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private Project project;

	@BeforeEach
	void open() {
		// Opened fresh for each test, so changes from an earlier run are not seen.
		project = manager.openProject(new File("src/test/resources/models/customization.xmi"));
		// the modules of the "Load IncQuery Schema Active Validation Profile" menu action
		new UseModulesAction("INCQUERY_ACTIVE_VALIDATION", "Load", "IncQuery_Schema_Profile.mdzip", "IncQuery_Active_Validation.mdzip").actionPerformed(null);
	}

	@AfterEach
	void close() {
		// Leaves no project open for later tests.
		manager.closeProject(project);
	}

	@Test
	void browserActionCreatesTableOnceAndToolbarActionStereotypesItsRows() {
		Package schema = (Package) project.getModel().getPackagedElement().iterator().next();
		Tree tree = Tree.getContainmentTree();
		// The create action takes the package to work on from the tree's selection.
		tree.select(schema);
		CreateSchemaValidationTableAction create = new CreateSchemaValidationTableAction();
		create.setTree(tree);
		create.actionPerformed(null);
		// A second run on the same package must not add another table.
		create.actionPerformed(null);

		assertEquals(1, schema.getOwnedDiagram().size());
		Diagram table = schema.getOwnedDiagram().iterator().next();
		assertEquals("IncQuery Schema Customization Definition", table.getName());
		assertTrue(GenericTableManager.isGenericTable(table));
		// The table lists elements with the Customization stereotype, and its DiagramTable scope
		// is the schema package itself.
		assertEquals(List.of(StereotypesHelper.getStereotype(project, "Customization")), GenericTableManager.getTableElementTypes(table));
		assertSame(schema, StereotypesHelper.getStereotypePropertyFirst(table, StereotypesHelper.getStereotype(project, "DiagramTable"), "scope"));
		List<String> columns = GenericTableManager.getColumnIds(table);
		// Column ids carry the qualified stereotype tag; the undirected tag of SchemaCustomization
		// must be one of the 15.
		assertEquals(15, columns.size());
		assertTrue(columns.contains("QPROP:stereotypeTags:<<IncQuery_Schema_Profile::SchemaCustomization>>.undirected"));
		assertTrue(project.getDiagram(table).isDiagramWindowOpen());

		AddSchemaStereotypeAction add = new AddSchemaStereotypeAction();
		add.setTable(new Table(table));
		// The toolbar action is performed with a null event on a Table wrapping the created
		// diagram.
		add.actionPerformed(null);
		Stereotype schemaCustomization = StereotypesHelper.getStereotype(project, "SchemaCustomization");
		Set<String> stereotyped = new HashSet<String>();
		// Walks every element of the model; the Set.of comparison requires exactly Block and Port
		// to carry SchemaCustomization, and no other element.
		project.getModel().eAllContents().forEachRemaining(e -> {
			if (e instanceof NamedElement && StereotypesHelper.hasStereotype((NamedElement) e, schemaCustomization)) {
				stereotyped.add(((NamedElement) e).getName());
			}
		});
		assertEquals(Set.of("Block", "Port"), stereotyped);
	}
}
