package com.garratix.incquery.magicdraw.queries;

import static java.util.Map.entry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The queries the schema validation rules rest on, on a model that breaks the schema in each way
 * (schema-broken.xmi) and on one that keeps it (schema-kept.xmi). The models use the schema profile
 * module by referring to it, as a project uses its modules.
 */
class SchemaQueriesTest {

	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private Project project;
	private AdvancedViatraQueryEngine engine;

	private void open(String model) {
		project = manager.openProject(new File("src/test/resources/models/" + model));
		engine = AdvancedViatraQueryEngine.createUnmanagedEngine(new EMFScope(project.getResourceSet()));
	}

	@AfterEach
	void close() {
		engine.dispose();
		manager.closeProject(project);
	}

	/** Each match as its values separated by spaces: names, multiplicities ("*" unbounded), texts. */
	private Set<String> matches(IQuerySpecification<?> specification) {
		return engine.getMatcher(specification).getAllMatches().stream()
				.map(m -> Arrays.stream(m.toArray()).map(SchemaQueriesTest::text).collect(Collectors.joining(" "))).collect(Collectors.toSet());
	}

	private static String text(Object value) {
		if (value instanceof LiteralUnlimitedNatural) {
			int n = ((LiteralUnlimitedNatural) value).getValue();
			return n == -1 ? "*" : String.valueOf(n);
		}
		if (value instanceof InstanceSpecification) {
			return text(((EObject) value).eContainer()); // a stereotype instance: its element
		}
		return value instanceof NamedElement ? ((NamedElement) value).getName() : String.valueOf(value);
	}

	/** The queries of the schema validation rules, each with its matches on schema-broken.xmi. */
	private static Map<IQuerySpecification<?>, Set<String>> violations() {
		return Map.ofEntries(
				// customizations: two of one stereotype with SchemaCustomization, and two (counted) without
				entry(MultipleCustomizationErrorQuerySpecification.instance(), Set.of("Trace TraceC1", "Trace TraceC2")),
				entry(MultipleCustomizationWarningQuery.getInstance(), Set.of("Note NoteC1", "Note NoteC2")),
				entry(MissingTargetStereotypeQuerySpecification.instance(), Set.of("NoTargetC")),
				entry(MistypedTargetStereotypeQuerySpecification.instance(), Set.of("MistypedC")),
				// Port may be owned by Block, but Block does not suggest Port; Block suggests Sensor, which Block may not own
				entry(MissingSuggestedOwnedTypeQuerySpecification.getInstance(), Set.of("PortC Block BlockC")),
				entry(MissingPossibleOwningTypeQuery.instance(), Set.of("BlockC Sensor SensorC")),
				// multiplicities on a customization that is not an association's; invalid ones, as the texts that
				// an expression binds
				entry(MultiplicityNotOnAssociationsSpecification.getClassifier(), Set.of("RequirementC")),
				entry(IncorrectSourceMultiplicityStereotypeSpecification.instance(), Set.of("WiresC [3:1]")),
				entry(IncorrectTargetMultiplicityStereotype.instance(), Set.of("WiresC [2: undefined ]")),
				// directed Connects (Block to Port, target 1, owner 0..*) and undirected Links (target 0..*, owner 1)
				entry(DirectedAssociationTypeErrorQuery.instance(), Set.of("ConnectsType Block Port")),
				entry(DirectedAssociationTargetMultiplicityError.instance(), Set.of("ConnectsTarget connectsTarget 1 1")),
				entry(DirectedAssociationOwnerMultiplicityErrorQuerySpecification.instance(), Set.of("ConnectsOwner end 0 *")),
				entry(MissingDirectionalNatureErrorQuerySpecification.getInstance(), Set.of("ConnectsUndirected Block Port")),
				entry(BidirectionalAssociationTypeErrorQuery.instance(), Set.of("LinksType Block Port")),
				entry(AssociationTargetMultiplicityQuery.getInstance(), Set.of("LinksTarget linksTarget 0 *")),
				entry(BidirectionalAssociationOwnerMultiplicityErrorQuery.instance(), Set.of("LinksOwner linksOwner 1 1")),
				entry(MissingBidirectionalNatureErrorQuery.getInstance(), Set.of("LinksDirected Block Port")),
				// Flow dependencies from Block to Port, a required tag, ports owned by blocks only
				entry(DependencySourceTypeErrorSpecification.getInstance(), Set.of("FlowClient Block")),
				entry(DependencyTargetTypeErrorSpecification.getInstance(), Set.of("FlowSupplier Port")),
				entry(MissingAttributeTagValueSpecification.getInstance(), Set.of("R1 text")),
				entry(InvalidContainmentQuery.instance(), Set.of("P3 Holder PortC", "P4 System PortC")));
	}

	@Test
	void aModelThatBreaksTheSchemaMatchesEachRuleWhereItBreaks() {
		open("schema-broken.xmi");
		violations().forEach((specification, expected) -> assertEquals(expected, matches(specification), specification.getFullyQualifiedName()));
	}

	@Test
	void aModelThatKeepsTheSchemaMatchesNoRule() {
		open("schema-kept.xmi");
		violations().keySet().forEach(specification -> assertEquals(Set.of(), matches(specification), specification.getFullyQualifiedName()));
	}

	@Test
	void classifiersOfUsedModulesAreTheOnesInAuxiliaryResources() {
		open("schema-kept.xmi");
		Set<String> inModules = matches(ClassifierInAuxResourceQuerySpecification.getInstance());
		assertTrue(inModules.containsAll(Set.of("Customization", "SchemaCustomization")), inModules.toString());
		assertFalse(inModules.contains("Block") || inModules.contains("BlockC"), inModules.toString());
	}
}
