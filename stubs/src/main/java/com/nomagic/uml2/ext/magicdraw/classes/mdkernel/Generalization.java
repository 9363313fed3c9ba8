// Stand-in for the MagicDraw host: the UML Generalization (specific to general), written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.Collection;
import java.util.Collections;

public interface Generalization extends DirectedRelationship {

	default Classifier getGeneral() {
		return (Classifier) UMLFactory.get(this, "general");
	}

	default Classifier getSpecific() {
		return (Classifier) UMLFactory.get(this, "specific");
	}

	@Override
	default Collection<Element> getSource() {
		return Collections.singletonList(getSpecific());
	}

	@Override
	default Collection<Element> getTarget() {
		return Collections.singletonList(getGeneral());
	}
}
