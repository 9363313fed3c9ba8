/*
 * Runs the developer-mode "Create VQL Library for Profile" browser action on the profile model's
 * first package and checks the library it creates. The action's category is looked up by id in the
 * context menu built for the selected package. Its first action is performed while the "md.select"
 * system property holds "Queries". The created class must carry the query definition stereotype.
 * Each of its specifications is then matched in the project's engine, and each match is rendered
 * as comma-joined value names.
 */
package com.garratix.incquery.magicdraw.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garratix.incquery.magicdraw.StartedPlugin;
import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.magicdraw.actions.ActionsConfiguratorsManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** "Create VQL Library for Profile" in the containment browser's menu, as the plug-in registers it in developer mode. */
@Order(Integer.MAX_VALUE)
class ProfileVqlLibraryTest {

	@Test
	void browserActionOnAProfileAddsItsVqlLibraryToTheChosenPackageAndItsPatternsMatch() {
		// The action is only offered in developer mode, which StartedPlugin sets before calling
		// init.
		assertEquals(true, StartedPlugin.plugin().isDeveloperMode());
		ProjectsManager manager = Application.getInstance().getProjectsManager();
		Project project = manager.openProject(new File("src/test/resources/models/profile.xmi"));
		List<Package> packages = new ArrayList<Package>();
		// Each top-level element is cast to Package, so the model must hold only packages at the
		// top.
		project.getModel().getPackagedElement().forEach(element -> packages.add((Package) element));
		Tree tree = Tree.getContainmentTree();
		// The context actions are built for the selection, so the first package is selected before
		// they are created.
		tree.select(packages.get(0));
		ActionsCategory category = (ActionsCategory) ActionsConfiguratorsManager.getInstance().createContainmentBrowserContextActions(tree).getActionFor("CREATE_VQL_PROFILE_LIB");
		// The property names the package the action picks; clearing it in finally keeps it from
		// reaching other tests.
		System.setProperty("md.select", "Queries");
		try {
			category.getActions().get(0).actionPerformed(null);
		} finally {
			System.clearProperty("md.select");
		}

		// The chosen package must be the third top-level one, with the new library as its first
		// element.
		Class library = (Class) packages.get(2).getPackagedElement().iterator().next();
		assertEquals("Shop VQL Library", library.getName());
		assertEquals(true, StereotypesHelper.hasStereotype(library, CustomQueryDefinitionProfile.QUERY_DEFINITION));
		Map<String, Set<String>> matches = new TreeMap<String, Set<String>>();
		for (IQuerySpecification<?> specification : ViatraQueryAdapter.getOrCreateAdapter(project).getRegistry().getQuerySpecifications(library)) {
			Set<String> found = new TreeSet<String>();
			for (IPatternMatch match : ViatraQueryAdapter.getOrCreateAdapter(project).getEngine().getMatcher(specification).getAllMatches()) {
				List<String> values = new ArrayList<String>();
				for (Object value : match.toArray()) {
					String name = value instanceof NamedElement ? ((NamedElement) value).getName() : null;
					// Null or empty names fall back to the metaclass name, so an unnamed instance
					// specification shows as "InstanceSpecification".
					values.add(name == null || name.isEmpty() ? ((EObject) value).eClass().getName() : name);
				}
				found.add(String.join(",", values));
			}
			// Keyed by qualified name in a TreeMap, so the comparison below ignores the order in
			// which specifications were registered.
			matches.put(specification.getFullyQualifiedName(), found);
		}
		// Qualified names are the library name lowercased without spaces, then the pattern name:
		// "Shop VQL Library" gives "shopvqllibrary.Item".
		assertEquals(Map.of("shopvqllibrary.Item", Set.of("Book,InstanceSpecification", "Money,InstanceSpecification"),
				"shopvqllibrary.Priced", Set.of("cost,InstanceSpecification"),
				"shopvqllibrary.Priced_price", Set.of("cost,LiteralInteger"),
				"shopvqllibrary.Priced_currency", Set.of("cost,EUR"),
				"shopvqllibrary.Priced_of", Set.of("cost,Book"),
				"shopvqllibrary.Priced_item", Set.of("cost,Money")), matches);
		// Closed here because the class has no after-each hook.
		manager.closeProject(project);
	}
}
