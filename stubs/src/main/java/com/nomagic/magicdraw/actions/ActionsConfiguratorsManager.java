// Stand-in for the MagicDraw host: keeps the configurators of the main menu and of the containment
// browser's context menu, and builds those menus from them as the host does, written for this
// project. The menus are built anew on each call, configurators in the order they were added.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.AMConfigurator;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.ui.browser.actions.DefaultBrowserAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsConfiguratorsManager {

	private static final ActionsConfiguratorsManager INSTANCE = new ActionsConfiguratorsManager();

	private final List<AMConfigurator> mainMenuConfigurators = new ArrayList<AMConfigurator>();

	private final List<BrowserContextAMConfigurator> containmentBrowserConfigurators = new ArrayList<BrowserContextAMConfigurator>();

	private ActionsManager mainMenu;

	private ActionsManager containmentBrowserContextMenu;

	public static ActionsConfiguratorsManager getInstance() {
		return INSTANCE;
	}

	public void addMainMenuConfigurator(AMConfigurator configurator) {
		mainMenuConfigurators.add(configurator);
	}

	public void addContainmentBrowserContextConfigurator(BrowserContextAMConfigurator configurator) {
		containmentBrowserConfigurators.add(configurator);
	}

	/** Builds the main menu from every main-menu configurator and keeps it as the current one. */
	public ActionsManager createMainMenuActions() {
		mainMenu = new MDActionsManager("MAIN_MENU");
		for (AMConfigurator configurator : new ArrayList<AMConfigurator>(mainMenuConfigurators)) {
			configurator.configure(mainMenu);
		}
		return mainMenu;
	}

	/**
	 * Builds the containment browser's context menu for the tree's selection and keeps it as the
	 * current one; its browser actions act on that tree.
	 */
	public ActionsManager createContainmentBrowserContextActions(Tree tree) {
		containmentBrowserContextMenu = new MDActionsManager("CONTAINMENT_BROWSER_CONTEXT");
		for (BrowserContextAMConfigurator configurator : containmentBrowserConfigurators) {
			configurator.configure(containmentBrowserContextMenu, tree);
		}
		for (ActionsCategory category : containmentBrowserContextMenu.getCategories()) {
			setTree(category, tree);
		}
		return containmentBrowserContextMenu;
	}

	/** The menus built so far (main menu, containment browser context menu). */
	public List<ActionsManager> getBuiltMenus() {
		List<ActionsManager> menus = new ArrayList<ActionsManager>();
		if (mainMenu != null) {
			menus.add(mainMenu);
		}
		if (containmentBrowserContextMenu != null) {
			menus.add(containmentBrowserContextMenu);
		}
		return menus;
	}

	private static void setTree(ActionsCategory category, Tree tree) {
		for (NMAction action : category.getActions()) {
			if (action instanceof DefaultBrowserAction) {
				((DefaultBrowserAction) action).setTree(tree);
			}
			if (action instanceof ActionsCategory) {
				setTree((ActionsCategory) action, tree);
			}
		}
	}
}
