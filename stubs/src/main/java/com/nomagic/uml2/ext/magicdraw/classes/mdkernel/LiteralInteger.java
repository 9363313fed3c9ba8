// Stand-in for the MagicDraw host: the UML LiteralInteger, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface LiteralInteger extends ValueSpecification {

	default void setValue(int value) {
		UMLFactory.set(this, "value", value);
	}
}
