// Stand-in for the MagicDraw host: asks every action of the built menus to update its state,
// written for this project.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.ActionsManager;

public class ActionsStateUpdater {

	public static void updateActionsState() {
		for (ActionsManager menu : ActionsConfiguratorsManager.getInstance().getBuiltMenus()) {
			menu.updateState();
		}
	}
}
