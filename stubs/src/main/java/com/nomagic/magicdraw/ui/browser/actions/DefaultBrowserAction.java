// Stand-in for the MagicDraw host: an action of a browser's context menu, acting on the tree's
// selection, written for this project. The host gives it the tree when it builds the menu.
package com.nomagic.magicdraw.ui.browser.actions;

import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.ui.browser.Node;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.uml.BaseElement;

import javax.swing.KeyStroke;

public class DefaultBrowserAction extends NMAction {

	private static final long serialVersionUID = 1L;

	private Tree tree;

	public DefaultBrowserAction(String id, String name, KeyStroke stroke, String group) {
		super(id, name, stroke, group);
	}

	public void setTree(Tree tree) {
		this.tree = tree;
	}

	/** The user object of the first selected node when it is a model element, else null. */
	public BaseElement getFirstElement() {
		Node[] nodes = tree == null ? new Node[0] : tree.getSelectedNodes();
		return nodes.length > 0 && nodes[0].getUserObject() instanceof BaseElement ? (BaseElement) nodes[0].getUserObject() : null;
	}
}
