// Stand-in for the MagicDraw host: the UML NamedElement, written for this project.
package com.nomagic.uml2.ext.magicdraw.classes.mdkernel;

import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.impl.UMLFactory;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface NamedElement extends Element {

	default String getName() {
		return (String) UMLFactory.get(this, "name");
	}

	default void setName(String value) {
		UMLFactory.set(this, "name", value);
	}

	default VisibilityKind getVisibility() {
		return (VisibilityKind) UMLFactory.get(this, "visibility");
	}

	default void setVisibility(VisibilityKind value) {
		UMLFactory.set(this, "visibility", value);
	}

	/** The dependencies that have this element as a client. */
	default Collection<Dependency> getClientDependency() {
		return UMLFactory.list(this, "clientDependency");
	}

	/** The names of the enclosing named elements and this one, joined by "::"; a root model is left out. */
	default String getQualifiedName() {
		String name = getName();
		for (EObject owner = eContainer(); owner instanceof NamedElement && !(owner instanceof Model && owner.eContainer() == null); owner = owner.eContainer()) {
			name = ((NamedElement) owner).getName() + "::" + name;
		}
		return name;
	}
}
