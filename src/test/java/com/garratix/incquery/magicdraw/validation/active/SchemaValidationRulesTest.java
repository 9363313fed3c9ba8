/*
 * open() loads a model and adds the schema profile and active validation modules. rules() collects
 * the rule constraints by name, and run() loads a rule's implementation class and runs it on the
 * model's elements. describe() flattens each annotation into the string form that violations()
 * lists per rule. The parameterized test checks each listed rule and applies its fixes. The other
 * two tests cover the cycle rule after an element is removed and the clean model. After each test,
 * the project's query adapter is disposed before the project is closed.
 */
package com.garratix.incquery.magicdraw.validation.active;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectDescriptorsFactory;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The schema validation rules of the active validation module, each run as the host runs it (the
 * class the constraint names, init, run) on a project using the schema profile and that module:
 * on schema-broken.xmi each reports its violations with the severity, message, description and
 * first quick fix that are due, and performing that fix clears the violation; schema-kept.xmi gets
 * no annotation from any rule.
 */
class SchemaValidationRulesTest {

	/**
	 * This is the shared middle of the four multiplicity descriptions; the expected multiplicity,
	 * such as 1 or 0..*, is appended after it.
	 */
	private static final String DIRECTED = " does not conform to the multiplicity specified in the underlying schema. The Expected value is: ";

	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private Project project;

	/**
	 * Each test opens a fresh project, so fixes performed in one case never reach another.
	 */
	private void open(String model) {
		project = manager.openProject(new File("src/test/resources/models/" + model));
		for (String module : List.of("IncQuery_Schema_Profile.mdzip", "IncQuery_Active_Validation.mdzip")) {
			manager.useModule(project, ProjectDescriptorsFactory.createProjectDescriptor(new File(Application.environment().getProfilesDirectory(), module).toURI()));
		}
	}

	@AfterEach
	void close() {
		// This is the same adapter lookup the results window uses. It is disposed before the
		// project is closed.
		ViatraQueryAdapter.getOrCreateAdapter(project).dispose();
		manager.closeProject(project);
	}

	/** The constraints with «validationRule», by name. */
	private Map<String, Constraint> rules() {
		// The map keeps the order in which constraints are found. A later constraint with the same
		// name replaces the earlier one. The resource set is searched so that the module's
		// constraints are included.
		Map<String, Constraint> rules = new LinkedHashMap<String, Constraint>();
		project.getResourceSet().getAllContents().forEachRemaining(o -> {
			if (o instanceof Constraint && StereotypesHelper.hasStereotype((Constraint) o, "validationRule")) {
				rules.put(((Constraint) o).getName(), (Constraint) o);
			}
		});
		return rules;
	}

	/** As the host runs a rule: the class the constraint's implementation names, init, run on the model's elements. */
	private Set<Annotation> run(Constraint constraint) throws Exception {
		// The implementation tag's first value must be a String naming a class with a public
		// no-argument constructor.
		String implementation = (String) StereotypesHelper.getStereotypePropertyFirst(constraint, StereotypesHelper.getStereotype(project, "validationRule"), "implementation");
		ElementValidationRuleImpl rule = (ElementValidationRuleImpl) Class.forName(implementation).getConstructor().newInstance();
		rule.init(project, constraint);
		// The element list is rebuilt on each call, so a rerun after a fix sees the model as it is
		// now.
		List<Element> elements = new ArrayList<Element>();
		project.getModel().eAllContents().forEachRemaining(e -> elements.add((Element) e));
		return rule.run(project, constraint, elements);
	}

	/** "target | severity | message | description | first fix's name" (or no fix part). */
	private static String describe(Annotation a) {
		// the allowed owners of an invalid containment are listed in no particular order
		String description = a.getDescription().replace("Package,Block", "Block,Package");
		// Only the first action is described. An annotation without actions ends after its
		// description.
		String fix = a.getActions().isEmpty() ? "" : " | " + a.getActions().get(0).getName();
		// For example: "R1 | error | Missing tag: text | This stereotyped class ... | Set text to
		// """.
		return String.join(" | ", ((NamedElement) a.getTarget()).getName(), a.getSeverity().getName(), a.getMessage(), description) + fix;
	}

