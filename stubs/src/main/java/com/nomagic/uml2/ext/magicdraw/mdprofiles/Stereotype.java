// Stand-in for the MagicDraw host: the UML Stereotype, written for this project.
package com.nomagic.uml2.ext.magicdraw.mdprofiles;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

public interface Stereotype extends Class {
}
