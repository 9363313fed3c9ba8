// Stand-in for the MagicDraw host: the UML TypedElement, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface TypedElement extends NamedElement {

	default Type getType() {
		return (Type) UMLFactory.get(this, "type");
	}
}
