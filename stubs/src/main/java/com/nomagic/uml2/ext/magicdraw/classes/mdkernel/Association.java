// Stand-in for the MagicDraw host: the UML Association, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.List;

public interface Association extends Classifier {

	default List<Property> getMemberEnd() {
		return UMLFactory.list(this, "memberEnd");
	}
}
