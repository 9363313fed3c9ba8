// Stand-in for the MagicDraw host: hears projects open and close, written for this project.
package com.nomagic.magicdraw.core.project;

import com.nomagic.magicdraw.core.Project;

public interface ProjectEventListener {

	void projectOpened(Project project);

	void projectPreClosed(Project project);

	void projectClosed(Project project);
}
