// Stand-in for the MagicDraw host: a plug-in that answers the host's licensing queries, written for
// this project.
package com.nomagic.magicdraw.plugins;

public interface LicensedPlugin {

	void setReaderMode(boolean mode);

	boolean isReaderMode();

	/** The licence text, or null. */
	String getEULA();

	String getActivationInstructions();

	String getBuildInfo();
}
