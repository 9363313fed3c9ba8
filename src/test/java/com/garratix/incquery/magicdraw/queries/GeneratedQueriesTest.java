/*
 * Runs the plug-in's generated queries on queries.xmi. Before each test, the result profile and
 * active validation modules are added and an unmanaged engine is built over the project's resource
 * set. Each test gets matchers from that engine and gathers match values into sorted sets of names
 * or strings, so the order of matches does not matter. After each test, the engine is disposed
 * before the project is closed.
 */
package com.garratix.incquery.magicdraw.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectDescriptorsFactory;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

import java.io.File;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Generated queries of the plug-in, evaluated by the engine on a small model with the plug-in's modules. */
class GeneratedQueriesTest {

	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private Project project;
	private AdvancedViatraQueryEngine engine;

	@BeforeEach
	void openModel() {
		project = manager.openProject(new File("src/test/resources/models/queries.xmi"));
		for (String module : new String[] { "IncQuery_Result_Profile.mdzip", "IncQuery_Active_Validation.mdzip" }) {
			// Each module is loaded from the application's profiles directory into the project, so
			// its elements are in the resource set the engine sees.
			manager.useModule(project, ProjectDescriptorsFactory.createProjectDescriptor(new File(Application.environment().getProfilesDirectory(), module).toURI()));
		}
		// An unmanaged engine belongs to the test, which disposes it in close. Its scope is the
		// whole resource set, modules included.
		engine = AdvancedViatraQueryEngine.createUnmanagedEngine(new EMFScope(project.getResourceSet()));
	}

	@AfterEach
	void close() {
		engine.dispose();
		manager.closeProject(project);
	}

	/**
	 * The TreeSet sorts the names and collapses duplicates, so two elements with the same name
	 * count once.
	 */
	private static Set<String> names(Collection<? extends NamedElement> elements) {
		Set<String> names = new TreeSet<String>();
		elements.forEach(e -> names.add(e.getName()));
		return names;
	}

	/**
	 * Walks every element under the model and returns the first Package with that qualified name.
	 * If none is found, it throws AssertionError with the name, which fails the test.
	 */
	private Package pack(String qualifiedName) {
		for (var it = project.getModel().eAllContents(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof Package && qualifiedName.equals(((Package) next).getQualifiedName())) {
				return (Package) next;
			}
		}
		throw new AssertionError(qualifiedName);
	}

	@Test
	void typeAndFeatureJoinWithCheckExpressionFindsQueryDefinitionTexts() {
		Set<String> found = new TreeSet<String>();
		// Passing null for both parameters leaves them unbound, so every match is returned.
		QueryDefinitionsWithSpecification.Matcher.getOrCreate(engine).getAllMatches(null, null)
				.forEach(m -> found.add(m.getQuerydef().getName() + ": " + m.getDefValue().getValue()));
		assertEquals(Set.of("Def: pattern a(c : Class) { Class(c); }"), found);
	}

	@Test
	void negativeCallKeepsOnlyRulesWithoutImplementation() {
		assertEquals(Set.of("WithoutImpl"), names(ValidationRulesWithoutClassDefinitionQuery.Matcher.on(engine).getAllValuesOfactiveValRule()));
	}

	@Test
	void transitiveClosureAnswersBoundEitherWayOnTheCurrentModel() {
		ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher matcher = ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher.on(engine);
		// With the package bound, the containers are the package itself and each ancestor: SubSub,
		// Sub, P and Data. With P::Sub bound as the container, the results are Sub itself and
		// SubSub.
		Package subSub = pack("P::Sub::SubSub");
		assertEquals(Set.of("SubSub", "Sub", "P", "Data"), names(matcher.getAllValuesOfcontainer(subSub)));
		assertEquals(Set.of("Sub", "SubSub"), names(matcher.getAllValuesOfpack(pack("P::Sub"))));

		// Moving SubSub directly under P changes the model, and the same matcher then returns P
		// and Data above SubSub with Sub gone. This shows the result follows the current model.
		pack("P").getPackagedElement().add(subSub);
		assertEquals(Set.of("SubSub", "P", "Data"), names(matcher.getAllValuesOfcontainer(subSub)));
	}

	@Test
	void boundDataParameterSelectsTheRuleOfThatName() {
		// Binding the rule parameter to a name string leaves only the rule of that name.
		assertEquals(Set.of("INSTA_SysML_Circ_Dep_Error"), names(ValidationRuleConstraintQuery.Matcher.on(engine).getAllValuesOfrule("INSTA_SysML_Circ_Dep_Error")));
	}

	@Test
	void sumAndCountOfCalledPatternsAndAnExpressionThatBindsTheAverage() {
		// S1 runs applications of weight 1 and 2, S2 one of weight 20: average 11.5, and only S2 is above 1.5 times it
		Set<String> loads = new TreeSet<String>();
		// Each weight is the sum over a server's applications: 1 + 2 = 3 for S1.
		CPSServerLoadQuery.Matcher.on(engine).getAllMatches().forEach(m -> loads.add(m.getCps().getName() + " " + m.getServer().getName() + " " + m.getWeight()));
		assertEquals(Set.of("System S1 3", "System S2 20"), loads);
		Set<String> overloaded = new TreeSet<String>();
		MagicDrawPatternGroup.getInstance().getServerOverloadWarningMatcher(engine).getAllMatches().forEach(m -> overloaded.add(m.getServer().getName() + " " + m.getLoadvalue() + " " + m.getAverage()));
		// The threshold is 1.5 × 11.5 = 17.25. S2's 20 is above it and S1's 3 is not.
		assertEquals(Set.of("S2 20 11.5"), overloaded);
	}

	@Test
	void circularDependenciesAndDuplicateIds() {
		Set<String> circular = new TreeSet<String>();
		MagicDrawPatternGroup.getInstance().getAssociationMatcher(engine).getAllMatches().forEach(m -> circular.add(m.getElement().getName()));
		assertEquals(Set.of("A1", "A2"), circular);
		Set<String> duplicates = new TreeSet<String>();
		MagicDrawPatternGroup.getInstance().getIDPropertyEqualityErrorMatcher(engine).getAllMatches().forEach(m -> duplicates.add(m.getElement().getName() + " " + m.getIdProperty().getName()));
		// Each match pairs an element with its id property. A1 and A3 are the elements reported.
		assertEquals(Set.of("A1 id", "A3 id"), duplicates);
	}
}
