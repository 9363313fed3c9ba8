// Stand-in for the MagicDraw host: the UML Profile, written for this project.
package com.nomagic.uml2.ext.magicdraw.mdprofiles;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

public interface Profile extends Package {
}
