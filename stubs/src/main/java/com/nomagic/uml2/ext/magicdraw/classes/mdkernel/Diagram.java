// Stand-in for the MagicDraw host: a diagram, owned by a namespace, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface Diagram extends NamedElement {
}
