// Stand-in for the MagicDraw host: the UML InstanceValue (a value that refers to an instance or enumeration literal), written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.impl.UMLFactory;

public interface InstanceValue extends ValueSpecification {

	default InstanceSpecification getInstance() {
		return (InstanceSpecification) UMLFactory.get(this, "instance");
	}

	default void setInstance(InstanceSpecification value) {
		UMLFactory.set(this, "instance", value);
	}
}
