// Stand-in for the MagicDraw host: the UML Element: every model element is an EMF object of the stand-in UML metamodel, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.uml2.impl.UMLFactory;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface Element extends EObject, BaseElement {

	/** The element that contains this one. */
	default Element getOwner() {
		return eContainer() instanceof Element ? (Element) eContainer() : null;
	}

	/** The contained elements; adding one moves it into this element. */
	default Collection<Element> getOwnedElement() {
		return UMLFactory.ownedElements(this);
	}

	/** The stereotype application: an instance classified by the applied stereotypes, a slot per tag. */
	default InstanceSpecification getAppliedStereotypeInstance() {
		return (InstanceSpecification) UMLFactory.get(this, "appliedStereotypeInstance");
	}

	default void setAppliedStereotypeInstance(InstanceSpecification value) {
		UMLFactory.set(this, "appliedStereotypeInstance", value);
	}
}
