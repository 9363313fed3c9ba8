// Stand-in for the MagicDraw host: the id, title and icon of a project window, written for this
// project. The id, the two numbers and the flag say which window it is and where and how the host
// docks it; the stand-in keeps them unused.
package com.nomagic.magicdraw.ui;

import javax.swing.Icon;

public class WindowComponentInfo {

	private final String name;

	private final Icon icon;

	public WindowComponentInfo(String id, String name, Icon icon, int dockPlace, int dockPosition, boolean floating) {
		this.name = name;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public Icon getIcon() {
		return icon;
	}
}
