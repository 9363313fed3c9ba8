// Stand-in for the MagicDraw host: the host's actions manager, written for this project.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.ActionsManager;

public class MDActionsManager extends ActionsManager {

	private final String id;

	/** The id may be null. */
	public MDActionsManager(String id) {
		this.id = id;
	}

	public String getID() {
		return id;
	}
}
