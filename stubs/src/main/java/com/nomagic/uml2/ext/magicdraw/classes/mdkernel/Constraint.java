// Stand-in for the MagicDraw host: the UML Constraint, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface Constraint extends PackageableElement {

	default ValueSpecification getSpecification() {
		return (ValueSpecification) UMLFactory.get(this, "specification");
	}
}
