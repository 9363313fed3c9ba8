// Stand-in for the MagicDraw host: the UML PackageableElement, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface PackageableElement extends NamedElement {
}
