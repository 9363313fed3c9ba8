// Stand-in for the MagicDraw host: the UML LiteralReal, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface LiteralReal extends ValueSpecification {

	default void setValue(double value) {
		UMLFactory.set(this, "value", value);
	}
}
