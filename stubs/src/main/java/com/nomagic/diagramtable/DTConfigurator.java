// Stand-in for the MagicDraw host: adds actions to a table's toolbar, written for this project.
package com.nomagic.diagramtable;

import com.nomagic.actions.ActionsManager;

public interface DTConfigurator {

	void configure(ActionsManager manager);
}
