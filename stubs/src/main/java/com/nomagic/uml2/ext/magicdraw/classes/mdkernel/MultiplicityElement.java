// Stand-in for the MagicDraw host: the UML MultiplicityElement, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface MultiplicityElement extends Element {

	default void setLowerValue(ValueSpecification value) {
		UMLFactory.set(this, "lowerValue", value);
	}

	default void setUpperValue(ValueSpecification value) {
		UMLFactory.set(this, "upperValue", value);
	}
}
