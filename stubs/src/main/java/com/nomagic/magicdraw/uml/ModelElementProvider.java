// Stand-in for the MagicDraw host: gives the element an action works on, written for this project.
package com.nomagic.magicdraw.uml;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

public interface ModelElementProvider {

	Element getElement();
}
