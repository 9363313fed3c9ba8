/*
 * Checks the plug-in that StartedPlugin starts once per JVM: what init registers with the host
 * (table toolbar action, browser context actions, results window, main menu, save participant),
 * what opening and closing a project attaches and removes, the index reset, and the EULA lookup.
 * Every test opens its models from the test resources through the shared projects manager.
 * closeAll closes all of them after each test, so the next test starts with no project open. The
 * menu test depends on that for its disabled first state.
 */
package com.garratix.incquery.magicdraw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garratix.incquery.magicdraw.autoquickfix.AutoQuickFixRuleRegistry;
import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.MDQueryRegistry;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.garratix.incquery.magicdraw.save.ProjectSaveHook;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;
import com.nomagic.diagramtable.Table;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.actions.ActionsConfiguratorsManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in started by the host (IncQueryPlugin.init()) and what hangs off it. */
@Order(Integer.MAX_VALUE)
class IncQueryPluginTest {

	/**
	 * The host's single projects manager; every project a test opens goes through it, which is how
	 * closeAll finds them all.
	 */
	private final ProjectsManager manager = Application.getInstance().getProjectsManager();

	@BeforeAll
	static void start() {
		// Starts the plug-in here if no earlier test class has; a false isSupported fails the
		// whole class before any test runs.
		assertTrue(StartedPlugin.plugin().isSupported());
	}

	@AfterEach
	void closeAll() {
		// Leaves no project open for the next test;
		// mainMenuHasTheIncQueryActionsEnabledOnlyWithAProject expects every menu entry disabled
		// before it opens one.
		manager.getProjects().forEach(manager::closeProject);
	}

	private Project open(String model) {
		// The path is relative to the working directory, so the tests must run from the project
		// root.
		return manager.openProject(new File("src/test/resources/models/" + model));
	}

	/** The IncQuery menu as the host builds it: each entry's name, "-" when disabled, sub-menus in brackets. */
	private static String menu(ActionsManager mainMenu) {
		// Finds the top category by its action id and renders it recursively; e.g. a disabled
		// "IncQuery" holding an enabled "A" and a disabled "B" gives "IncQuery-[A, B-]".
		return show((NMAction) mainMenu.getActionFor("INCQUERY_MAIN_MENU"));
	}

	private static String show(NMAction action) {
		String shown = action.getName() + (action.isEnabled() ? "" : "-");
		// Only categories get a bracketed list of their children, so nesting shows in a single
		// comparable string.
		return action instanceof ActionsCategory
				? shown + ((ActionsCategory) action).getActions().stream().map(IncQueryPluginTest::show).collect(Collectors.joining(", ", "[", "]")) : shown;
	}

	private static List<String> names(ActionsManager manager) {
		List<String> names = new ArrayList<String>();
		// Keeps the category and action order and only the names, so assertions compare visible
		// labels in menu order.
		manager.getCategories().forEach(category -> category.getActions().forEach(action -> names.add(action.getName())));
		return names;
	}

	private static void perform(String id) {
		// Builds a fresh main menu on each call and performs the action with a null event.
		ActionsConfiguratorsManager.getInstance().createMainMenuActions().getActionFor(id).actionPerformed(null);
	}

	@Test
	void initRegistersListenersConfiguratorsAndWindow() {
		// A static flag on the plug-in that its init sets.
		assertTrue(IncQueryPlugin.initialized);
		// The toolbar is built for a table wrapping no diagram, and the plug-in still contributes
		// exactly its one action.
		assertEquals(List.of("Add IncQuery Schema Stereotype"), names(GenericTableManager.createTableToolbarActions(new Table(null))));

		Project project = open("profile.xmi");
		// The list comparison fails on any extra window, so the results window must be the only
		// one a newly opened project gets.
		assertEquals(List.of("IncQuery Results"), project.getWindowsManager().getWindows().stream().map(window -> window.getInfo().getName()).toList());
		Tree tree = Tree.getContainmentTree();
		// Context actions are computed for the current selection, so the first top-level element
		// is selected before they are built.
		tree.select(project.getModel().getPackagedElement().iterator().next());
		assertEquals(List.of("Define IncQuery Schema Customization Model", "Create VQL Library for Profile"),
				names(ActionsConfiguratorsManager.getInstance().createContainmentBrowserContextActions(tree)));
	}

	@Test
	void mainMenuHasTheIncQueryActionsEnabledOnlyWithAProject() {
		ActionsManager mainMenu = ActionsConfiguratorsManager.getInstance().createMainMenuActions();
		// Built with no project open: the top category and every leaf carry the "-" suffix.
		assertEquals("IncQuery-[Structure-based validation[Load IncQuery Schema Active Validation Profile-], "
				+ "Query Evaluation and Validation[Load Custom Validation and Query Evaluation Profile-], Reset IncQuery Indexes-]", menu(mainMenu));
		open("registry.xmi");
		// the menu built before has its actions' state updated; one built now is enabled too
		assertEquals("IncQuery-[Structure-based validation[Load IncQuery Schema Active Validation Profile], "
				+ "Query Evaluation and Validation[Load Custom Validation and Query Evaluation Profile], Reset IncQuery Indexes]", menu(mainMenu));
		// A menu built after the project opened is enabled from the start, not only through the
		// update of the earlier one.
		assertEquals(true, ActionsConfiguratorsManager.getInstance().createMainMenuActions().getActionFor("INCQUERY_MAIN_MENU").isEnabled());
	}

