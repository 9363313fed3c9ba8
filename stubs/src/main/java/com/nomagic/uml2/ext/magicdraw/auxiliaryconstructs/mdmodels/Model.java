// Stand-in for the MagicDraw host: the UML Model, the root of a project's model, written for this project.
package com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

public interface Model extends Package {
}
