package com.garratix.incquery.magicdraw;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.vsnet.VsnetJideTabbedPaneUI;
import com.jidesoft.swing.JideTabbedPane;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * The plug-in as the host starts it, in developer mode, once per test JVM: init registers its
 * configurators and listeners in the host's singletons, so every test class shares this start.
 * Each project opened afterwards gets the results window, whose tab pane takes the headless look.
 */
public final class StartedPlugin {

	/** JIDE's tab pane asks for a drop target, which a headless JVM cannot give: the tests' pane takes none. */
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

	private static IncQueryPlugin plugin;

	/** The plug-in, started on the first call. */
	public static synchronized IncQueryPlugin plugin() {
		if (plugin == null) {
			headlessTabs();
			System.setProperty("DEVELOPER", "true");
			plugin = new IncQueryPlugin();
			plugin.init();
		}
		return plugin;
	}

	public static void headlessTabs() {
		LookAndFeelFactory.installJideExtension();
		UIManager.put("JideTabbedPaneUI", HeadlessTabbedPaneUI.class.getName());
	}

	private StartedPlugin() {
	}
}
