// Stand-in for the MagicDraw host: selects the element in the containment browser's tree, written
// for this project.
package com.nomagic.magicdraw.uml.actions;

import com.nomagic.magicdraw.ui.browser.Tree;

import java.awt.event.ActionEvent;

public class SelectInContainmentTreeAction extends SingleModelElementAction {

	private static final long serialVersionUID = 1L;

	public SelectInContainmentTreeAction() {
		super("SELECT_IN_CONTAINMENT_TREE", "Select in Containment Tree", null, null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Tree.getContainmentTree().select(getElement());
	}
}
