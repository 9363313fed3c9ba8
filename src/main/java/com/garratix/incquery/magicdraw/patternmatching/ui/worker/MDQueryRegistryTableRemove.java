package com.garratix.incquery.magicdraw.patternmatching.ui.worker;

import com.garratix.incquery.magicdraw.patternmatching.ui.components.QueryRegistryTree;
import com.jidesoft.swing.JideTabbedPane;

import javax.swing.JComponent;
import javax.swing.SwingWorker;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Closes the result tab of a query specification, unless it has been checked again meanwhile.
 */
public class MDQueryRegistryTableRemove extends SwingWorker<Void, Void> {

	private final QueryRegistryTree tree;
	private final JideTabbedPane pane;
	private final IQuerySpecification<?> spec;

	public MDQueryRegistryTableRemove(QueryRegistryTree tree, JideTabbedPane pane, IQuerySpecification<?> spec, AdvancedViatraQueryEngine engine) {
		this.tree = tree;
		this.pane = pane;
		this.spec = spec;
	}

	@Override
	protected Void doInBackground() {
		return null;
	}

	@Override
	protected void done() {
		if (!tree.isChecked(spec))
			removeTab(pane, spec);
	}

	/**
	 * Removes the tab that shows the specification's matches, if there is one.
	 */
	static void removeTab(JideTabbedPane pane, IQuerySpecification<?> spec) {
		for (int i = 0; i < pane.getTabCount(); i++) {
			if (((JComponent) pane.getComponentAt(i)).getClientProperty(IQuerySpecification.class) == spec) {
				pane.removeTabAt(i);
				return;
			}
		}
	}
}
