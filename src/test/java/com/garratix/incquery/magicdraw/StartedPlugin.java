package com.garratix.incquery.magicdraw;

/**
 * The plug-in as the host starts it, in developer mode, once per test JVM: init registers its
 * configurators and listeners in the host's singletons, so every test class shares this start.
 * Each project opened afterwards gets the results window.
 */
public final class StartedPlugin {

	private static IncQueryPlugin plugin;

	/** The plug-in, started on the first call. */
	public static synchronized IncQueryPlugin plugin() {
		if (plugin == null) {
			System.setProperty("DEVELOPER", "true");
			plugin = new IncQueryPlugin();
			plugin.init();
		}
		return plugin;
	}

	private StartedPlugin() {
	}
}
