/*
 * Checks that a query definition's pattern text can be read and written back, both through the
 * class and through the string literal that holds it. Before each test, small.xmi is opened and
 * the class is taken from the model. After each test, the project is closed. A text written
 * through the literal must also be visible when it is read through the class.
 */
package com.garratix.incquery.magicdraw.patternmatching;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

import java.io.File;
import java.util.Optional;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomQueryDefinitionProfileTest {

	/**
	 * The same projects manager opens the project before each test and closes it after.
	 */
	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private Project project;
	private Class queryDefinition;

	@BeforeEach
	void openProject() {
		project = manager.openProject(new File("src/test/resources/models/small.xmi"));
		// The model's first packaged element must be a Package whose first packaged element is the
		// query definition class. If the model's element order differs, these casts throw
		// ClassCastException.
		Package p = (Package) project.getModel().getPackagedElement().iterator().next();
		queryDefinition = (Class) p.getPackagedElement().iterator().next();
	}

	@AfterEach
	void close() {
		manager.closeProject(project);
	}

	@Test
	void readsAndWritesPatternDefinitionOfClassAndLiteral() {
		assertEquals(Optional.of("pattern p(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(queryDefinition));
		// Writing replaces the stored text, so the next read returns "pattern q" in place of
		// "pattern p".
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(queryDefinition, "pattern q(c : Class) { Class(c); }");
		assertEquals(Optional.of("pattern q(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(queryDefinition));

		// The text is the first value of the first slot of the class's applied stereotype
		// instance. Writing through this literal must show through the class as well, as the last
		// assertion checks.
		LiteralString text = (LiteralString) queryDefinition.getAppliedStereotypeInstance().getSlot().get(0).getValue().get(0);
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(text, "pattern r(c : Class) { Class(c); }");
		assertEquals(Optional.of("pattern r(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(text));
		assertEquals(Optional.of("pattern r(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(queryDefinition));
	}
}
