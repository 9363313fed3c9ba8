// Stand-in for the MagicDraw host: makes Swing menus from an actions manager, written for this
// project. A nested category becomes a submenu; categories are parted by separators.
package com.nomagic.magicdraw.actions;

import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MenuCreatorFactory {

	private static final MenuCreator CREATOR = new MenuCreator();

	public static MenuCreator getMenuCreator() {
		return CREATOR;
	}

	public static class MenuCreator {

		public JPopupMenu createPopupMenu(ActionsManager manager) {
			JPopupMenu menu = new JPopupMenu();
			for (ActionsCategory category : manager.getCategories()) {
				if (menu.getComponentCount() > 0) {
					menu.addSeparator();
				}
				add(menu, category);
			}
			return menu;
		}

		private static void add(JComponent menu, ActionsCategory category) {
			if (category.isNested()) {
				JMenu submenu = new JMenu(category);
				for (NMAction action : category.getActions()) {
					add(submenu, action);
				}
				menu.add(submenu);
			} else {
				for (NMAction action : category.getActions()) {
					add(menu, action);
				}
			}
		}

		private static void add(JComponent menu, NMAction action) {
			if (action instanceof ActionsCategory) {
				add(menu, (ActionsCategory) action);
			} else {
				menu.add(new JMenuItem(action));
			}
		}
	}
}
