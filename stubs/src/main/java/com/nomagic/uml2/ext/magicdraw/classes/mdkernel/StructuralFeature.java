// Stand-in for the MagicDraw host: the UML StructuralFeature, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface StructuralFeature extends TypedElement, MultiplicityElement {
}
