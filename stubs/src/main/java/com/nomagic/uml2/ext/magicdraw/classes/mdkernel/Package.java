// Stand-in for the MagicDraw host: the UML Package, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.Collection;

public interface Package extends Namespace, PackageableElement {

	default Collection<PackageableElement> getPackagedElement() {
		return UMLFactory.list(this, "packagedElement");
	}
}
