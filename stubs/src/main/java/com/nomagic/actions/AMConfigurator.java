// Stand-in for the MagicDraw host: adds actions to a menu the host builds, written for this project.
package com.nomagic.actions;

public interface AMConfigurator {

	void configure(ActionsManager manager);

	int getPriority();
}
