// Stand-in for the MagicDraw host: the UML DataType, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

public interface DataType extends Classifier {
}
