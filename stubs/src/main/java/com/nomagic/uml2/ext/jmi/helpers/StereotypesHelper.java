// Stand-in for the MagicDraw host: stereotype applications and tag values, written for this project.
// An element's stereotypes are the classifiers of its Element.appliedStereotypeInstance, with one
// Slot per tag whose definingFeature is the stereotype's property. A stereotype inherits from the
// generals of its Generalizations.
package com.nomagic.uml2.ext.jmi.helpers;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ElementValue;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Generalization;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceValue;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralBoolean;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralReal;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.impl.UMLFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class StereotypesHelper {

	/** The first stereotype of that name anywhere in the project. */
	public static Stereotype getStereotype(Project project, String name) {
		return find(project.getResourceSet().getAllContents(), Stereotype.class, name);
	}

	/** The first stereotype of that name inside the profile. */
	public static Stereotype getStereotype(Project project, String name, Profile profile) {
		return profile == null ? null : find(profile.eAllContents(), Stereotype.class, name);
	}

	/** The first profile with that name or qualified name ("A::B") in the project. */
	public static Profile getProfile(Project project, String name) {
		for (TreeIterator<?> it = project.getResourceSet().getAllContents(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof Profile && (name.equals(((Profile) next).getName()) || name.equals(((Profile) next).getQualifiedName()))) {
				return (Profile) next;
			}
		}
		return null;
	}

	public static List<Stereotype> getStereotypesByProfile(Profile profile) {
		List<Stereotype> result = new ArrayList<Stereotype>();
		for (TreeIterator<EObject> it = profile.eAllContents(); it.hasNext();) {
			EObject next = it.next();
			if (next instanceof Stereotype) {
				result.add((Stereotype) next);
			}
		}
		return result;
	}

	/** True when the stereotype, or one that specialises it, is applied to the element. */
	public static boolean hasStereotype(Element element, Stereotype stereotype) {
		for (Classifier applied : applied(element)) {
			if (generalsOrSelf(applied).contains(stereotype)) {
				return true;
			}
		}
		return false;
	}

	/** True when a stereotype of that name, or one that specialises it, is applied to the element. */
	public static boolean hasStereotype(Element element, String name) {
		for (Classifier applied : applied(element)) {
			for (Classifier general : generalsOrSelf(applied)) {
				if (name.equals(general.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	public static void addStereotype(Element element, Stereotype stereotype) {
		InstanceSpecification instance = element.getAppliedStereotypeInstance();
		if (instance == null) {
			instance = UMLFactory.create("InstanceSpecification");
			element.setAppliedStereotypeInstance(instance);
		}
		if (!instance.getClassifier().contains(stereotype)) {
			instance.getClassifier().add(stereotype);
		}
	}

	/**
	 * The element's slot for the stereotype's tag (a property of the stereotype or of a stereotype
	 * it specialises); with create, a missing slot is added. Null when the stereotype is missing or
	 * not applied.
	 */
	public static Slot getSlot(Element element, Stereotype stereotype, String propertyName, boolean create) {
		Property property = stereotype == null ? null : findProperty(stereotype, propertyName);
		if (property == null || !hasStereotype(element, stereotype)) {
			return null;
		}
		InstanceSpecification instance = element.getAppliedStereotypeInstance();
		for (Slot slot : instance.getSlot()) {
			if (slot.getDefiningFeature() == property) {
				return slot;
			}
		}
		if (!create) {
			return null;
		}
		Slot slot = UMLFactory.create("Slot");
		slot.setDefiningFeature(property);
		instance.getSlot().add(slot);
		return slot;
	}

	/** Adds the value (a Java value or a ValueSpecification); an equal value is added again only if allowDuplicates. */
	public static void addSlotValue(Slot slot, Object value, boolean allowDuplicates) {
		if (!allowDuplicates) {
			for (ValueSpecification existing : slot.getValue()) {
				if (Objects.equals(javaValue(existing), value)) {
					return;
				}
			}
		}
		slot.getValue().add(valueSpecification(slot, value));
	}

	/** Makes the value the slot's only value; a null slot is left alone. The flags have no effect here. */
	public static void setSlotValue(Slot slot, Object value, boolean append, boolean allowDuplicates) {
		if (slot != null) {
			slot.getValue().clear();
			slot.getValue().add(valueSpecification(slot, value));
		}
	}

	/** Sets the tag's value, applying the stereotype first when the element lacks it. */
	public static void setStereotypePropertyValue(Element element, Stereotype stereotype, String propertyName, Object value) {
		if (!hasStereotype(element, stereotype)) {
			addStereotype(element, stereotype);
		}
		setSlotValue(getSlot(element, stereotype, propertyName, true), value, false, false);
	}

	/** The tag's first value as a Java value (String, Integer, Boolean, Double, or the referred element), or null. */
	public static Object getStereotypePropertyFirst(Element element, Stereotype stereotype, String propertyName) {
		Slot slot = getSlot(element, stereotype, propertyName, false);
		return slot == null || slot.getValue().isEmpty() ? null : javaValue(slot.getValue().get(0));
	}

	/** The metaclasses the stereotype extends: the types of its and its parents' base_ properties. */
	public static List<Class> getBaseClasses(Stereotype stereotype) {
		List<Class> result = new ArrayList<Class>();
		for (List<Property> properties : getPropertiesIncludingParents(stereotype).values()) {
			for (Property property : properties) {
				if (property.getName().startsWith("base_") && property.getType() instanceof Class && !result.contains(property.getType())) {
					result.add((Class) property.getType());
				}
			}
		}
		return result;
	}

	/** The stereotype's own properties and those of every stereotype it specialises, by owner. */
	public static Map<Class, List<Property>> getPropertiesIncludingParents(Stereotype stereotype) {
		Map<Class, List<Property>> result = new LinkedHashMap<Class, List<Property>>();
		for (Classifier classifier : generalsOrSelf(stereotype)) {
			if (classifier instanceof Class) {
				result.put((Class) classifier, ((Class) classifier).getOwnedAttribute());
			}
		}
		return result;
	}

	private static <T extends NamedElement> T find(TreeIterator<?> contents, java.lang.Class<T> type, String name) {
		while (contents.hasNext()) {
			Object next = contents.next();
			if (type.isInstance(next) && name.equals(((NamedElement) next).getName())) {
				return type.cast(next);
			}
		}
		return null;
	}

	private static List<Classifier> applied(Element element) {
		InstanceSpecification instance = element.getAppliedStereotypeInstance();
		return instance == null ? new ArrayList<Classifier>() : instance.getClassifier();
	}

	/** The classifier and all its generals, nearest first. */
	private static List<Classifier> generalsOrSelf(Classifier classifier) {
		List<Classifier> result = new ArrayList<Classifier>();
		result.add(classifier);
		for (int i = 0; i < result.size(); i++) {
			for (Generalization generalization : result.get(i).getGeneralization()) {
				if (generalization.getGeneral() != null && !result.contains(generalization.getGeneral())) {
					result.add(generalization.getGeneral());
				}
			}
		}
		return result;
	}

	private static Property findProperty(Stereotype stereotype, String name) {
		for (List<Property> properties : getPropertiesIncludingParents(stereotype).values()) {
			for (Property property : properties) {
				if (name.equals(property.getName())) {
					return property;
				}
			}
		}
		return null;
	}

	private static ValueSpecification valueSpecification(Slot slot, Object value) {
		if (value instanceof ValueSpecification) {
			return (ValueSpecification) value;
		}
		if (value instanceof String) {
			LiteralString literal = UMLFactory.create("LiteralString");
			literal.setValue((String) value);
			return literal;
		}
		if (value instanceof Integer && slot.getDefiningFeature().getType() != null && "UnlimitedNatural".equals(slot.getDefiningFeature().getType().getName())) {
			LiteralUnlimitedNatural literal = UMLFactory.create("LiteralUnlimitedNatural");
			literal.setValue((Integer) value);
			return literal;
		}
		if (value instanceof Integer) {
			LiteralInteger literal = UMLFactory.create("LiteralInteger");
			literal.setValue((Integer) value);
			return literal;
		}
		if (value instanceof Boolean) {
			LiteralBoolean literal = UMLFactory.create("LiteralBoolean");
			literal.setValue((Boolean) value);
			return literal;
		}
		if (value instanceof Number) {
			LiteralReal literal = UMLFactory.create("LiteralReal");
			literal.setValue(((Number) value).doubleValue());
			return literal;
		}
		if (value instanceof InstanceSpecification) {
			InstanceValue instanceValue = UMLFactory.create("InstanceValue");
			instanceValue.setInstance((InstanceSpecification) value);
			return instanceValue;
		}
		if (value instanceof Element) {
			ElementValue elementValue = UMLFactory.create("ElementValue");
			elementValue.setElement((Element) value);
			return elementValue;
		}
		throw new IllegalArgumentException("no value specification for " + value);
	}

	private static Object javaValue(ValueSpecification value) {
		if (value instanceof ElementValue) {
			return ((ElementValue) value).getElement();
		}
		if (value instanceof InstanceValue) {
			return ((InstanceValue) value).getInstance();
		}
		if (value instanceof LiteralString || value instanceof LiteralInteger || value instanceof LiteralBoolean
				|| value instanceof LiteralReal || value instanceof LiteralUnlimitedNatural) {
			return UMLFactory.get(value, "value");
		}
		return value;
	}
}
