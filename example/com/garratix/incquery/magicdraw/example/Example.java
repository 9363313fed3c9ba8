// The example: it does the MagicDraw host's part for the plug-in in the stand-in host, and no more.
// It sets the host up, creates the plug-in and calls init() as the host loads it, opens the model
// file given as the first argument, prints the IncQuery main menu as the host builds it, performs
// the main-menu actions whose ids follow, runs every «validationRule» constraint of the project as
// the host does and prints each annotation, and with --window shows the project's windows in a
// frame until it is closed.
//
//   Example <model file> [<main-menu action id> ...] [--window]
package com.garratix.incquery.magicdraw.example;

import com.garratix.incquery.magicdraw.IncQueryPlugin;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.actions.ActionsConfiguratorsManager;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.ui.ProjectWindow;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class Example {

	public static void main(String[] args) throws Exception {
		List<String> arguments = new ArrayList<String>(List.of(args));
		boolean window = arguments.remove("--window");
		new IncQueryPlugin().init();
		Project project = Application.getInstance().getProjectsManager().openProject(new File(arguments.get(0)));

		ActionsManager mainMenu = ActionsConfiguratorsManager.getInstance().createMainMenuActions();
		System.out.println("Main menu:");
		for (ActionsCategory category : mainMenu.getCategories()) {
			print(category, "  ");
		}
		for (String id : arguments.subList(1, arguments.size())) {
			NMAction action = mainMenu.getActionFor(id);
			if (action == null) {
				System.out.println("No main-menu action " + id);
				continue;
			}
			System.out.println("Performing " + action.getName());
			action.actionPerformed(new ActionEvent(action, ActionEvent.ACTION_PERFORMED, id));
		}
		System.out.println("Modules used:");
		for (Resource resource : project.getResourceSet().getResources()) {
			if (resource != project.getModel().eResource()) {
				System.out.println("  " + resource.getURI().lastSegment());
			}
		}

		validate(project);
		if (window) {
			SwingUtilities.invokeLater(() -> show(project));
		}
	}

	private static void print(NMAction action, String indent) {
		System.out.println(indent + action.getName() + (action.getID() == null || action instanceof ActionsCategory ? "" : " (" + action.getID() + ")")
				+ (action.isEnabled() ? " [enabled]" : " [disabled]"));
		if (action instanceof ActionsCategory) {
			for (NMAction child : ((ActionsCategory) action).getActions()) {
				print(child, indent + "  ");
			}
		}
	}

	/** Runs each «validationRule» constraint's implementation class on the elements of the project's model file. */
	private static void validate(Project project) {
		Stereotype validationRule = StereotypesHelper.getStereotype(project, "validationRule");
		List<Element> elements = new ArrayList<Element>();
		List<Constraint> rules = new ArrayList<Constraint>();
		elements.add(project.getModel());
		project.getModel().eAllContents().forEachRemaining(e -> elements.add((Element) e));
		project.getResourceSet().getAllContents().forEachRemaining(e -> {
			if (e instanceof Constraint && StereotypesHelper.hasStereotype((Constraint) e, validationRule)) {
				rules.add((Constraint) e);
			}
		});
		System.out.println("Validation:");
		for (Constraint constraint : rules) {
			Object implementation = StereotypesHelper.getStereotypePropertyFirst(constraint, validationRule, "implementation");
			ElementValidationRuleImpl rule;
			try {
				rule = (ElementValidationRuleImpl) Class.forName(String.valueOf(implementation)).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				System.out.println("  " + constraint.getName() + ": no rule class " + implementation);
				continue;
			}
			rule.init(project, constraint);
			TreeSet<String> lines = new TreeSet<String>();
			for (Annotation annotation : rule.run(project, constraint, elements)) {
				lines.add("  " + annotation.getSeverity().getName() + " on " + label(annotation.getTarget()) + ": " + annotation.getMessage());
			}
			rule.dispose();
			lines.forEach(System.out::println);
		}
	}

	/** An element's qualified name; an unnamed one is told by its kind and its owner. */
	private static String label(Object element) {
		if (element instanceof NamedElement && !((NamedElement) element).getName().isEmpty()) {
			return ((NamedElement) element).getQualifiedName();
		}
		EObject object = (EObject) element;
		return object.eClass().getName() + (object.eContainer() == null ? "" : " in " + label(object.eContainer()));
	}

	/** The project's windows, one tab each, in a frame that ends the program when it is closed. */
	private static void show(Project project) {
		JFrame frame = new JFrame(project.getModel().getName());
		JTabbedPane tabs = new JTabbedPane();
		for (ProjectWindow projectWindow : project.getWindowsManager().getWindows()) {
			tabs.addTab(projectWindow.getInfo().getName(), projectWindow.getInfo().getIcon(), projectWindow.getContent().getWindowComponent());
		}
		frame.add(tabs);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(900, 600);
		frame.setVisible(true);
	}
}
