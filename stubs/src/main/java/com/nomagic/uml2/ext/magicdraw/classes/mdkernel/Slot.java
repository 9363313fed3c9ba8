// Stand-in for the MagicDraw host: the UML Slot (the value of a feature, e.g. a stereotype tag), written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.List;

public interface Slot extends Element {

	default StructuralFeature getDefiningFeature() {
		return (StructuralFeature) UMLFactory.get(this, "definingFeature");
	}

	default void setDefiningFeature(StructuralFeature value) {
		UMLFactory.set(this, "definingFeature", value);
	}

	default List<ValueSpecification> getValue() {
		return UMLFactory.list(this, "value");
	}
}
