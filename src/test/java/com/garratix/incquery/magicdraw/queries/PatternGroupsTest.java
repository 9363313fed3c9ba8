/*
 * Opens schema-kept.xmi and builds an unmanaged engine over its resource set. It creates a matcher
 * for every specification of five generated pattern groups and counts its matches, so any
 * specification that fails to build or evaluate fails the test. The finally block disposes the
 * engine and closes the project even when the test fails.
 */
package com.garratix.incquery.magicdraw.queries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectsManager;

import java.io.File;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;
import org.eclipse.viatra.query.runtime.emf.EMFScope;
import org.junit.jupiter.api.Test;

/** The pattern groups of the plug-in build, and every specification in them answers on an engine. */
class PatternGroupsTest {

	@Test
	void everySpecificationOfEveryGroupAnswersOnAnEngine() {
		ProjectsManager manager = Application.getInstance().getProjectsManager();
		Project project = manager.openProject(new File("src/test/resources/models/schema-kept.xmi"));
		AdvancedViatraQueryEngine engine = AdvancedViatraQueryEngine.createUnmanagedEngine(new EMFScope(project.getResourceSet()));
		try {
			List<BaseGeneratedPatternGroup> groups = List.of(QueryGroup.getInstance(), com.garratix.incquery.magicdraw.queries2.QueryGroup.getInstance(),
					MagicDrawPatternGroup.getInstance(), ValidationPatternGroup.instance(), PatternGroup2.getInstance());
			int specifications = 0;
			for (BaseGeneratedPatternGroup group : groups) {
				for (IQuerySpecification<?> specification : group.getSpecifications()) {
					// The count itself is ignored; counting only forces the matcher to evaluate.
					engine.getMatcher(specification).countMatches();
					specifications++;
				}
			}
			// These are the groups' sizes in list order, 59 in total. Adding or removing a pattern
			// in any group changes this sum.
			assertEquals(9 + 11 + 7 + 4 + 28, specifications);
		} finally {
			engine.dispose();
			manager.closeProject(project);
		}
	}
}
