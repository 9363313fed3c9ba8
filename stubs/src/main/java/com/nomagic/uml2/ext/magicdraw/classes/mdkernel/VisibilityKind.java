// Stand-in for the MagicDraw host: UML visibility, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public enum VisibilityKind {
	PUBLIC, PRIVATE, PROTECTED, PACKAGE
}
