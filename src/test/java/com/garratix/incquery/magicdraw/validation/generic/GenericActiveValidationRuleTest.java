/*
 * Checks that a user-defined active validation rule reports one annotation for each match of the
 * query its constraint points at, with that constraint's severity and error message. The test
 * opens a model, loads the result profile module and sets up the query adapter. In one session it
 * then creates a query-definition class with pattern text and two rule constraints, one with a
 * severity and an error message and one without. The run helper then runs each rule the way the
 * host would. The project field is shared with the after-each teardown, which disposes the
 * project's adapter before it closes the project.
 */
package com.garratix.incquery.magicdraw.validation.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectDescriptorsFactory;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.impl.UMLFactory;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A user-defined rule: a constraint with «IncQueryActiveValidationRule» pointing at a «QueryDefinition». */
class GenericActiveValidationRuleTest {

	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private Project project;

	/** A rule constraint in P on the query definition, with the severity and error message when given. */
	private Constraint rule(Package p, String name, Class definition, String severity, String errorMessage) {
		Stereotype stereotype = StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.ACTIVE_VAL_RULE);
		Constraint rule = UMLFactory.create("Constraint");
		rule.setName(name);
		p.getPackagedElement().add(rule);
		StereotypesHelper.setStereotypePropertyValue(rule, stereotype, CustomQueryDefinitionProfile.ACTIVE_VAL_QUERYDEF, definition);
		// run reads this class name back to choose which rule class to instantiate.
		StereotypesHelper.setStereotypePropertyValue(rule, stereotype, "implementation", GenericActiveValidationRule.class.getName());
		// The severity and the error message are set together or not at all, so a null severity
		// gives a rule with neither, like the Bare rule.
		if (severity != null) {
			StereotypesHelper.setStereotypePropertyValue(rule, stereotype, "severity", Annotation.getSeverityLevel(project, severity));
			StereotypesHelper.setStereotypePropertyValue(rule, stereotype, "errorMessage", errorMessage);
		}
		return rule;
	}

	/** As the host runs a rule: the class the constraint's implementation names, init, run. */
	private Set<Annotation> run(Constraint constraint) throws Exception {
		// The name is read through the validationRule stereotype rather than the stereotype the
		// rule was created with.
		String implementation = (String) StereotypesHelper.getStereotypePropertyFirst(constraint, StereotypesHelper.getStereotype(project, "validationRule"), "implementation");
		// The named class must have a public no-argument constructor and be an
		// ElementValidationRuleImpl, or this line throws.
		ElementValidationRuleImpl rule = (ElementValidationRuleImpl) java.lang.Class.forName(implementation).getConstructor().newInstance();
		rule.init(project, constraint);
		// init must come before run, and the empty list is passed as the elements argument.
		return rule.run(project, constraint, List.of());
	}

	@Test
	void reportsEachMatchOfItsQueryWithItsSeverityAndErrorMessageAndNothingWithoutThem() throws Exception {
		// The path is resolved against the working directory.
		project = manager.openProject(new File("src/test/resources/models/registry.xmi"));
		// The module is loaded from the profiles folder under the install root.
		manager.useModule(project, ProjectDescriptorsFactory.createProjectDescriptor(new File(Application.environment().getProfilesDirectory(), "IncQuery_Result_Profile.mdzip").toURI()));
		ViatraQueryAdapter.getOrCreateAdapter(project);
		// The model's first packaged element is used as package P, the package the pattern filters
		// on by name.
		Package p = (Package) project.getModel().getPackagedElement().iterator().next();

		// The model edits below happen inside this session, and it is closed before any rule runs.
		SessionManager.getInstance().createSession(project, "rules");
		Class definition = project.getElementsFactory().createClassInstance();
		definition.setName("Named");
		p.getPackagedElement().add(definition);
		StereotypesHelper.addStereotype(definition, StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.QUERY_DEFINITION));
		// The pattern matches every class owned by a package named P whose name is not empty.
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(definition,
				"pattern named(c : Class) { Class.owningPackage(c, p); Package.name(p, \"P\"); Class.name(c, n); check(n.length() > 0); }");
		Constraint rule = rule(p, "Rule", definition, "warning", "Classes in P stay unnamed");
		Constraint bare = rule(p, "Bare", definition, null, null);
		SessionManager.getInstance().closeSession(project);

		Set<Annotation> annotations = run(rule);
		// Each message is the rule's qualified name, a colon, then the matched class name, so this
		// expects the model's class A and the newly added class Named.
		assertEquals(Set.of("P::Rule: A", "P::Rule: Named"), annotations.stream().map(Annotation::getMessage).collect(Collectors.toSet()));
		for (Annotation annotation : annotations) {
			assertEquals(Annotation.getSeverityLevel(project, "warning"), annotation.getSeverity());
			assertEquals("Classes in P stay unnamed", annotation.getDescription());
		}
		// With no severity and no error message, the Bare rule yields an empty set, not an error.
		assertEquals(Set.of(), run(bare));
	}

	@AfterEach
	void close() {
		ViatraQueryAdapter.getOrCreateAdapter(project).dispose();
		manager.closeProject(project);
	}
}
