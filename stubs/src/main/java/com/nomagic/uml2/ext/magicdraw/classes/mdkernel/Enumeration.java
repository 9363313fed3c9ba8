// Stand-in for the MagicDraw host: the UML Enumeration, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.List;

public interface Enumeration extends DataType {

	default List<EnumerationLiteral> getOwnedLiteral() {
		return UMLFactory.list(this, "ownedLiteral");
	}
}
