// Stand-in for the MagicDraw host: the application singleton, written for this project. Starting it
// registers the UML metamodel and, without a screen, gives JIDE's tab panes no drop target (a
// headless JVM has none); it keeps the projects manager, the user's log, the save participants and
// the install root.
package com.nomagic.magicdraw.core;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.vsnet.VsnetJideTabbedPaneUI;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.uml2.impl.UMLFactory;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

public class Application {

	private static Application instance;

	private final ProjectsManager projectsManager = new ProjectsManager();

	private final GUILog guiLog = new GUILog();

	private final List<SaveParticipant> saveParticipants = new CopyOnWriteArrayList<SaveParticipant>();

	private Application() {
		UMLFactory.PACKAGE.getName();
		if (GraphicsEnvironment.isHeadless()) {
			LookAndFeelFactory.installJideExtension();
			UIManager.put("JideTabbedPaneUI", HeadlessTabbedPaneUI.class.getName());
		}
	}

	/** JIDE's tab pane look without the drop target that a headless JVM cannot give. */
	public static class HeadlessTabbedPaneUI extends VsnetJideTabbedPaneUI {

		public static ComponentUI createUI(JComponent c) {
			return new HeadlessTabbedPaneUI();
		}

		@Override
		public void installUI(JComponent c) {
			((JideTabbedPane) c).setDragOverDisabled(true);
			super.installUI(c);
		}
	}

	public static synchronized Application getInstance() {
		if (instance == null) {
			instance = new Application();
		}
		return instance;
	}

	public ProjectsManager getProjectsManager() {
		return projectsManager;
	}

	public GUILog getGUILog() {
		return guiLog;
	}

	/** The participant is asked before and told after each project save. */
	public void addSaveParticipant(SaveParticipant participant) {
		saveParticipants.add(participant);
	}

	public List<SaveParticipant> getSaveParticipants() {
		return saveParticipants;
	}

	/** The active project, or null. */
	public Project getProject() {
		return projectsManager.getActiveProject();
	}

	public static Environment environment() {
		return new Environment();
	}

	/** Where the host is installed: the system property md.install.root, else the working directory. */
	public static class Environment {

		public String getInstallRoot() {
			return System.getProperty("md.install.root", new File("").getAbsolutePath());
		}

		public String getProfilesDirectory() {
			return getInstallRoot() + File.separator + "profiles";
		}
	}
}
