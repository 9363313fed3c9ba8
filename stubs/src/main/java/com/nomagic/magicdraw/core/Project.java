// Stand-in for the MagicDraw host: an open project, written for this project. One EMF ResourceSet
// holds the model file and everything the project uses.
package com.nomagic.magicdraw.core;

import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.impl.ElementsFactory;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class Project {

	private final ResourceSet resourceSet = new ResourceSetImpl();

	private final Resource resource;

	private final ElementsFactory elementsFactory = new ElementsFactory();

	public Project(File modelFile) {
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		resource = resourceSet.getResource(URI.createFileURI(modelFile.getAbsolutePath()), true);
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	/** The root model of the project's own file. */
	public Model getModel() {
		return (Model) resource.getContents().get(0);
	}

	public ElementsFactory getElementsFactory() {
		return elementsFactory;
	}

	/** The open project whose model holds the element, or null. */
	public static Project getProject(Element element) {
		Resource elementResource = element.eResource();
		for (Project project : Application.getInstance().getProjectsManager().getProjects()) {
			if (elementResource != null && elementResource.getResourceSet() == project.resourceSet) {
				return project;
			}
		}
		return null;
	}
}
