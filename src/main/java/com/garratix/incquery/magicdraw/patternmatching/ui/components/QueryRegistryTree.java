package com.garratix.incquery.magicdraw.patternmatching.ui.components;

import com.jidesoft.swing.CheckBoxTree;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Check box tree of the query registry: one node per query definition class and, beneath it, one
 * node per query specification parsed from it. The specification is the node's user object.
 */
public class QueryRegistryTree extends CheckBoxTree {

	private static final long serialVersionUID = 3164598726311429740L;

	public QueryRegistryTree() {
		super(new DefaultMutableTreeNode("Query Definitions"));
		setRootVisible(false);
		setShowsRootHandles(true);
	}

	/**
	 * The path of the node whose user object is the given one, or null if the tree has none.
	 */
	public TreePath getPathOf(Object userObject) {
		for (Enumeration<TreeNode> en = ((DefaultMutableTreeNode) getModel().getRoot()).depthFirstEnumeration(); en.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) en.nextElement();
			if (node.getUserObject() == userObject)
				return new TreePath(node.getPath());
		}
		return null;
	}

	/**
	 * Whether the node of the given user object is checked, by itself or with its parent.
	 */
	public boolean isChecked(Object userObject) {
		TreePath path = getPathOf(userObject);
		return path != null && getCheckBoxTreeSelectionModel().isPathSelected(path, true);
	}

	/**
	 * Query definitions show their names, specifications their fully qualified names.
	 */
	@Override
	public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		Object o = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
		if (o instanceof NamedElement)
			return ((NamedElement) o).getName();
		if (o instanceof IQuerySpecification)
			return ((IQuerySpecification<?>) o).getFullyQualifiedName();
		return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
	}
}
