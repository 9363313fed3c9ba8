// Stand-in for the MagicDraw host: the UML Type, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface Type extends PackageableElement {
}
