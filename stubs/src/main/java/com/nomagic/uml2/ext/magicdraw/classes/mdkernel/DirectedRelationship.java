// Stand-in for the MagicDraw host: the UML DirectedRelationship, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import java.util.Collection;

public interface DirectedRelationship extends Element {

	Collection<Element> getSource();

	Collection<Element> getTarget();
}
