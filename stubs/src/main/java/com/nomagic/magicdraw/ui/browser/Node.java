// Stand-in for the MagicDraw host: a node of a browser tree, whose user object is the model element
// it shows, written for this project.
package com.nomagic.magicdraw.ui.browser;

import javax.swing.tree.DefaultMutableTreeNode;

public class Node extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	public Node(Object userObject) {
		super(userObject);
	}
}
