// Stand-in for the MagicDraw host: the Swing content of a project window, written for this project.
package com.nomagic.magicdraw.ui.browser;

import java.awt.Component;

public interface WindowComponentContent {

	Component getWindowComponent();

	Component getDefaultFocusComponent();
}
