/*
 * Builds the result table of one query specification in two steps: doInBackground collects every
 * match into a read-only table model off the event thread, and done, which Swing runs on the event
 * thread, turns that model into a tab. done first drops any open tab of the specification and then
 * adds the new tab only if the tree still has the specification checked. The new tab is tagged
 * with the specification, which is how MDQueryRegistryTableRemove.removeTab finds it again.
 */
package com.garratix.incquery.magicdraw.patternmatching.ui.worker;

import com.garratix.incquery.magicdraw.patternmatching.ui.components.QueryRegistryTree;
import com.garratix.incquery.magicdraw.patternmatching.ui.components.actions.QueryResultViewMouseAdapter;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.magicdraw.utils.MDLog;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.util.concurrent.ExecutionException;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Opens the result tab of a query specification: a table with one column per parameter and one
 * row per match. The matches are collected in the background.
 */
public class MDQueryRegistryTableCreation extends SwingWorker<DefaultTableModel, Void> {

	private final QueryRegistryTree tree;
	private final JideTabbedPane pane;
	private final IQuerySpecification<?> spec;
	private final AdvancedViatraQueryEngine engine;

	public MDQueryRegistryTableCreation(QueryRegistryTree tree, JideTabbedPane pane, IQuerySpecification<?> spec, AdvancedViatraQueryEngine engine) {
		this.tree = tree;
		this.pane = pane;
		this.spec = spec;
		this.engine = engine;
	}

	@Override
	protected DefaultTableModel doInBackground() {
		// The column names are the specification's parameter names and the row count starts at
		// zero, so each column lines up with one position of a match's array.
		DefaultTableModel model = new DefaultTableModel(spec.getParameterNames().toArray(), 0) {

			private static final long serialVersionUID = -2409133851602953742L;

			@Override
			public boolean isCellEditable(int row, int column) {
				// Every cell is read-only, whatever its row or column.
				return false;
			}
		};
		// Each match adds one row, with its values in parameter order.
		for (IPatternMatch match : engine.getMatcher(spec).getAllMatches())
			model.addRow(match.toArray());
		return model;
	}

	@Override
	protected void done() {
		DefaultTableModel model;
		try {
			// get rethrows a failure of doInBackground as an ExecutionException, which is logged,
			// and no tab is opened.
			model = get();
		} catch (InterruptedException | ExecutionException e) {
			MDLog.getGeneralLog().error("Could not get the matches of " + spec.getFullyQualifiedName(), e);
			return;
		}
		// An open tab of the specification is replaced; none is opened if the specification was
		// unchecked meanwhile.
		MDQueryRegistryTableRemove.removeTab(pane, spec);
		if (!tree.isChecked(spec))
			return;
		JTable table = new JTable(model);
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {

			private static final long serialVersionUID = 5480312466204387702L;

			@Override
			protected void setValue(Object value) {
				// Named elements are shown by their name, and any other value is left to the
				// default renderer.
				super.setValue(value instanceof NamedElement ? ((NamedElement) value).getName() : value);
			}
		});
		table.addMouseListener(new QueryResultViewMouseAdapter(pane));
		JScrollPane tab = new JScrollPane(table);
		// removeTab compares this property by identity, so the key must be
		// IQuerySpecification.class and the value this very specification object.
		tab.putClientProperty(IQuerySpecification.class, spec);
		pane.addTab(spec.getFullyQualifiedName(), tab);
		pane.setSelectedComponent(tab);
	}
}
