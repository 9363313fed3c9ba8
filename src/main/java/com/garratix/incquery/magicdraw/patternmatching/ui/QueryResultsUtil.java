/*
 * Builds and shows right-click menus for model elements and for query-specification strings. Each
 * menu is one unnamed category holding a select-in-containment-tree action and an open action,
 * both handed the clicked element through one provider, with Enter bound to the open action. No
 * menu appears while the environment is locked. Showing is deferred on the event thread and
 * skipped if the source is no longer on screen.
 */
package com.garratix.incquery.magicdraw.patternmatching.ui;

import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.ui.actions.OpenSpecificationInExternalEditorAction;
import com.nomagic.actions.ActionsManager;
import com.nomagic.magicdraw.actions.MDActionsCategory;
import com.nomagic.magicdraw.actions.MDActionsManager;
import com.nomagic.magicdraw.actions.MenuCreatorFactory;
import com.nomagic.magicdraw.ui.EnvironmentLockManager;
import com.nomagic.magicdraw.ui.dialogs.specifications.OpenSpecificationAction;
import com.nomagic.magicdraw.uml.ModelElementProvider;
import com.nomagic.magicdraw.uml.actions.SelectInContainmentTreeAction;
import com.nomagic.magicdraw.uml.actions.SingleModelElementAction;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;

import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class QueryResultsUtil{

	public static void showPopupMenu(MouseEvent e, Element ne, Component source)
	{
		showPopupMenu(e, createElementContextMenuActionManager(e, ne), source);
	}
	
	public static void showPopupMenuQuerySpec(MouseEvent e, LiteralString ne, Component source)
	{
		showPopupMenu(e, createQuerySpecContextMenuActionManager(e, ne), source);
	}
	
	/**
	 * Shows nothing when the environment is locked or the manager has no categories; both builders
	 * here always add one category, so for them only the lock check can stop the menu.
	 */
	private static void showPopupMenu(MouseEvent e, final ActionsManager actions, final Component source)
	{
		if(EnvironmentLockManager.isLocked())
			return;

		Point point = e.getPoint();
		// The component under the mouse is resolved now, from the event point in the source's
		// coordinates, and the menu is anchored to it.
		final Component component = source.getComponentAt(point.x, point.y);
		if(actions.getCategories().isEmpty()==false)
		{
			final JPopupMenu popupMenu = MenuCreatorFactory.getMenuCreator().createPopupMenu(actions);
			// The menu appears on a later event-thread turn; the isShowing check drops it if the
			// source was hidden in between.
			SwingUtilities.invokeLater(()->
			{
				if(source.isShowing())
					popupMenu.show(component, point.x, point.y);
			});
		}
	}
	
	/**
	 * The open action here is always the external-editor one, whatever the string is; the mouse
	 * event is not read.
	 */
	private static ActionsManager createQuerySpecContextMenuActionManager(MouseEvent e, final LiteralString ne)
	{
		final MDActionsManager actions = new MDActionsManager(null);
		
		final MDActionsCategory menu = new MDActionsCategory("", "");

		final OpenSpecificationInExternalEditorAction openSpec = new OpenSpecificationInExternalEditorAction();
		final SelectInContainmentTreeAction selectInTree = new SelectInContainmentTreeAction();

		// A single provider is shared by both actions, so they act on the same element.
		ModelElementProvider provider = new ModelElementProvider()
		{

			@Override
			public Element getElement()
			{
				return ne;
			}
		};
		
		openSpec.setProvider(provider);			
		// Enter with no modifiers, triggered on key press rather than release.
		openSpec.setShortcuts(Collections.singletonList(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false)));
									
		selectInTree.setProvider(provider);
		// An empty list leaves the select action without a shortcut.
		selectInTree.setShortcuts(Collections.emptyList());
		
		// The order of adding sets the menu order: select first, then open.
		menu.addAction(selectInTree);	
		menu.addAction(openSpec);

		
		actions.addCategory(menu);
		return actions;
	}
	
	public static ActionsManager createElementContextMenuActionManager(MouseEvent e, final Element ne)
	{
		final MDActionsManager actions = new MDActionsManager(null);
		
		final MDActionsCategory menu = new MDActionsCategory("", "");
		
		SingleModelElementAction openSpec = null;
		// Elements with the query-definition stereotype open in the external editor; every other
		// element opens the standard specification dialog.
		if(StereotypesHelper.hasStereotype(ne, CustomQueryDefinitionProfile.QUERY_DEFINITION))
			openSpec = new OpenSpecificationInExternalEditorAction();
		else
			openSpec = new OpenSpecificationAction();
		
		final SelectInContainmentTreeAction selectInTree = new SelectInContainmentTreeAction();

		ModelElementProvider provider = new ModelElementProvider()
		{

			@Override
			public Element getElement()
			{
				return ne;
			}
		};
		
		openSpec.setProvider(provider);			
		openSpec.setShortcuts(Collections.singletonList(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false)));
									
		selectInTree.setProvider(provider);
		selectInTree.setShortcuts(Collections.emptyList());
		// The same order as the query-specification menu, so both menus list their entries alike.
		menu.addAction(selectInTree);
		
		menu.addAction(openSpec);
		
		actions.addCategory(menu);
		return actions;
	}	
}
