// Stand-in for the MagicDraw host: adds elements to the model and removes them, written for this
// project. Only the project's own model file may be edited; elements of used modules and of the
// standard profile are read-only.
package com.nomagic.magicdraw.openapi.uml;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class ModelElementsManager {

	private static final ModelElementsManager INSTANCE = new ModelElementsManager();

	public static ModelElementsManager getInstance() {
		return INSTANCE;
	}

	/** Moves the element into the owner (for a package, among its packaged elements). */
	public void addElement(Element element, Element owner) throws ReadOnlyElementException {
		checkEditable(owner);
		owner.getOwnedElement().add(element);
	}

	/** Deletes the element with everything it contains, and every reference to them. */
	public void removeElement(Element element) throws ReadOnlyElementException {
		checkEditable(element);
		EcoreUtil.delete(element, true);
	}

	private static void checkEditable(Element element) throws ReadOnlyElementException {
		Project project = Project.getProject(element);
		if (project == null || element.eResource() != project.getModel().eResource()) {
			throw new ReadOnlyElementException(element);
		}
	}
}
