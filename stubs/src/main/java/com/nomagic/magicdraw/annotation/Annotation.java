// Stand-in for the MagicDraw host: a validation result on a target element, with its severity,
// message, description and quick-fix actions, written for this project. The severity is a literal of
// the standard profile's severity enumeration.
package com.nomagic.magicdraw.annotation;

import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class Annotation {

	private final EnumerationLiteral severity;

	private final String message;

	private final String description;

	private final Object target;

	private final List<NMAction> actions;

	public Annotation(EnumerationLiteral severity, String message, String description, Object target, List<? extends NMAction> actions) {
		this.severity = severity;
		this.message = message;
		this.description = description;
		this.target = target;
		this.actions = new ArrayList<NMAction>(actions);
	}

	/**
	 * An annotation of the element by the constraint: the severity and the message come from the
	 * constraint's «validationRule» (its errorMessage, or else the constraint's name).
	 */
	public Annotation(Element element, Constraint constraint) {
		Project project = Project.getProject(constraint);
		Stereotype validationRule = StereotypesHelper.getStereotype(project, "validationRule");
		Object errorMessage = StereotypesHelper.getStereotypePropertyFirst(constraint, validationRule, "errorMessage");
		this.severity = (EnumerationLiteral) StereotypesHelper.getStereotypePropertyFirst(constraint, validationRule, "severity");
		this.message = errorMessage instanceof String ? (String) errorMessage : constraint.getName();
		this.description = null;
		this.target = element;
		this.actions = new ArrayList<NMAction>();
	}

	public EnumerationLiteral getSeverity() {
		return severity;
	}

	public String getMessage() {
		return message;
	}

	public String getDescription() {
		return description;
	}

	public Object getTarget() {
		return target;
	}

	public List<NMAction> getActions() {
		return actions;
	}

	/** The literal of that name of the severity enumeration (SeverityKind) of the standard profile's Validation Profile, or null. */
	public static EnumerationLiteral getSeverityLevel(Project project, String name) {
		Profile validationProfile = StereotypesHelper.getProfile(project, "UML Standard Profile::Validation Profile");
		if (validationProfile == null) {
			return null;
		}
		for (TreeIterator<EObject> it = validationProfile.eAllContents(); it.hasNext();) {
			EObject next = it.next();
			if (next instanceof Enumeration && "SeverityKind".equals(((Enumeration) next).getName())) {
				for (EnumerationLiteral literal : ((Enumeration) next).getOwnedLiteral()) {
					if (literal.getName().equals(name)) {
						return literal;
					}
				}
			}
		}
		return null;
	}
}
