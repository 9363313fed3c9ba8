// Stand-in for the MagicDraw host: the categories of a menu, a popup menu or a toolbar, written for
// this project.
package com.nomagic.actions;

import java.util.ArrayList;
import java.util.List;

public class ActionsManager {

	private final List<ActionsCategory> categories = new ArrayList<ActionsCategory>();

	/** A category already in the manager is not added again. */
	public void addCategory(ActionsCategory category) {
		if (!categories.contains(category)) {
			categories.add(category);
		}
	}

	public List<ActionsCategory> getCategories() {
		return categories;
	}

	/** The category or action with that id, searched through nested categories, or null. */
	public NMAction getActionFor(String id) {
		for (ActionsCategory category : categories) {
			if (id.equals(category.getID())) {
				return category;
			}
			NMAction found = category.getActionFor(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Asks every action in it to update its state. */
	public void updateState() {
		for (ActionsCategory category : categories) {
			category.updateState();
		}
	}
}
