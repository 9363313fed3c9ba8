// Stand-in for the MagicDraw host: a project window, its description and its content, written for
// this project.
package com.nomagic.magicdraw.ui;

import com.nomagic.magicdraw.ui.browser.WindowComponentContent;

public class ProjectWindow {

	private final WindowComponentInfo info;

	private final WindowComponentContent content;

	public ProjectWindow(WindowComponentInfo info, WindowComponentContent content) {
		this.info = info;
		this.content = content;
	}

	public WindowComponentInfo getInfo() {
		return info;
	}

	public WindowComponentContent getContent() {
		return content;
	}
}
