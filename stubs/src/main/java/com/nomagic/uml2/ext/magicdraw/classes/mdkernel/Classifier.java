// Stand-in for the MagicDraw host: the UML Classifier, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.Collection;

public interface Classifier extends Namespace, Type {

	default Collection<Generalization> getGeneralization() {
		return UMLFactory.list(this, "generalization");
	}
}
