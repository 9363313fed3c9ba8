/*
 * Applies the SchemaCustomization stereotype from IncQuery_Schema_Profile to every row element of
 * the generic table this action is bound to, skipping elements that already carry it. The host
 * first hands the table over through setTable, which also caches the table's diagram.
 * actionPerformed then reads that diagram's row elements and stereotypes them, all inside one
 * model session.
 */
package com.garratix.incquery.magicdraw.actions;

import com.nomagic.actions.NMAction;
import com.nomagic.diagramtable.Table;
import com.nomagic.diagramtable.actions.base.TableProvider;
import com.nomagic.diagramtable.actions.base.TableReceiver;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;
import java.util.List;

public final class AddSchemaStereotypeAction extends NMAction
	implements TableProvider, TableReceiver{
	private Table table;
	private Diagram diagram;
	
	public AddSchemaStereotypeAction() {
		super("INCQUERY_SCHEMA_ADD_STEREOTYPES", "Add IncQuery Schema Stereotype", -1);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SessionManager sessionManager = SessionManager.getInstance();
		try{
			sessionManager.createSession("Add SchemaClass Stereotype");
			Project project = Application.getInstance().getProjectsManager().getActiveProject();
			// The stereotype is looked up once, before the loop, and the same instance is used for
			// both the check and the application on every row.
			final Stereotype customization = StereotypesHelper.getStereotype(project, "SchemaCustomization", StereotypesHelper.getProfile(project, "IncQuery_Schema_Profile"));
			final List<Element> rowElements = GenericTableManager.getRowElements(diagram);
			for (Element element : rowElements) {
				// The check keeps the stereotype from being applied a second time when the action
				// is run again over rows that already have it.
				if (!StereotypesHelper.hasStereotype(element, customization)) {
					StereotypesHelper.addStereotype(element, customization);
				}
			}
			
		} finally {
			// Closing in finally ends the session even when the profile lookup or stereotyping
			// throws partway through the rows.
			sessionManager.closeSession();
		}

		
	}

	@Override
	public void setTable(Table table) {
		this.table = table;
		// actionPerformed reads only this cached diagram, so setTable must run before the action
		// fires, or the row lookup gets a null diagram.
		this.diagram = table.getDiagramElement();
	}
	
	@Override
	public Table getTable() {
		return table;
	}

	
}
