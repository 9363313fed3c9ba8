package com.garratix.incquery.magicdraw.patternmatching.ui.worker;

import com.google.common.collect.Multimap;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.garratix.incquery.magicdraw.patternmatching.ui.components.QueryRegistryTree;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.utils.MDLog;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Rebuilds the query tree from the registry of the active project: the nodes are built in the
 * background, and the new model is set on the event thread. Only the update started last for a
 * tree sets its model, so an older one that finishes later cannot put back an outdated tree.
 */
public class MDQueryRegistryTreeUpdate extends SwingWorker<DefaultMutableTreeNode, Void> {

	private static final Map<QueryRegistryTree, MDQueryRegistryTreeUpdate> LATEST = Collections.synchronizedMap(new WeakHashMap<QueryRegistryTree, MDQueryRegistryTreeUpdate>());

	private final QueryRegistryTree tree;

	public MDQueryRegistryTreeUpdate(QueryRegistryTree tree) {
		this.tree = tree;
		LATEST.put(tree, this);
	}

	@Override
	protected DefaultMutableTreeNode doInBackground() {
		Multimap<Class, IQuerySpecification<?>> registryMap = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getRegistry().getRegistryMap();
		List<Class> definitions = new ArrayList<Class>(registryMap.keySet());
		definitions.sort(Comparator.comparing(Class::getName, Comparator.nullsFirst(Comparator.naturalOrder())));
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Query Definitions");
		for (Class definition : definitions) {
			DefaultMutableTreeNode definitionNode = new DefaultMutableTreeNode(definition);
			for (IQuerySpecification<?> spec : registryMap.get(definition))
				definitionNode.add(new DefaultMutableTreeNode(spec, false));
			root.add(definitionNode);
		}
		return root;
	}

	@Override
	protected void done() {
		if (LATEST.get(tree) != this)
			return;
		DefaultMutableTreeNode root;
		try {
			root = get();
		} catch (InterruptedException | ExecutionException e) {
			MDLog.getGeneralLog().error("Could not update the query registry tree", e);
			return;
		}
		// Unchecking every node closes the open tables; the specifications that are still
		// registered are checked again in the new tree, which opens their tables anew.
		List<Object> checked = new ArrayList<Object>();
		for (Enumeration<TreeNode> en = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); en.hasMoreElements();) {
			Object o = ((DefaultMutableTreeNode) en.nextElement()).getUserObject();
			if (o instanceof IQuerySpecification && tree.isChecked(o))
				checked.add(o);
		}
		tree.getCheckBoxTreeSelectionModel().clearSelection();
		tree.setModel(new DefaultTreeModel(root));
		List<TreePath> paths = new ArrayList<TreePath>();
		for (Object spec : checked) {
			TreePath path = tree.getPathOf(spec);
			if (path != null)
				paths.add(path);
		}
		if (!paths.isEmpty())
			tree.getCheckBoxTreeSelectionModel().addSelectionPaths(paths.toArray(new TreePath[0]));
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);
	}
}
