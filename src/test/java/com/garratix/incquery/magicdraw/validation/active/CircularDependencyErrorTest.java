/*
 * Opens cycle.xmi, adds the active validation module and looks up the circular dependency
 * constraint in the resource set. It loads the rule class named by the constraint's validationRule
 * implementation tag and runs it on all model elements. The test then checks which dependencies
 * are annotated and that each annotation has error severity and the constraint's name as its
 * message.
 */
package com.garratix.incquery.magicdraw.validation.active;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CircularDependencyErrorTest {

	@Test
	void reportsTheDependenciesOfACycleOnly() throws Exception {
		ProjectsManager manager = Application.getInstance().getProjectsManager();
		Project project = manager.openProject(new File("src/test/resources/models/cycle.xmi"));
		File module = new File(Application.environment().getProfilesDirectory(), "IncQuery_Active_Validation.mdzip");
		manager.useModule(project, ProjectDescriptorsFactory.createProjectDescriptor(module.toURI()));
		Constraint constraint = null;
		// The resource set is searched, not just the model, because the constraint comes from the
		// module. If several constraints share the name, the last one found is kept.
		for (var it = project.getResourceSet().getAllContents(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof Constraint && "INSTA_SysML_Circ_Dep_Error".equals(((Constraint) next).getName())) {
				constraint = (Constraint) next;
			}
		}
		List<Element> elements = new ArrayList<Element>();
		// The rule gets only the elements under the project's model, not those of its modules.
		project.getModel().eAllContents().forEachRemaining(e -> elements.add((Element) e));

		// as the host runs a rule: the class the constraint names, init, run
		String implementation = (String) StereotypesHelper.getStereotypePropertyFirst(constraint, StereotypesHelper.getStereotype(project, "validationRule"), "implementation");
		// The named class needs a public no-argument constructor and must be an
		// ElementValidationRuleImpl.
		ElementValidationRuleImpl rule = (ElementValidationRuleImpl) Class.forName(implementation).getConstructor().newInstance();
		// init is called before run, with the same project and constraint.
		rule.init(project, constraint);
		Set<Annotation> annotations = rule.run(project, constraint, elements);

		// a self-dependency counts as a cycle, and the dependencies after it are checked too
		assertEquals(Set.of("DD", "AB", "BC", "CA"), annotations.stream().map(a -> ((NamedElement) a.getTarget()).getName()).collect(Collectors.toSet()));
		for (Annotation annotation : annotations) {
			// The expected severity is looked up by its name, error, in the same project.
			assertEquals(Annotation.getSeverityLevel(project, "error"), annotation.getSeverity());
			assertEquals("INSTA_SysML_Circ_Dep_Error", annotation.getMessage());
		}
		manager.closeProject(project);
	}
}
