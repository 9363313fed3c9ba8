// Stand-in for the MagicDraw host: a named group of actions, shown as a submenu when nested,
// written for this project.
package com.nomagic.actions;

import java.util.ArrayList;
import java.util.List;

public class ActionsCategory extends NMAction {

	private static final long serialVersionUID = 1L;

	private final List<NMAction> actions = new ArrayList<NMAction>();

	private boolean nested;

	public ActionsCategory(String id, String name) {
		super(id, name, null, null);
	}

	public void addAction(NMAction action) {
		actions.add(action);
	}

	public List<NMAction> getActions() {
		return actions;
	}

	public boolean isNested() {
		return nested;
	}

	public void setNested(boolean nested) {
		this.nested = nested;
	}

	/** Updates the state of every action in it. */
	@Override
	public void updateState() {
		for (NMAction action : actions) {
			action.updateState();
		}
	}

	/** The action with that id among this category's actions and inside its categories, or null. */
	public NMAction getActionFor(String id) {
		for (NMAction action : actions) {
			if (id.equals(action.getID())) {
				return action;
			}
			if (action instanceof ActionsCategory) {
				NMAction found = ((ActionsCategory) action).getActionFor(id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
