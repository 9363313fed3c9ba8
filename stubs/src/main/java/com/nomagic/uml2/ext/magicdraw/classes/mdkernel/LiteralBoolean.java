// Stand-in for the MagicDraw host: the UML LiteralBoolean, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface LiteralBoolean extends ValueSpecification {

	default void setValue(boolean value) {
		UMLFactory.set(this, "value", value);
	}
}
