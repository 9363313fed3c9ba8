// Stand-in for the MagicDraw host: the UML Dependency (client to supplier), written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mddependencies;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.DirectedRelationship;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.PackageableElement;
import com.nomagic.uml2.impl.UMLFactory;

import java.util.ArrayList;
import java.util.Collection;

public interface Dependency extends DirectedRelationship, PackageableElement {

	default Collection<NamedElement> getClient() {
		return UMLFactory.list(this, "client");
	}

	default Collection<NamedElement> getSupplier() {
		return UMLFactory.list(this, "supplier");
	}

	@Override
	default Collection<Element> getSource() {
		return new ArrayList<Element>(getClient());
	}

	@Override
	default Collection<Element> getTarget() {
		return new ArrayList<Element>(getSupplier());
	}
}