	/** Each rule with the annotations it gives on schema-broken.xmi. */
	static Stream<Arguments> violations() {
		String customization = "Incorrect customization: ";
		// %s is filled with the element's current owner, such as Holder or System.
		String contained = "This element is contained by the following element: %s. It should be contained by one of the following: Block,Package";
		// Each entry pairs a rule name with the exact set of described annotations that rule must
		// give.
		return Stream.of(
				// customizations
				Arguments.of("INSTA_MultipleCustomizationError", Set.of(
						"TraceC1 | error | " + customization + "TraceC1 | Multiple customizations defined for stereotype Trace",
						"TraceC2 | error | " + customization + "TraceC2 | Multiple customizations defined for stereotype Trace")),
				Arguments.of("INSTA_MultipleCustomizationWarning", Set.of(
						"NoteC1 | warning | " + customization + "NoteC1 | Multiple customizations defined for stereotype Note",
						"NoteC2 | warning | " + customization + "NoteC2 | Multiple customizations defined for stereotype Note")),
				Arguments.of("INSTA_MissingTargetStereotype", Set.of(
						"NoTargetC | error | " + customization + "missing required stereotype tag | Missing target stereotype declaration")),
				Arguments.of("INSTA_MistypedTargetStereotype", Set.of(
						"MistypedC | error | " + customization + "mistyped stereotype tag | Mistyped target stereotype declaration: should be referring to a stereotype")),
				Arguments.of("INSTA_MissingSuggestedOwnedType", Set.of(
						"PortC | error | " + customization + "missing suggested owned type | There is no corresponding suggested owned type for PortC in the customization BlockC")),
				Arguments.of("INSTA_MissingPossibleOwningType", Set.of(
						"BlockC | error | " + customization + "missing possible owning type | There is no corresponding possible owner type for BlockC in the customization SensorC")),
				Arguments.of("INSTA_MultiplicityOnNonAssociations", Set.of(
						"RequirementC | error | " + customization + "multiplicity values not allowed | Multiplicity values are not allowed on RequirementC as it does not customize an Association")),
				Arguments.of("INSTA_IncorrectSourceMultiplicity", Set.of(
						"WiresC | error | " + customization + "invalid source multiplicity | Incorrect owner multiplicity value [3:1]")),
				Arguments.of("INSTA_IncorrectTargetMultiplicity", Set.of(
						"WiresC | error | " + customization + "invalid target multiplicity | Incorrect target multiplicity value [2: undefined ]")),
				// directed Connects (Block to Port, target 1, owner 0..*)
				Arguments.of("INSTA_DirectedAssociationTypeError", Set.of(
						"ConnectsType | error | Directed association end-point type violation: Block, Port | This directed association does not match the underlying profile schema definition. Its endpoints should have the stereotypes Block --> Port | Apply «Port» to B2")),
				Arguments.of("INSTA_DirectedAssociationTargetMultiplicityError", Set.of(
						"ConnectsTarget | error | Directed association target multiplicity violation: connectsTarget | Target Role connectsTarget of association ConnectsTarget" + DIRECTED + "1 | Set multiplicity of connectsTarget to 1")),
				Arguments.of("INSTA_DirectedAssociationOwnerMultiplicityError", Set.of(
						"ConnectsOwner | error | Directed association source multiplicity violation: end | Owner Role end of association ConnectsOwner" + DIRECTED + "0..* | Set multiplicity of end to 0..*")),
				Arguments.of("INSTA_MissingDirectionalNatureError", Set.of(
						"ConnectsUndirected | error | Association direction violation: Association should be directed | According to the underlying schema, this association should be directed with the following endpoint stereotypes: Block --> Port")),
				// undirected Links (Block and Port, target 0..*, owner 1)
				Arguments.of("INSTA_BidirectionalAssociationTypeError", Set.of(
						"LinksType | error | Undirected association end-point type violation: Block, Port | This undirected association does not match the underlying profile schema definition. Its endpoints should have the stereotypes Block, Port | Apply «Port» to B1")),
				Arguments.of("INSTA_BidirectionalAssociationTargetMultiplicityError", Set.of(
						"LinksTarget | error | Bidirectional association target multiplicity violation: linksTarget | Target Role linksTarget of undirected association LinksTarget" + DIRECTED + "0..* | Set multiplicity of linksTarget to 0..*")),
				Arguments.of("INSTA_BidirectionalAsssociationOwnerMultiplicityError", Set.of(
						"LinksOwner | error | Bidirectional association source multiplicity violation: linksOwner | Owner Role linksOwner of undirected association LinksOwner" + DIRECTED + "1 | Set multiplicity of linksOwner to 1")),
				Arguments.of("INSTA_MissingBidirectionalNatureError", Set.of(
						"LinksDirected | error | Association direction violation: Association should be undirected | According to the underlying schema, this association should be undirected with the following endpoint stereotypes: Block, Port")),
				// Flow dependencies from Block to Port, a required tag, ports owned by blocks only
				Arguments.of("INSTA_DependencyClientTypeErrorValidationRule", Set.of(
						"FlowClient | error | Dependency client type violation: Block | This dependency does not match the underlying profile schema definition. Its client endpoint should have the stereotype: Block | Apply «Block» to P1")),
				Arguments.of("INSTA_DependencySupplierTypeErrorValidationRule", Set.of(
						"FlowSupplier | error | Dependency supplier type violation: Port | This dependency does not match the underlying profile schema definition. Its supplier endpoint should have the stereotype: Port | Apply «Port» to B2")),
				Arguments.of("INSTA_MissingAttributeTagValueRule", Set.of(
						"R1 | error | Missing tag: text | This stereotyped class does not define a tag value for the following stereotype property: text | Set text to \"\"")),
				Arguments.of("INSTA_InvalidContainmentRule", Set.of(
						"P3 | error | Invalid containment: P3 | " + String.format(contained, "Holder") + " | Apply «Block» to Holder",
						"P4 | error | Invalid containment: P4 | " + String.format(contained, "System") + " | Remove P4 from System")));
	}

