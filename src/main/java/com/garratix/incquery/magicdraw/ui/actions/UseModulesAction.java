package com.garratix.incquery.magicdraw.ui.actions;

import com.google.common.collect.Lists;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectDescriptor;
import com.nomagic.magicdraw.core.project.ProjectDescriptorsFactory;
import com.nomagic.magicdraw.core.project.ProjectsManager;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

/**
 * This action uses each given MagicDraw module descriptor in the current project.
 */
public class UseModulesAction extends NMAction {

	/**
	 * The projects manager is captured once, when the action is constructed.
	 */
	ProjectsManager projectsManager = Application.getInstance().getProjectsManager();
	List<ProjectDescriptor> descriptors = Lists.newArrayList();

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an instance of the action.
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name that appears in the menu
	 * @param profileNames
	 *            the file name of the profile to use
	 */
	public UseModulesAction(String id, String name, String... profileNames) {
		super(id, name, -1);
		String profilesDirectory = Application.environment().getProfilesDirectory();
		for (String profileName : profileNames) {
			// Profile names are resolved against the profiles directory, and the descriptors are
			// built once here. The files are located at construction, not each time the action
			// runs.
			File file = new File(profilesDirectory + File.separator + profileName);
			descriptors.add(ProjectDescriptorsFactory.createProjectDescriptor(file.toURI()));
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Project currentProject = Application.getInstance().getProject();
		// Does nothing without an open project. updateState keeps the action disabled in that
		// case.
		if (currentProject != null) {
			// Modules are used in the order the profile names were passed.
			for (ProjectDescriptor descriptor : descriptors) {
				projectsManager.useModule(currentProject, descriptor);
			}
		}
	}

	@Override
	public void updateState() {
		setEnabled(Application.getInstance().getProject() != null);
	}

}
