// Stand-in for the MagicDraw host: a project's factory of new model elements, written for this project.
package com.nomagic.uml2.impl;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

public class ElementsFactory {

	public Class createClassInstance() {
		return UMLFactory.create("Class");
	}
}
