// Stand-in for the MagicDraw host: adds windows to a project when it opens, written for this project.
package com.nomagic.magicdraw.ui;

import com.nomagic.magicdraw.core.Project;

public interface ProjectWindowsConfigurator {

	void configure(Project project, ProjectWindowsManager windowsManager);
}
