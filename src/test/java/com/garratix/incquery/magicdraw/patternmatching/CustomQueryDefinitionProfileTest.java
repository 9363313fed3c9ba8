package com.garratix.incquery.magicdraw.patternmatching;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectDescriptorsFactory;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.transaction.TransactionCommitListener;
import com.nomagic.uml2.transaction.TransactionManager;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomQueryDefinitionProfileTest {

	private final ProjectsManager manager = Application.getInstance().getProjectsManager();
	private Project project;
	private Class queryDefinition;

	@BeforeEach
	void openProjectUsingModules() {
		project = manager.openProject(new File("src/test/resources/models/small.xmi"));
		for (String module : new String[] { "IncQuery_Result_Profile.mdzip", "IncQuery_Schema_Profile.mdzip", "IncQuery_Active_Validation.mdzip" }) {
			File file = new File(Application.environment().getProfilesDirectory(), module);
			manager.useModule(project, ProjectDescriptorsFactory.createProjectDescriptor(file.toURI()));
		}
		Package p = (Package) project.getModel().getPackagedElement().iterator().next();
		queryDefinition = (Class) p.getPackagedElement().iterator().next();
	}

	@AfterEach
	void close() {
		manager.closeProject(project);
	}

	@Test
	void readsAndWritesPatternDefinitionOfClassAndLiteral() {
		assertEquals(Optional.of("pattern p(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(queryDefinition));
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(queryDefinition, "pattern q(c : Class) { Class(c); }");
		assertEquals(Optional.of("pattern q(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(queryDefinition));

		LiteralString text = (LiteralString) queryDefinition.getAppliedStereotypeInstance().getSlot().get(0).getValue().get(0);
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(text, "pattern r(c : Class) { Class(c); }");
		assertEquals(Optional.of("pattern r(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(text));
		assertEquals(Optional.of("pattern r(c : Class) { Class(c); }"), CustomQueryDefinitionProfile.extractQuerySpecificationText(queryDefinition));
	}

	@Test
	void closingSessionTellsCommitListenersOnceAtATime() {
		SessionManager sessions = SessionManager.getInstance();
		TransactionManager transactions = project.getRepository().getTransactionManager();
		List<String> heard = new ArrayList<String>();
		transactions.addTransactionCommitListener(new TransactionCommitListener() {
			@Override
			public Runnable transactionCommited(Collection<PropertyChangeEvent> events) {
				heard.add(events.stream().map(PropertyChangeEvent::getNewValue).filter(LiteralString.class::isInstance)
						.map(value -> ((LiteralString) value).getValue()).findFirst().get());
				if (heard.size() > 1) {
					return null;
				}
				// a nested commit: told after this round, not from inside it
				return () -> {
					sessions.createSession("nested");
					CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(queryDefinition, "second");
					sessions.closeSession();
					heard.add("runnable done");
				};
			}
		});
		sessions.createSession("edit");
		CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(queryDefinition, "first");
		sessions.closeSession();
		assertEquals(List.of("first", "runnable done", "second"), heard);
	}

	@Test
	void modulesGiveStereotypesAndRules() {
		assertNotNull(StereotypesHelper.getStereotype(project, "SchemaCustomization", StereotypesHelper.getProfile(project, "IncQuery_Schema_Profile")));
		Constraint rule = null;
		for (var it = project.getResourceSet().getAllContents(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof Constraint && "INSTA_SysML_Circ_Dep_Error".equals(((Constraint) next).getName())) {
				rule = (Constraint) next;
			}
		}
		var validationRule = StereotypesHelper.getStereotype(project, "validationRule");
		assertEquals("com.garratix.incquery.magicdraw.validation.active.CircularDependencyError", StereotypesHelper.getStereotypePropertyFirst(rule, validationRule, "implementation"));
		assertEquals("error", ((EnumerationLiteral) StereotypesHelper.getStereotypePropertyFirst(rule, validationRule, "severity")).getName());
	}
}
