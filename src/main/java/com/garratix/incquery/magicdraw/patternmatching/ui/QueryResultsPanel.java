/*
 * Builds the results view, with a tabbed pane for result tables above a scrollable check-box tree
 * of registered queries, stacked in a grid-bag layout. The controller gets both components, so
 * checks in the tree create or remove tabs. A mouse adapter on the tree also gets the tabbed pane.
 * The constructor ends by starting a background tree update that fills the tree.
 */
package com.garratix.incquery.magicdraw.patternmatching.ui;

import com.garratix.incquery.magicdraw.patternmatching.ui.components.QueryRegistryTree;
import com.garratix.incquery.magicdraw.patternmatching.ui.components.actions.QueryResultViewMouseAdapter;
import com.garratix.incquery.magicdraw.patternmatching.ui.worker.MDQueryRegistryTreeUpdate;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.ui.ExtendedPanel;
import com.nomagic.ui.PredefinedConstraints;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JScrollPane;

public class QueryResultsPanel extends ExtendedPanel {

	private static final long serialVersionUID = -4568933885395701766L;

	private JideTabbedPane resultsTabbedPane;
	private JScrollPane queryRegistryPane;
	private QueryRegistryTree queryRegistryTree;
	
	private QueryResultsController controller;
	
	public QueryResultsPanel() {
		
		GridBagLayout layout = new GridBagLayout();
		this.setLayout(layout);
		
		resultsTabbedPane = new JideTabbedPane();
		queryRegistryTree = new QueryRegistryTree();
		// The controller reads the current project when it is built, so the panel relies on a
		// project being open.
		controller = new QueryResultsController(resultsTabbedPane, queryRegistryTree);

		queryRegistryTree.addMouseListener(new QueryResultViewMouseAdapter(resultsTabbedPane));
		queryRegistryPane = new JScrollPane(queryRegistryTree);

		// add listener to tree
		queryRegistryTree.getCheckBoxTreeSelectionModel().addTreeSelectionListener(controller);

		PredefinedConstraints c = new PredefinedConstraints( layout );
		c.setXY( 0, 0 )
		 .setAnchorFill( GridBagConstraints.CENTER, GridBagConstraints.BOTH )
		 .setWeightXY( 1, 1 )
		 .setWidthHeight( 2, 2 )
		 .setInsets( 3, 3, 3, 3 )
		 .setConstraintsFor( resultsTabbedPane );
		this.add( resultsTabbedPane );

		// The tree starts below the tabs' two rows; with equal weights both parts grow equally
		// when the window is resized.
		c.setXY( 0, 3 )
		 .setAnchorFill( GridBagConstraints.CENTER, GridBagConstraints.BOTH )
		 .setWeightXY( 1, 1 )
		 .setWidthHeight( 2, 2 )
		 .setInsets( 3, 3, 3, 3 )
		 .setConstraintsFor( queryRegistryPane );
		this.add( queryRegistryPane );
		
		// Initialize panel
		new MDQueryRegistryTreeUpdate(queryRegistryTree).execute();

	}
}
