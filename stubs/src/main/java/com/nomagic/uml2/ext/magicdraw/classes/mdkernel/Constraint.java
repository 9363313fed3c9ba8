// Stand-in for the MagicDraw host: the UML Constraint, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.Collection;

public interface Constraint extends PackageableElement {

	default Collection<Element> getConstrainedElement() {
		return UMLFactory.list(this, "constrainedElement");
	}

	default ValueSpecification getSpecification() {
		return (ValueSpecification) UMLFactory.get(this, "specification");
	}
}
