package com.garratix.incquery.magicdraw.queries;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The query the schema validation rules rest on to leave out the classifiers of the modules a
 * model uses (the model refers to the schema profile module, as a project uses its modules). The
 * rules themselves, and so their queries, are run by SchemaValidationRulesTest.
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

	/** Each match as its values separated by spaces: names, or else texts. */
	private Set<String> matches(IQuerySpecification<?> specification) {
		return engine.getMatcher(specification).getAllMatches().stream()
				.map(m -> Arrays.stream(m.toArray()).map(SchemaQueriesTest::text).collect(Collectors.joining(" "))).collect(Collectors.toSet());
	}

	private static String text(Object value) {
		return value instanceof NamedElement ? ((NamedElement) value).getName() : String.valueOf(value);
	}

	@Test
	void classifiersOfUsedModulesAreTheOnesInAuxiliaryResources() {
		open("schema-kept.xmi");
		Set<String> inModules = matches(ClassifierInAuxResourceQuerySpecification.getInstance());
		assertTrue(inModules.containsAll(Set.of("Customization", "SchemaCustomization")), inModules.toString());
		assertFalse(inModules.contains("Block") || inModules.contains("BlockC"), inModules.toString());
	}
}
