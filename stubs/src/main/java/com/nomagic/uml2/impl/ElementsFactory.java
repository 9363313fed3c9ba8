// Stand-in for the MagicDraw host: a project's factory of new model elements, written for this project.
package com.nomagic.uml2.impl;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralInteger;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

public class ElementsFactory {

	public Class createClassInstance() {
		return UMLFactory.create("Class");
	}

	public LiteralInteger createLiteralIntegerInstance() {
		return UMLFactory.create("LiteralInteger");
	}

	public LiteralUnlimitedNatural createLiteralUnlimitedNaturalInstance() {
		return UMLFactory.create("LiteralUnlimitedNatural");
	}
}
