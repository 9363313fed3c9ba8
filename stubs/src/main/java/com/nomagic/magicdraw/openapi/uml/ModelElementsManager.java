// Stand-in for the MagicDraw host: adds elements to the model and removes them, written for this
// project. Only the project's own model file may be edited; elements of used modules and of the
// standard profile are read-only.
package com.nomagic.magicdraw.openapi.uml;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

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

	/**
	 * Deletes the element with everything it contains, the dependencies that any of them is a
	 * client or supplier of, and every reference to them.
	 */
	public void removeElement(Element element) throws ReadOnlyElementException {
		checkEditable(element);
		List<Dependency> dependencies = new ArrayList<Dependency>();
		element.eResource().getAllContents().forEachRemaining(o -> {
			if (o instanceof Dependency && Stream.concat(((Dependency) o).getClient().stream(), ((Dependency) o).getSupplier().stream()).anyMatch(end -> EcoreUtil.isAncestor(element, end))) {
				dependencies.add((Dependency) o);
			}
		});
		dependencies.forEach(dependency -> EcoreUtil.delete(dependency, true));
		EcoreUtil.delete(element, true);
	}

	private static void checkEditable(Element element) throws ReadOnlyElementException {
		Project project = Project.getProject(element);
		if (project == null || element.eResource() != project.getModel().eResource()) {
			throw new ReadOnlyElementException(element);
		}
	}
}
