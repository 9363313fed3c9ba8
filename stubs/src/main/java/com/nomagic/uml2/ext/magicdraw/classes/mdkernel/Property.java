// Stand-in for the MagicDraw host: the UML Property, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface Property extends StructuralFeature {

	default Association getAssociation() {
		return (Association) UMLFactory.get(this, "association");
	}

	default boolean isID() {
		return (Boolean) UMLFactory.get(this, "isID");
	}
}
