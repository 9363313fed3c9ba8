// Stand-in for the MagicDraw host: the UML EnumerationLiteral, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface EnumerationLiteral extends InstanceSpecification {

	default Enumeration getEnumeration() {
		return (Enumeration) UMLFactory.get(this, "enumeration");
	}
}
