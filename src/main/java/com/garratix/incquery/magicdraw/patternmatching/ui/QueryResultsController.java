/*
 * Connects the query registry to the check-box tree of queries. A registry change starts a
 * background rebuild of the tree, and checking or unchecking tree nodes starts background workers
 * that add or remove result tables in the tabbed pane. The registry and the query engine both come
 * from the adapter of the project that is current when the controller is built. Specifications
 * removed from the registry are collected until a rebuild finishes, so selection events raised
 * meanwhile create no tables for them.
 */
package com.garratix.incquery.magicdraw.patternmatching.ui;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.patternmatching.MDQueryRegistry;
import com.garratix.incquery.magicdraw.patternmatching.MDQueryRegistrylistener;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.garratix.incquery.magicdraw.patternmatching.ui.components.QueryRegistryTree;
import com.garratix.incquery.magicdraw.patternmatching.ui.worker.MDQueryRegistryTableCreation;
import com.garratix.incquery.magicdraw.patternmatching.ui.worker.MDQueryRegistryTableRemove;
import com.garratix.incquery.magicdraw.patternmatching.ui.worker.MDQueryRegistryTreeUpdate;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.magicdraw.core.Application;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Set;

import javax.swing.SwingWorker;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public class QueryResultsController implements MDQueryRegistrylistener, TreeSelectionListener
{

	private final MDQueryRegistry registry;
	private final AdvancedViatraQueryEngine engine;
	private final JideTabbedPane pane;
	private final QueryRegistryTree tree;
	
	/**
	 * Written by the registry callback and read by selection handling. It grows on every registry
	 * event, even while event firing is off, and is emptied only when a tree update worker reaches
	 * DONE.
	 */
	private Set<IQuerySpecification> removedSpecifications = Sets.newHashSet();
	
	public QueryResultsController(JideTabbedPane pane, QueryRegistryTree tree) {
		// The registry and the engine are both taken from the same project adapter.
		this.registry = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getRegistry();
		this.registry.registerListener(this);
		this.engine = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getEngine();
		this.pane = pane;
		this.tree = tree;
	}
	
	@Override
	public void queryDefinitionsChanged(MDQueryRegistry.MDQueryRegistryEvent ie) {
		this.removedSpecifications.addAll(ie.getRemovedSpecifications());
		// The tree is rebuilt only while the project repository fires events; otherwise removed
		// specifications keep piling up until a later event does rebuild.
		if (Application.getInstance().getProject().getRepository().getEventSupport().isEnableEventFiring()) {
			MDQueryRegistryTreeUpdate updateTree = new MDQueryRegistryTreeUpdate(tree);
			updateTree.addPropertyChangeListener(new PropertyChangeListener(){
				@Override
				public void propertyChange(PropertyChangeEvent event) {
					// SwingWorker reports a "state" change with DONE after its work ends; clearing
					// only then keeps removed specifications filtered for the whole rebuild.
					if ("state".equals(event.getPropertyName()) && SwingWorker.StateValue.DONE == event.getNewValue())
						removedSpecifications.clear();
				}
			});
			updateTree.execute();
		}
	}

	@Override
	public void valueChanged(TreeSelectionEvent tse) {
		if (Application.getInstance().getProject().getRepository().getEventSupport().isEnableEventFiring()) {
			final TreePath[] pathsLst = tse.getPaths();
			// One event can carry several paths; isAddedPath tells, for each path, whether it was
			// checked or unchecked.
			for (int i = 0; i < pathsLst.length; i++) {
				Object o = pathsLst[i].getLastPathComponent();
				if (o instanceof DefaultMutableTreeNode) {
					updateTreeNodeTable((DefaultMutableTreeNode) o, tse.isAddedPath(pathsLst[i]));
				}
			}
		}
	}

	/**
	 * Recursive: a node holding a query specification starts one worker, and any other node passes
	 * the same flag to each child, so checking a group with three specification children starts
	 * three creation workers.
	 */
	private void updateTreeNodeTable(DefaultMutableTreeNode node, boolean added){
		// select node only if it has user object which is an spec
		Object o = node.getUserObject();
		if (o instanceof IQuerySpecification) {
			final IQuerySpecification spec = (IQuerySpecification) o;
			// Added or removed is decided from the event path this node was reached from.
			if (added) {
				// Only creation is filtered by the removed set; removal workers always run.
				if (!removedSpecifications.contains(spec))
					new MDQueryRegistryTableCreation(tree, pane, spec, engine).execute();
			} else {
				new MDQueryRegistryTableRemove(tree, pane, spec, engine).execute();;
			}
		} else {
			for (Enumeration en = node.children(); en.hasMoreElements();)
				updateTreeNodeTable((DefaultMutableTreeNode) en.nextElement(), added);
		}
	}
	
}
