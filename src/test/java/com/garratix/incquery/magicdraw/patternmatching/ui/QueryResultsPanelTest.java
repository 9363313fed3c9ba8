/*
 * Drives the query results window on registry.xmi. Setup creates the query adapter, registers the
 * quick-fix rules and loads the results profile module. It then adds two stereotyped query
 * definition classes, each in its own session, and builds the panel on the event thread, keeping
 * the panel's registry tree and tabbed pane. The tree and tabs are updated in the background, so
 * the tests read them on the event thread through awaitEquals, using shown() and tabs() to flatten
 * them to strings. check() ticks or unticks a node's checkbox, and spec() picks a pattern node by
 * its position.
 */
package com.garratix.incquery.magicdraw.patternmatching.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garratix.incquery.magicdraw.autoquickfix.internal.DetaultAutoQuickFixRules;
import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.garratix.incquery.magicdraw.patternmatching.ui.components.QueryRegistryTree;
import com.garratix.incquery.magicdraw.ui.actions.ResetIndexesAction;
import com.garratix.incquery.magicdraw.ui.actions.UseModulesAction;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.uml.actions.SingleModelElementAction;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The results window on a project with two «QueryDefinition» classes; Swing runs headless. */
class QueryResultsPanelTest {

	private final SessionManager sessions = SessionManager.getInstance();
	private Project project;
	private Class first;
	private Class second;
	/**
	 * Both tree and pane are assigned inside the event-thread block in open and stay null if the
	 * panel holds no such component.
	 */
	private QueryRegistryTree tree;
	private JideTabbedPane pane;

	@BeforeEach
	void open() throws Exception {
		project = Application.getInstance().getProjectsManager().openProject(new File("src/test/resources/models/registry.xmi"));
		ViatraQueryAdapter.getOrCreateAdapter(project);
		DetaultAutoQuickFixRules.registerQuickFixRules(project);
		// The action gets a null event. It loads the results profile module named by its third
		// argument into the open project.
		new UseModulesAction("INCQUERY_QUERY_RESULTS", "Load", "IncQuery_Result_Profile.mdzip").actionPerformed(null);
		// First's text holds two patterns, so the tree shows two pattern nodes under First and one
		// under Second.
		first = queryDefinition("First", "pattern owner(c : Class, p : Package) { Class.owningPackage(c, p); Class.name(c, \"A\"); }\n"
				+ "pattern subpackage(p : Package) { Package.owningPackage(p, o); Package.name(o, \"P\"); }");
		second = queryDefinition("Second", "pattern leaf(p : Package) { Package.name(p, \"R\"); }");
		// invokeAndWait blocks until the panel is built, so tree and pane are set before any test
		// method starts.
		SwingUtilities.invokeAndWait(() -> {
			QueryResultsPanel panel = new QueryResultsPanel();
			tree = find(panel, QueryRegistryTree.class);
			pane = find(panel, JideTabbedPane.class);
		});
	}

	@AfterEach
	void close() {
		// The project's adapter is disposed before the project is closed.
		ViatraQueryAdapter.getOrCreateAdapter(project).dispose();
		Application.getInstance().getProjectsManager().closeProject(project);
	}

