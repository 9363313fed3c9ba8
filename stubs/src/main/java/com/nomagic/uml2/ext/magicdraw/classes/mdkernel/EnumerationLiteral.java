// Stand-in for the MagicDraw host: the UML EnumerationLiteral, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface EnumerationLiteral extends InstanceSpecification {
}
