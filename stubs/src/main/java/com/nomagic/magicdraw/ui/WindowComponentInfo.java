// Stand-in for the MagicDraw host: the id, title and icon of a project window, written for this
// project. The two numbers and the flag say where and how the host docks it; the stand-in keeps
// them unused.
package com.nomagic.magicdraw.ui;

import javax.swing.Icon;

public class WindowComponentInfo {

	private final String id;

	private final String name;

	private final Icon icon;

	public WindowComponentInfo(String id, String name, Icon icon, int dockPlace, int dockPosition, boolean floating) {
		this.id = id;
		this.name = name;
		this.icon = icon;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Icon getIcon() {
		return icon;
	}
}