	@Test
	void openingGivesTheAdapterAndQuickFixesTheLoadActionsUseTheModulesAndPreClosingDisposes() {
		Project project = open("registry.xmi");
		ViatraQueryAdapter adapter = ViatraQueryAdapter.getOrCreateAdapter(project);
		// The quick-fix rule registry is attached as an EMF adapter on the model, which is how its
		// presence is found.
		assertTrue(project.getModel().eAdapters().stream().anyMatch(AutoQuickFixRuleRegistry.class::isInstance));

		// Both load actions run by id; each adds its profile modules to the project's resource
		// set, checked below by the last URI segment.
		perform("INCQUERY_ACTIVE_VALIDATION");
		perform("INCQUERY_USE_QUERY_RESULTS");
		Set<String> files = project.getResourceSet().getResources().stream().map(Resource::getURI).map(uri -> uri.lastSegment()).collect(Collectors.toSet());
		// containsAll tolerates other resources; on failure the message prints every loaded file
		// name.
		assertTrue(files.containsAll(List.of("IncQuery_Schema_Profile.mdzip", "IncQuery_Active_Validation.mdzip", "IncQuery_Result_Profile.mdzip")), files.toString());

		// the quick-fix rules give a new query definition its default text, until the project closes
		Stereotype stereotype = StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.QUERY_DEFINITION);
		// Made while the project is open, the new definition gets a pattern text from the
		// quick-fix rules.
		assertTrue(StereotypesHelper.getStereotypePropertyFirst(queryDefinition(project, "Before"), stereotype, "patternDefinition") != null);
		manager.closeProject(project);
		// Closing removes the adapter obtained at opening from the model.
		assertTrue(project.getModel().eAdapters().stream().noneMatch(adapter::equals));
		// A definition made after closing gets no pattern text, so the rules were detached along
		// with the adapter.
		assertNull(StereotypesHelper.getStereotypePropertyFirst(queryDefinition(project, "After"), stereotype, "patternDefinition"));
	}

	private static Class queryDefinition(Project project, String name) {
		// Model changes are made inside a session, closed before the element is returned.
		SessionManager.getInstance().createSession(project, "define");
		Class definition = project.getElementsFactory().createClassInstance();
		definition.setName(name);
		((Package) project.getModel().getPackagedElement().iterator().next()).getPackagedElement().add(definition);
		StereotypesHelper.addStereotype(definition, StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.QUERY_DEFINITION));
		SessionManager.getInstance().closeSession(project);
		return definition;
	}

	@Test
	void resetGivesAnEngineThatAnswersFromTheCurrentModel() {
		Project project = open("small.xmi");
		// The small model must hold a class as the first element of its first package.
		Class c = (Class) ((Package) project.getModel().getPackagedElement().iterator().next()).getPackagedElement().iterator().next();
		Class added = queryDefinition(project, "Added");
		// The reset runs after the new definition exists, so the rebuilt registry and engine must
		// know both the file's class "C" and "Added".
		perform("INCQUERY_RESET_INDEX");

		MDQueryRegistry after = ViatraQueryAdapter.getOrCreateAdapter(project).getRegistry();
		// The first specification found for c is matched in the engine of the adapter as it stands
		// after the reset; the first value of each match is named.
		IQuerySpecification<?> classes = after.getFirstQuerySpecification(c);
		Set<String> matched = new TreeSet<String>();
		for (IPatternMatch match : ViatraQueryAdapter.getOrCreateAdapter(project).getEngine().getMatcher(classes).getAllMatches()) {
			matched.add(((NamedElement) match.get(0)).getName());
		}
		assertTrue(matched.containsAll(List.of("C", "Added")), matched.toString());
		// The definition made before the reset has specifications in the rebuilt registry.
		assertTrue(after.getQuerySpecifications(added).iterator().hasNext());
	}

	@Test
	void theSaveParticipantIsRegisteredAndNeverBlocksASave(@TempDir Path dir) throws Exception {
		assertTrue(Application.getInstance().getSaveParticipants().stream().anyMatch(ProjectSaveHook.class::isInstance));
		// Saving a copy in a temporary directory leaves the test resource unchanged.
		Path model = Files.copy(Path.of("src/test/resources/models/small.xmi"), dir.resolve("small.xmi"));
		// A true result shows the save went through with the plug-in's save participant
		// registered.
		assertTrue(manager.saveProject(manager.openProject(model.toFile())));
	}

	@Test
	void eulaIsTheFileUnderTheInstallRootOrNull(@TempDir Path root) throws Exception {
		// getEULA looks under the install root this property names; it is cleared in finally so
		// later tests see no install root.
		System.setProperty("md.install.root", root.toString());
		try {
			// The directory starts empty, so there is no EULA file and the result is null.
			assertNull(StartedPlugin.plugin().getEULA());
			Files.writeString(root.resolve("EULA_IncQueryforMagicDraw.txt"), "Terms.");
			// The file's whole text is returned as it was written.
			assertEquals("Terms.", StartedPlugin.plugin().getEULA());
		} finally {
			System.clearProperty("md.install.root");
		}
	}
}