	/**
	 * Each call opens and closes its own session, so creating the class, adding it, stereotyping
	 * it and writing its text are committed as one change. The class is added to the model's first
	 * packaged element, which must be a Package.
	 */
	private Class queryDefinition(String name, String text) {
		sessions.createSession(project, "define");
		Class definition = project.getElementsFactory().createClassInstance();
		definition.setName(name);
		((Package) project.getModel().getPackagedElement().iterator().next()).getPackagedElement().add(definition);
		StereotypesHelper.addStereotype(definition, StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.QUERY_DEFINITION));
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(definition, text);
		sessions.closeSession(project);
		return definition;
	}

	/**
	 * Searches depth first in child order and returns the first match. A matching component is
	 * returned without looking inside it. Returns null when nothing in the hierarchy has the type.
	 */
	private static <T> T find(Container container, java.lang.Class<T> type) {
		for (Component component : container.getComponents()) {
			T found = type.isInstance(component) ? type.cast(component) : component instanceof Container ? find((Container) component, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Waits (up to 10 s) for the workers, reading the value on the event thread until it is the expected one. */
	private static <T> void awaitEquals(T expected, Supplier<T> actual) throws Exception {
		// The value starts as null, so at least one read happens; expected must not be null. At
		// most 1000 rounds of a 10 ms sleep plus a read run. If they never match, the assertion
		// reports the last value read.
		AtomicReference<T> value = new AtomicReference<T>();
		for (int i = 0; i < 1000 && !expected.equals(value.get()); i++) {
			Thread.sleep(10);
			SwingUtilities.invokeAndWait(() -> value.set(actual.get()));
		}
		assertEquals(expected, value.get());
	}

	/** The tree's nodes as shown, depth first. */
	private List<String> shown() {
		List<String> shown = new ArrayList<String>();
		// The root has no parent and is skipped. Each other node is rendered with the tree's own
		// convertValueToText, as it would be displayed.
		for (Enumeration<TreeNode> en = ((DefaultMutableTreeNode) tree.getModel().getRoot()).preorderEnumeration(); en.hasMoreElements();) {
			TreeNode node = en.nextElement();
			if (node.getParent() != null) {
				shown.add(tree.convertValueToText(node, false, false, node.isLeaf(), 0, false));
			}
		}
		return shown;
	}

	/** The open tabs: each title, its table's column names and the names in each row. */
	private List<String> tabs() {
		List<String> tabs = new ArrayList<String>();
		for (int i = 0; i < pane.getTabCount(); i++) {
			// Each tab must be a JScrollPane whose view is a JTable, and every cell must hold a
			// NamedElement. Otherwise the casts throw.
			JTable table = (JTable) ((JScrollPane) pane.getComponentAt(i)).getViewport().getView();
			// A TreeSet sorts the rows, so the table's row order does not matter, and identical
			// rows collapse into one.
			Set<String> rows = new TreeSet<String>();
			for (int row = 0; row < table.getRowCount(); row++) {
				List<String> names = new ArrayList<String>();
				for (int column = 0; column < table.getColumnCount(); column++) {
					names.add(((NamedElement) table.getValueAt(row, column)).getName());
				}
				rows.add(String.join(",", names));
			}
			List<String> columns = new ArrayList<String>();
			for (int column = 0; column < table.getColumnCount(); column++) {
				columns.add(table.getColumnName(column));
			}
			// For example, a tab titled first.owner with columns c and p and one row A,P gives
			// "first.owner [c, p] [A,P]".
			tabs.add(pane.getTitleAt(i) + " " + columns + " " + rows);
		}
		return tabs;
	}

	/**
	 * Adding the node's path to the checkbox selection model ticks it, and removing the path
	 * unticks it. Both run on the event thread.
	 */
	private void check(boolean checked, Object userObject) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			TreePath path = tree.getPathOf(userObject);
			if (checked) {
				tree.getCheckBoxTreeSelectionModel().addSelectionPath(path);
			} else {
				tree.getCheckBoxTreeSelectionModel().removeSelectionPath(path);
			}
		});
	}

	/**
	 * Takes the node at the definition's index under the root, then its child at the pattern
	 * index. For example, spec(1, 0) is the node of Second's first pattern. It reads the tree
	 * model on the calling thread.
	 */
	private Object spec(int definition, int pattern) {
		return ((DefaultMutableTreeNode) ((TreeNode) tree.getModel().getRoot()).getChildAt(definition).getChildAt(pattern)).getUserObject();
	}

	@Test
	void treeListsTheQueriesAndCheckingOneOpensTheTableOfItsMatches() throws Exception {
		// Preorder lists each definition followed by its patterns.
		awaitEquals(List.of("First", "first.owner", "first.subpackage", "Second", "second.leaf"), this::shown);

		check(true, spec(0, 0));
		awaitEquals(List.of("first.owner [c, p] [A,P]"), this::tabs);
		// checking a definition checks its patterns
		check(true, second);
		awaitEquals(List.of("first.owner [c, p] [A,P]", "second.leaf [p] [R]"), this::tabs);

		// Unticking a pattern closes its tab and leaves the other tab open.
		check(false, spec(0, 0));
		awaitEquals(List.of("second.leaf [p] [R]"), this::tabs);
		check(false, second);
		awaitEquals(List.of(), this::tabs);
	}

	@Test
	void editedDefinitionsUpdateTheTreeAndTheExternalEditorRewritesTheText() throws Exception {
		// The tree must be fully built before spec() reads children by index.
		awaitEquals(5, () -> shown().size());
		check(true, spec(0, 0));
		awaitEquals(1, () -> pane.getTabCount());
		check(true, spec(1, 0));
		awaitEquals(List.of("first.owner [c, p] [A,P]", "second.leaf [p] [R]"), this::tabs);

		// the window keeps following the model after IncQuery > Reset IncQuery Indexes
		new ResetIndexesAction().actionPerformed(null);
		// Second's text is replaced, so its only pattern becomes top, which matches the package
		// named P.
		sessions.createSession(project, "edit");
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(second, "pattern top(p : Package) { Package.name(p, \"P\"); }");
		sessions.closeSession(project);
		awaitEquals(List.of("First", "first.owner", "first.subpackage", "Second", "second.top"), this::shown);
		// the edited definition's table closes, the other one stays
		awaitEquals(List.of("first.owner [c, p] [A,P]"), this::tabs);
		// After the edit, position (1, 0) holds second.top.
		check(true, spec(1, 0));
		awaitEquals(List.of("first.owner [c, p] [A,P]", "second.top [p] [P]"), this::tabs);

		// the element's popup menu offers the external editor for a query definition (EDITOR is the tests' editor.sh)
		List<NMAction> actions = QueryResultsUtil.createElementContextMenuActionManager(null, first).getCategories().get(0).getActions();
		// The order of the actions matters: index 1 is the external editor action.
		assertEquals(List.of("Select in Containment Tree", "Open in External Editor"), actions.stream().map(NMAction::getName).toList());
		((SingleModelElementAction) actions.get(1)).actionPerformed(null);
		// The text is read right after the action returns, so the action must already have written
		// the edited text. The tree then follows it in the background.
		assertEquals(true, CustomQueryDefinitionProfile.extractQuerySpecificationText(first).get().startsWith("pattern owned(c : Class, p : Package)"));
		awaitEquals(List.of("First", "first.owned", "first.subpackage", "Second", "second.top"), this::shown);
	}
}
