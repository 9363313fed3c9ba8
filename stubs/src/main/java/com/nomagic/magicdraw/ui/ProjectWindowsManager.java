// Stand-in for the MagicDraw host: a project's windows, written for this project. The registry
// keeps the project windows configurators; when a project opens, the host calls each of them with
// the project's windows manager. The host shows the kept windows.
package com.nomagic.magicdraw.ui;

import com.nomagic.magicdraw.core.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProjectWindowsManager {

	private final List<ProjectWindow> windows = new ArrayList<ProjectWindow>();

	public void addWindow(ProjectWindow window) {
		windows.add(window);
	}

	public List<ProjectWindow> getWindows() {
		return new ArrayList<ProjectWindow>(windows);
	}

	public static class ConfiguratorRegistry {

		private static final List<ProjectWindowsConfigurator> CONFIGURATORS = new CopyOnWriteArrayList<ProjectWindowsConfigurator>();

		public static void addConfigurator(ProjectWindowsConfigurator configurator) {
			CONFIGURATORS.add(configurator);
		}

		/** Called by the host when the project has opened. */
		public static void configure(Project project) {
			for (ProjectWindowsConfigurator configurator : CONFIGURATORS) {
				configurator.configure(project, project.getWindowsManager());
			}
		}
	}
}
