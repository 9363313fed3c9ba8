// Stand-in for the MagicDraw host: a plug-in; the host creates it and calls init, written for this
// project.
package com.nomagic.magicdraw.plugins;

public abstract class Plugin {

	public abstract void init();

	/** False keeps the host from closing. */
	public abstract boolean close();

	public abstract boolean isSupported();
}
