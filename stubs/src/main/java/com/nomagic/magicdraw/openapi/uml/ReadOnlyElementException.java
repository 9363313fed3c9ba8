// Stand-in for the MagicDraw host: thrown when an element that may not be edited would be changed,
// written for this project.
package com.nomagic.magicdraw.openapi.uml;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

public class ReadOnlyElementException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReadOnlyElementException(Element element) {
		super("read-only element: " + element);
	}
}
