// Stand-in for the MagicDraw host: the host's actions manager, written for this project.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.ActionsManager;

public class MDActionsManager extends ActionsManager {

	/** The id may be null; the stand-in does not use it. */
	public MDActionsManager(String id) {
	}
}
