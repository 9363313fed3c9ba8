// Stand-in for the MagicDraw host: a browser tree, reduced to its selection of nodes, written for
// this project. The host has one containment tree; the host (or a test) selects nodes in it.
package com.nomagic.magicdraw.ui.browser;

public class Tree {

	private static final Tree CONTAINMENT_TREE = new Tree();

	private Node[] selectedNodes = new Node[0];

	/** The host's containment browser tree. */
	public static Tree getContainmentTree() {
		return CONTAINMENT_TREE;
	}

	public Node[] getSelectedNodes() {
		return selectedNodes.clone();
	}

	/** Selects one node per element given. */
	public void select(Object... userObjects) {
		Node[] nodes = new Node[userObjects.length];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = new Node(userObjects[i]);
		}
		selectedNodes = nodes;
	}
}
