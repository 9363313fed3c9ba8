// Stand-in for the MagicDraw host: an open project, written for this project. One EMF ResourceSet
// holds the model file, the built-in UML Standard Profile and every module the project uses (loaded
// with the project, or when it is used). Files
// refer to modules and to the standard profile by file name: a file name that is not found beside
// the referring file is looked up in the profiles directory, and the standard profile is read from
// the stand-in's own copy.
package com.nomagic.magicdraw.core;

import com.nomagic.magicdraw.ui.ProjectWindowsManager;
import com.nomagic.magicdraw.uml.symbols.DiagramPresentationElement;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.impl.ElementsFactory;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.URIHandlerImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class Project {

	public static final String STANDARD_PROFILE_FILE = "UML_Standard_Profile.mdzip";

	private static final URI STANDARD_PROFILE = URI.createURI(Project.class.getResource(STANDARD_PROFILE_FILE).toString());

	private final ResourceSet resourceSet = new ResourceSetImpl();

	private final Repository repository = new Repository(resourceSet);

	private final Resource resource;

	private final ElementsFactory elementsFactory = new ElementsFactory();

	private final Map<Diagram, DiagramPresentationElement> diagrams = new HashMap<Diagram, DiagramPresentationElement>();

	private final ProjectWindowsManager windowsManager = new ProjectWindowsManager();

	public Project(File modelFile) {
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		resourceSet.setURIConverter(new ExtensibleURIConverterImpl() {
			@Override
			public URI normalize(URI uri) {
				URI normalized = super.normalize(uri);
				String name = normalized.lastSegment();
				if (STANDARD_PROFILE_FILE.equals(name)) {
					return STANDARD_PROFILE;
				}
				if (normalized.isFile() && !new File(normalized.toFileString()).exists()) {
					File module = new File(Application.environment().getProfilesDirectory(), name);
					if (module.exists()) {
						return URI.createFileURI(module.getAbsolutePath());
					}
				}
				return normalized;
			}
		});
		resourceSet.getResource(STANDARD_PROFILE, true);
		resource = resourceSet.getResource(URI.createFileURI(modelFile.getAbsolutePath()), true);
		EcoreUtil.resolveAll(resourceSet);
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

	public Repository getRepository() {
		return repository;
	}

	/** The presentation of the diagram in this project, one per diagram. */
	public DiagramPresentationElement getDiagram(Diagram diagram) {
		return diagrams.computeIfAbsent(diagram, d -> new DiagramPresentationElement());
	}

	/** The project's windows, added by the project windows configurators when the project opened. */
	public ProjectWindowsManager getWindowsManager() {
		return windowsManager;
	}

	/** Writes the project's model file; references into modules and the standard profile name their files. */
	public void save() throws IOException {
		resource.save(Collections.singletonMap(XMLResource.OPTION_URI_HANDLER, new URIHandlerImpl() {
			@Override
			public URI deresolve(URI uri) {
				return uri.trimFragment().equals(resource.getURI()) ? super.deresolve(uri)
						: URI.createURI(uri.lastSegment()).appendFragment(uri.fragment());
			}
		}));
	}

	/** Loads a module file, and the modules it refers to, into the project (once). */
	public void useModule(java.net.URI module) {
		resourceSet.getResource(URI.createURI(module.toString()), true);
		EcoreUtil.resolveAll(resourceSet);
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
