// Stand-in for the MagicDraw host: the UML ValueSpecification, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface ValueSpecification extends TypedElement, PackageableElement {
}
