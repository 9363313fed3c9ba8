// Stand-in for the MagicDraw host: the UML Class, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.List;

public interface Class extends Classifier {

	default List<Property> getOwnedAttribute() {
		return UMLFactory.list(this, "ownedAttribute");
	}
}
