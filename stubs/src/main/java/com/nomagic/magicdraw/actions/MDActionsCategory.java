// Stand-in for the MagicDraw host: the host's actions category, written for this project.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.ActionsCategory;

public class MDActionsCategory extends ActionsCategory {

	private static final long serialVersionUID = 1L;

	public MDActionsCategory(String id, String name) {
		super(id, name);
	}
}
