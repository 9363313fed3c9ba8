// Stand-in for the MagicDraw host: opens and closes projects (EMF XMI model files of the stand-in UML
// metamodel), keeps the active one and tells the project listeners. Written for this project.
package com.nomagic.magicdraw.core.project;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.SaveParticipant;
import com.nomagic.magicdraw.ui.ProjectWindowsManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectsManager {

	private final List<ProjectEventListener> listeners = new CopyOnWriteArrayList<ProjectEventListener>();

	private final List<Project> projects = new ArrayList<Project>();

	private Project activeProject;

	public void addProjectListener(ProjectEventListener listener) {
		listeners.add(listener);
	}

	public Project getActiveProject() {
		return activeProject;
	}

	public List<Project> getProjects() {
		return new ArrayList<Project>(projects);
	}

	/**
	 * Loads the model file as a new project, makes it active, tells every listener, then calls the
	 * project windows configurators.
	 */
	public Project openProject(File modelFile) {
		Project project = new Project(modelFile);
		projects.add(project);
		activeProject = project;
		for (ProjectEventListener listener : listeners) {
			listener.projectOpened(project);
		}
		ProjectWindowsManager.ConfiguratorRegistry.configure(project);
		return project;
	}

	/** Loads the module file that the descriptor names into the project. */
	public void useModule(Project project, ProjectDescriptor descriptor) {
		project.useModule(descriptor.getURI());
	}

	/**
	 * Saves the project's model file, unless a save participant is not ready; the participants are
	 * told before and after. Returns whether it saved.
	 */
	public boolean saveProject(Project project) throws IOException {
		ProjectDescriptor descriptor = new ProjectDescriptor(java.net.URI.create(project.getModel().eResource().getURI().toString()));
		List<SaveParticipant> participants = Application.getInstance().getSaveParticipants();
		for (SaveParticipant participant : participants) {
			if (!participant.isReadyForSave(project, descriptor)) {
				return false;
			}
		}
		for (SaveParticipant participant : participants) {
			participant.doBeforeSave(project, descriptor);
		}
		project.save();
		for (SaveParticipant participant : participants) {
			participant.doAfterSave(project, descriptor);
		}
		return true;
	}

	/** Tells the listeners that the project is about to close, closes it, then tells them it closed. */
	public void closeProject(Project project) {
		for (ProjectEventListener listener : listeners) {
			listener.projectPreClosed(project);
		}
		projects.remove(project);
		if (activeProject == project) {
			activeProject = projects.isEmpty() ? null : projects.get(projects.size() - 1);
		}
		for (ProjectEventListener listener : listeners) {
			listener.projectClosed(project);
		}
	}
}
