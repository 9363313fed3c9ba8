/*
 * Checks that the query registry follows «QueryDefinition» classes. Specifications appear when a
 * class is created, change when its text is edited, and go away on deletion or when the adapter is
 * disposed. Each test opens the registry model and sets up the adapter and quick-fix rules the way
 * the plug-in does on opening. It then loads the result profile module and records every registry
 * event in heard as "+" or "-" followed by a qualified name. Definitions are made in sessions and
 * checked after the session closes. Matches are shown by value names, leaving out any match that
 * touches an element from a module.
 */
package com.garratix.incquery.magicdraw.patternmatching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garratix.incquery.magicdraw.autoquickfix.internal.DetaultAutoQuickFixRules;
import com.garratix.incquery.magicdraw.ui.actions.UseModulesAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.impl.UMLFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomQueriesTest {

	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private final SessionManager sessions = SessionManager.getInstance();
	/**
	 * Within one event, removed names are recorded before added ones; assertions copy them into a
	 * TreeSet where the order is not part of what is checked.
	 */
	private final List<String> heard = new ArrayList<String>();
	private Project project;
	private Package p;

	@BeforeEach
	void open() {
		// Opened fresh for each test, so one test's definitions are not seen by the next.
		project = manager.openProject(new File("src/test/resources/models/registry.xmi"));
		// as the plug-in does on projectOpened, then the "Load Custom Validation and Query Evaluation Profile" action
		ViatraQueryAdapter.getOrCreateAdapter(project);
		// Registers the rules that give a new definition its default text and a new rule its
		// implementation.
		DetaultAutoQuickFixRules.registerQuickFixRules(project);
		new UseModulesAction("INCQUERY_QUERY_RESULTS", "Load", "IncQuery_Result_Profile.mdzip").actionPerformed(null);
		p = (Package) project.getModel().getPackagedElement().iterator().next();
		// The listener is bound to this adapter's registry; after reopening, a new registry needs
		// its own listener, as the first test does.
		listen(registry());
	}

	@AfterEach
	void close() {
		// If a test already disposed its adapter, getOrCreateAdapter returns a new one here, which
		// is disposed in turn.
		ViatraQueryAdapter.getOrCreateAdapter(project).dispose();
		manager.closeProject(project);
	}

	private MDQueryRegistry registry() {
		return ViatraQueryAdapter.getOrCreateAdapter(project).getRegistry();
	}

	private void listen(MDQueryRegistry registry) {
		registry.registerListener(event -> {
			event.getRemovedSpecifications().forEach(spec -> heard.add("-" + spec.getFullyQualifiedName()));
			event.getAddedSpecifications().forEach(spec -> heard.add("+" + spec.getFullyQualifiedName()));
		});
	}

	/** A «QueryDefinition» class in P, made in a session; with a null text it gets no pattern. */
	private Class queryDefinition(String name, String text) {
		sessions.createSession(project, "define");
		Class definition = project.getElementsFactory().createClassInstance();
		definition.setName(name);
		p.getPackagedElement().add(definition);
		StereotypesHelper.addStereotype(definition, StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.QUERY_DEFINITION));
		if (text != null) {
			// With a null text nothing is written, and the quick-fix rules supply the default
			// text.
			CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(definition, text);
		}
		sessions.closeSession(project);
		return definition;
	}

	private List<String> names(Iterable<IQuerySpecification<?>> specifications) {
		List<String> names = new ArrayList<String>();
		// Keeps the registry's order, so list assertions also check the order of the patterns.
		specifications.forEach(spec -> names.add(spec.getFullyQualifiedName()));
		return names;
	}

	/** The names of the values of each match within the project's own model file (not its modules). */
	private Set<String> matches(IQuerySpecification<?> specification) {
		Set<String> result = new TreeSet<String>();
		for (IPatternMatch match : ViatraQueryAdapter.getOrCreateAdapter(project).getEngine().getMatcher(specification).getAllMatches()) {
			List<String> values = new ArrayList<String>();
			for (Object value : match.toArray()) {
				// Each value is cast to NamedElement, so every pattern parameter here must be one;
				// values from another resource mark the whole match for removal.
				values.add(((NamedElement) value).eResource() == project.getModel().eResource() ? ((NamedElement) value).getName() : "module");
			}
			if (!values.contains("module")) {
				result.add(String.join(",", values));
			}
		}
		return result;
	}

	@Test
	void registryFollowsQueryDefinitionsEditsAndDeletion() {
		Class definition = queryDefinition("My Queries",
				"pattern named(c : Class) { Class.name(c, n); check(n.length() > 0 && !n.equals(\"My Queries\")); }\n"
				+ "pattern unnamed(c : Class) { Class.name(c, \"\"); }");
		// "My Queries" gives the prefix "myqueries": the definition name lowercased with the space
		// dropped, then a dot and the pattern name.
		assertEquals(List.of("myqueries.named", "myqueries.unnamed"), names(registry().getQuerySpecifications(definition)));
		assertEquals(Set.of("+myqueries.named", "+myqueries.unnamed"), new TreeSet<String>(heard));
		// The check rejects the empty name and the definition's own name, leaving A as the only
		// match among classes in the model file.
		assertEquals(Set.of("A"), matches(registry().getFirstQuerySpecification(definition)));

		heard.clear();
		sessions.createSession(project, "edit");
		// the text itself is edited, as the external editor action does on the text's literal
		LiteralString text = (LiteralString) definition.getAppliedStereotypeInstance().getSlot().get(0).getValue().get(0);
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(text, "pattern packages(x : Package) { Package(x); }");
		sessions.closeSession(project);
		assertEquals(List.of("myqueries.packages"), names(registry().getQuerySpecifications(definition)));
		// One edit replaces the whole set: both old specifications are removed and the single new
		// one is added.
		assertEquals(Set.of("+myqueries.packages", "-myqueries.named", "-myqueries.unnamed"), new TreeSet<String>(heard));
		// Every package in the model file matches: Data, P, Q and R.
		assertEquals(Set.of("Data", "P", "Q", "R"), matches(registry().getFirstQuerySpecification(definition)));

		heard.clear();
		sessions.createSession(project, "delete");
		p.getPackagedElement().remove(definition);
		sessions.closeSession(project);
		// Deleting the only definition empties the registry map, and a single removal event is
		// heard.
		assertTrue(registry().getRegistryMap().isEmpty());
		assertEquals(List.of("-myqueries.packages"), heard);

		// a definition that the model file holds, naming the result profile itself
		close();
		project = manager.openProject(new File("src/test/resources/models/queries.xmi"));
		heard.clear();
		// Listening starts after the registry already holds the file's definition, so no add event
		// is recorded for it.
		listen(registry());
		p = (Package) project.getModel().getPackagedElement().iterator().next();
		definition = (Class) p.getPackagedElement().iterator().next();
		assertEquals(List.of("def.a"), names(registry().getQuerySpecifications(definition)));
		sessions.createSession(project, "delete");
		p.getPackagedElement().remove(definition);
		sessions.closeSession(project);
		assertTrue(registry().getRegistryMap().isEmpty());
		assertEquals(List.of("-def.a"), heard);
	}

	@Test
	void parsesPrivateClosureLiteralPathAndEqualityAndIgnoresTextThatDoesNotParse() {
		// Covers a line comment, private helpers, a transitive closure with "+", an "or" body,
		// equality, inequality, negation and a block comment.
		Class definition = queryDefinition("Paths", "// packages under P, P included\n"
				+ "private pattern owner(p : Package, o : Package) { Package.owningPackage(p, o); }\n"
				+ "pattern inP(p : Package) { find owner+(p, top); Package.name(top, \"P\"); } or { p == top; Package.name(top, \"P\"); }\n"
				+ "/* a comment */ pattern notA(c : Class, d : Class) { c != d; neg find isA(c); }\n"
				+ "private pattern isA(c : Class) { Class.name(c, \"A\"); }");
		List<IQuerySpecification<?>> specifications = new ArrayList<IQuerySpecification<?>>();
		registry().getQuerySpecifications(definition).forEach(specifications::add);
		// Private patterns are used by the others but not registered, so only inP and notA appear.
		assertEquals(List.of("paths.inP", "paths.notA"), names(specifications));
		// inP reaches P itself through its equality body and Q and R through the owner closure.
		assertEquals(Set.of("P", "Q", "R"), matches(specifications.get(0)));
		Set<String> notA = matches(specifications.get(1));
		// notA pairs distinct classes whose first is not A: "Paths,A" must occur, while no pair
		// starts with A and no class is paired with itself.
		assertTrue(notA.contains("Paths,A") && notA.stream().noneMatch(match -> match.startsWith("A,") || match.equals("Paths,Paths")), notA.toString());

		heard.clear();
		// p lacks a semicolon, q names an unknown type, and r calls q; none of the three gets
		// registered.
		Class broken = queryDefinition("Broken", "pattern p(c : Class) { Class(c) } pattern q(c : Nothing) { Class(c); } pattern r(c) { find q(c); }");
		assertEquals(List.of(), names(registry().getQuerySpecifications(broken)));
		// A text that does not parse adds no specification and fires no event.
		assertEquals(List.of(), heard);
	}

	@Test
	void quickFixesFillNewQueryDefinitionsAndRules() {
		Class definition = queryDefinition("Defaults", null);
		// The default text gives two patterns, in this order, for classes with and without a name.
		assertEquals(List.of("defaults.classesWithNonEmptyName", "defaults.classesWithEmptyName"), names(registry().getQuerySpecifications(definition)));
		Set<String> named = matches(registry().getFirstQuerySpecification(definition));
		// The default first pattern matches the non-empty names, including the new definition
		// itself.
		assertTrue(named.contains("A") && named.contains("Defaults") && !named.contains(""), named.toString());

		sessions.createSession(project, "rule");
		// The constraint is created through UMLFactory by metaclass name inside a session, then
		// stereotyped as an active validation rule.
		Constraint rule = UMLFactory.create("Constraint");
		rule.setName("Rule");
		p.getPackagedElement().add(rule);
		StereotypesHelper.addStereotype(rule, StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.ACTIVE_VAL_RULE));
		sessions.closeSession(project);
		// The quick-fix rule fills the implementation tag with the generic rule's class name.
		assertEquals("com.garratix.incquery.magicdraw.validation.generic.GenericActiveValidationRule",
				StereotypesHelper.getStereotypePropertyFirst(rule, StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.ACTIVE_VAL_RULE), "implementation"));
	}

	@Test
	void disposedAdaptersLeaveNoListenerFiring() {
		ViatraQueryAdapter adapter = ViatraQueryAdapter.getOrCreateAdapter(project);
		MDQueryRegistry disposed = adapter.getRegistry();
		adapter.dispose();
		// After dispose, getOrCreateAdapter makes a new adapter instead of returning the disposed
		// one.
		assertNotSame(adapter, ViatraQueryAdapter.getOrCreateAdapter(project));
		queryDefinition("After Dispose", "pattern all(c : Class) { Class(c); }");
		// The disposed registry stays empty after the new definition, so only the new adapter's
		// registry reacts to it.
		assertTrue(disposed.getRegistryMap().isEmpty());
	}
}
