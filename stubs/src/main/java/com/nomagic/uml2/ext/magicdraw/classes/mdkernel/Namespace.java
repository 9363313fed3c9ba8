// Stand-in for the MagicDraw host: the UML Namespace, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.Collection;

public interface Namespace extends NamedElement {

	default Collection<Diagram> getOwnedDiagram() {
		return UMLFactory.list(this, "ownedDiagram");
	}
}
