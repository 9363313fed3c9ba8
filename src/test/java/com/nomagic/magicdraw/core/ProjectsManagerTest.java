package com.nomagic.magicdraw.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.nomagic.magicdraw.core.project.ProjectEventListenerAdapter;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProjectsManagerTest {

	@Test
	void opensModelFileAndTellsListeners() {
		ProjectsManager manager = Application.getInstance().getProjectsManager();
		List<Project> opened = new ArrayList<Project>();
		manager.addProjectListener(new ProjectEventListenerAdapter() {
			@Override
			public void projectOpened(Project project) {
				opened.add(project);
			}
		});
		Project project = manager.openProject(new File("src/test/resources/models/small.xmi"));
		assertEquals(List.of(project), opened);
		assertSame(project, Application.getInstance().getProject());

		Package p = (Package) project.getModel().getPackagedElement().iterator().next();
		Class c = (Class) p.getPackagedElement().iterator().next();
		Property a = c.getOwnedAttribute().get(0);
		Constraint r = c.getOwnedRule().iterator().next();
		assertEquals("P", p.getName());
		assertSame(c, a.getType());
		assertSame(p, c.getOwner());
		assertEquals("P::C::R", r.getQualifiedName());
		assertEquals("text", ((LiteralString) r.getSpecification()).getValue());
		assertSame(project, Project.getProject(a));
		manager.closeProject(project);
	}
}
