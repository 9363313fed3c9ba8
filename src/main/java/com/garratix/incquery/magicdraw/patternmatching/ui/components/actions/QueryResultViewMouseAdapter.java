package com.garratix.incquery.magicdraw.patternmatching.ui.components.actions;

import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.ui.QueryResultsUtil;
import com.jidesoft.swing.JideTabbedPane;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

/**
 * Shows the context menu of the query tree's nodes and of the result tables' cells: for a query
 * specification the menu of its definition's text, for a model element the menu of the element.
 */
public class QueryResultViewMouseAdapter extends MouseAdapter {

	/**
	 * @param pane the results pane; the adapter serves the query tree and the tables in its tabs.
	 */
	public QueryResultViewMouseAdapter(JideTabbedPane pane) {
	}

	// The popup trigger comes with the press on some platforms and with the release on others.
	@Override
	public void mousePressed(MouseEvent e) {
		showPopupMenu(e);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		showPopupMenu(e);
	}

	private void showPopupMenu(MouseEvent e) {
		if (!e.isPopupTrigger())
			return;
		Component source = e.getComponent();
		Object o = null;
		if (source instanceof JTree) {
			TreePath path = ((JTree) source).getPathForLocation(e.getX(), e.getY());
			if (path == null)
				return;
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			o = node.getUserObject();
			if (o instanceof IQuerySpecification) {
				LiteralString text = getQueryText((Element) ((DefaultMutableTreeNode) node.getParent()).getUserObject());
				if (text != null)
					QueryResultsUtil.showPopupMenuQuerySpec(e, text, source);
				return;
			}
		} else if (source instanceof JTable) {
			JTable table = (JTable) source;
			int row = table.rowAtPoint(e.getPoint());
			int column = table.columnAtPoint(e.getPoint());
			if (row >= 0 && column >= 0)
				o = table.getValueAt(row, column);
		}
		if (o instanceof Element)
			QueryResultsUtil.showPopupMenu(e, (Element) o, source);
	}

	/**
	 * The LiteralString holding the query definition's patternDefinition, or null.
	 */
	private static LiteralString getQueryText(Element definition) {
		Slot slot = StereotypesHelper.getSlot(
				definition,
				StereotypesHelper.getStereotype(Project.getProject(definition), CustomQueryDefinitionProfile.QUERY_DEFINITION),
				CustomQueryDefinitionProfile.QUERY_DEFINITION_PATTERN,
				false);
		if (slot == null || slot.getValue().isEmpty() || !(slot.getValue().get(0) instanceof LiteralString))
			return null;
		return (LiteralString) slot.getValue().get(0);
	}
}