	/**
	 * The display name is the rule name, so each case is reported under its rule.
	 */
	@ParameterizedTest(name = "{0}")
	@MethodSource("violations")
	void eachRuleReportsItsViolationsAndItsFirstFixClearsThem(String rule, Set<String> expected) throws Exception {
		open("schema-broken.xmi");
		// The rule must exist in the module, or the map returns null for it.
		Constraint constraint = rules().get(rule);
		Set<Annotation> annotations = run(constraint);
		assertEquals(expected, annotations.stream().map(SchemaValidationRulesTest::describe).collect(Collectors.toSet()));
		for (Annotation annotation : annotations) {
			if (!annotation.getActions().isEmpty()) {
				// Each annotation's first fix is performed with a null event, and the rule is then
				// run again. The check compares targets by identity, so only the fixed element
				// must lose its annotation.
				annotation.getActions().get(0).actionPerformed(null);
				assertFalse(run(constraint).stream().anyMatch(a -> a.getTarget() == annotation.getTarget()), describe(annotation));
			}
		}
	}

	@Test
	void removingAnElementRemovesItsDependenciesAndCircularDependenciesAreStillReported() throws Exception {
		open("schema-broken.xmi");
		// P4, removed by its invalid containment's fix, is the client of Uses; Back and FlowSupplier make a cycle
		run(rules().get("INSTA_InvalidContainmentRule")).stream().filter(a -> ((NamedElement) a.getTarget()).getName().equals("P4"))
				.findFirst().get().getActions().get(0).actionPerformed(null);
		Set<Annotation> cycle = run(rules().get("INSTA_SysML_Circ_Dep_Error"));
		assertEquals(Set.of("Back", "FlowSupplier"), cycle.stream().map(a -> ((NamedElement) a.getTarget()).getName()).collect(Collectors.toSet()));
	}

	@Test
	void aModelThatKeepsTheSchemaGetsNoAnnotationFromAnyRule() throws Exception {
		open("schema-kept.xmi");
		Map<String, Constraint> rules = rules();
		// 22 is the 21 rules listed in violations() plus INSTA_SysML_Circ_Dep_Error. A rule added
		// to the module changes this count.
		assertEquals(22, rules.size());
		for (Constraint constraint : rules.values()) {
			// The constraint's name is the failure message, so a failing rule is named in the
			// report.
			assertEquals(Set.of(), run(constraint), constraint.getName());
		}
	}
}
