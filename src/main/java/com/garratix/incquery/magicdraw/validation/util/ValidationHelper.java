package com.garratix.incquery.magicdraw.validation.util;

import com.garratix.incquery.magicdraw.queries.PossibleOwningTypesSpecification;
import com.garratix.incquery.magicdraw.validation.rules.ValidationMessages;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.ModelElementsManager;
import com.nomagic.magicdraw.openapi.uml.ReadOnlyElementException;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

/**
 * The quick fixes of the schema validation rules. Each is an action named after what it does;
 * performed, it changes the model in a session so that the violation it was offered for is gone.
 */
public class ValidationHelper {

	/** Sets the role's multiplicity to the expected bounds. */
	public static List<NMAction> createMultiplicityFixes(Association association, Property role, LiteralUnlimitedNatural expectedLower, LiteralUnlimitedNatural expectedUpper) {
		List<NMAction> fixes = new ArrayList<NMAction>();
		fixes.add(new Fix(association, "Set multiplicity of " + role.getName() + " to " + ValidationMessages.formatMultiplicity(expectedLower, expectedUpper), () -> {
			LiteralInteger lower = Project.getProject(role).getElementsFactory().createLiteralIntegerInstance();
			lower.setValue(expectedLower.getValue());
			LiteralUnlimitedNatural upper = Project.getProject(role).getElementsFactory().createLiteralUnlimitedNaturalInstance();
			upper.setValue(expectedUpper.getValue());
			role.setLowerValue(lower);
			role.setUpperValue(upper);
		}));
		return fixes;
	}

	/**
	 * Applies the expected stereotypes to the association's end types, as the schema reads its
	 * direction: the source one to the class that owns an end as its attribute, the target one to
	 * that end's type. An undirected association, both ends owned by classes, gets a fix each way.
	 */
	public static List<NMAction> createStereotypeFixes(ViatraQueryEngine engine, Association association, Stereotype source, Stereotype target) {
		List<NMAction> fixes = new ArrayList<NMAction>();
		for (Property ownerRole : association.getMemberEnd()) {
			for (Property targetRole : association.getMemberEnd()) {
				if (ownerRole != targetRole && ownerRole.getType() instanceof Class && ownerRole.getType() == targetRole.getOwner() && targetRole.getType() instanceof Class) {
					List<NMAction> applications = new ArrayList<NMAction>(applyFixes(List.of(ownerRole.getType()), source));
					applications.addAll(applyFixes(List.of(targetRole.getType()), target));
					if (!applications.isEmpty()) {
						List<String> names = applications.stream().map(NMAction::getName).collect(Collectors.toList());
						fixes.add(new Fix(association, String.join(" and ", names), () -> applications.forEach(a -> ((Fix) a).change.run())));
					}
				}
			}
		}
		return fixes;
	}

	/**
	 * For an element contained where its customization does not allow: applies an allowed owner
	 * stereotype to the containing class, one fix per stereotype, or removes the element.
	 */
	public static List<NMAction> createStereotypeFixes(ViatraQueryEngine engine, Classifier element, NamedElement container, InstanceSpecification customization) {
		List<NMAction> fixes = new ArrayList<NMAction>();
		if (!(container instanceof Package)) {
			for (Element type : PossibleOwningTypesSpecification.PossibleOwningTypesMatcher.on(engine).getAllValuesOfpossibleType(customization)) {
				if (type instanceof Stereotype) {
					fixes.addAll(applyFixes(List.of(container), (Stereotype) type));
				}
			}
		}
		fixes.add(new Fix(element, "Remove " + element.getName() + " from " + container.getName(), () -> {
			try {
				ModelElementsManager.getInstance().removeElement(element);
			} catch (ReadOnlyElementException e) {
				throw new IllegalStateException(e);
			}
		}));
		return fixes;
	}

	/** Applies the expected type, a stereotype, to each client of the dependency that lacks it. */
	public static List<NMAction> createFixes(ViatraQueryEngine engine, Dependency dependency, Class expectedType) {
		return applyFixes(dependency.getClient(), expectedType);
	}

	/** Applies the expected type, a stereotype, to each supplier of the dependency that lacks it. */
	public static List<NMAction> createSupplierFixes(ViatraQueryEngine engine, Dependency dependency, Class expectedType) {
		return applyFixes(dependency.getSupplier(), expectedType);
	}

	/** Sets the missing tag to a default of its type: false, 0, 0.0, or else the empty text. */
	public static List<NMAction> createFixes(ViatraQueryEngine engine, Class element, Property property) {
		String type = property.getType() == null ? "" : property.getType().getName();
		Object value = "Boolean".equals(type) ? Boolean.FALSE : "Integer".equals(type) || "UnlimitedNatural".equals(type) ? Integer.valueOf(0) : "Real".equals(type) ? Double.valueOf(0) : "";
		List<NMAction> fixes = new ArrayList<NMAction>();
		fixes.add(new Fix(element, "Set " + property.getName() + " to \"" + value + "\"", () -> StereotypesHelper.setStereotypePropertyValue(element, (Stereotype) property.getOwner(), property.getName(), value)));
		return fixes;
	}

	private static List<NMAction> applyFixes(Collection<? extends NamedElement> elements, Class type) {
		List<NMAction> fixes = new ArrayList<NMAction>();
		for (NamedElement element : elements) {
			if (type instanceof Stereotype && !StereotypesHelper.hasStereotype(element, (Stereotype) type)) {
				fixes.add(new Fix(element, "Apply «" + type.getName() + "» to " + element.getName(), () -> StereotypesHelper.addStereotype(element, (Stereotype) type)));
			}
		}
		return fixes;
	}

	/** A fix named after what it does, making its change in a session of the element's project. */
	private static class Fix extends NMAction {

		private static final long serialVersionUID = 1L;

		private final Project project;

		private final Runnable change;

		Fix(Element element, String name, Runnable change) {
			super(name, name, null, null);
			this.project = Project.getProject(element);
			this.change = change;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			SessionManager.getInstance().createSession(project, getName());
			try {
				change.run();
			} finally {
				SessionManager.getInstance().closeSession(project);
			}
		}
	}
}
