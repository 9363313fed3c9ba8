// Stand-in for the MagicDraw host: the UML PackageableElement, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface PackageableElement extends NamedElement {

	default Package getOwningPackage() {
		return (Package) UMLFactory.get(this, "owningPackage");
	}
}
