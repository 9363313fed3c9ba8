// Stand-in for the MagicDraw host: a project listener that does nothing until overridden, written for this project.
package com.nomagic.magicdraw.core.project;

import com.nomagic.magicdraw.core.Project;

public class ProjectEventListenerAdapter implements ProjectEventListener {

	@Override
	public void projectOpened(Project project) {
	}

	@Override
	public void projectPreClosed(Project project) {
	}

	@Override
	public void projectClosed(Project project) {
	}
}
