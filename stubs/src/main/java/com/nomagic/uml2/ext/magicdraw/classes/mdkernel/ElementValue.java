// Stand-in for the MagicDraw host: the UML ElementValue (a value that refers to a model element), written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface ElementValue extends ValueSpecification {

	default Element getElement() {
		return (Element) UMLFactory.get(this, "element");
	}

	default void setElement(Element value) {
		UMLFactory.set(this, "element", value);
	}
}
