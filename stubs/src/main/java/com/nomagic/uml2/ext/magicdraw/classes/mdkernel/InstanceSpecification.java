// Stand-in for the MagicDraw host: the UML InstanceSpecification (also a stereotype application), written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.List;

public interface InstanceSpecification extends PackageableElement {

	default List<Classifier> getClassifier() {
		return UMLFactory.list(this, "classifier");
	}

	default List<Slot> getSlot() {
		return UMLFactory.list(this, "slot");
	}
}
