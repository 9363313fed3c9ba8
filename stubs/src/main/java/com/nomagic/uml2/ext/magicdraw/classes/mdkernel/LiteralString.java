// Stand-in for the MagicDraw host: the UML LiteralString, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface LiteralString extends ValueSpecification {

	default String getValue() {
		return (String) UMLFactory.get(this, "value");
	}

	default void setValue(String value) {
		UMLFactory.set(this, "value", value);
	}
}
