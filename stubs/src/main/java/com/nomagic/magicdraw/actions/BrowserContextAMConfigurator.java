// Stand-in for the MagicDraw host: adds actions to a browser's context menu for the tree's current
// selection, written for this project.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.ActionsManager;
import com.nomagic.magicdraw.ui.browser.Tree;

public interface BrowserContextAMConfigurator {

	void configure(ActionsManager manager, Tree tree);

	int getPriority();
}
