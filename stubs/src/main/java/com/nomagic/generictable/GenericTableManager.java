// Stand-in for the MagicDraw host: generic tables, written for this project. A generic table is a
// Diagram element; the stand-in keeps its element types (stereotypes) and column ids beside it. Its
// rows are the elements in its «DiagramTable» scope (the scope element and everything it owns,
// recursively) that carry one of its element types. The toolbar configurators are kept, and the
// host builds a table's toolbar from them.
package com.nomagic.generictable;

import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.actions.NMAction;
import com.nomagic.diagramtable.DTConfigurator;
import com.nomagic.diagramtable.Table;
import com.nomagic.diagramtable.actions.base.TableReceiver;
import com.nomagic.magicdraw.actions.MDActionsManager;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;
import com.nomagic.uml2.impl.UMLFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class GenericTableManager {

	private static final Map<Diagram, TableData> TABLES = new WeakHashMap<Diagram, TableData>();

	private static final List<DTConfigurator> TOOLBAR_CONFIGURATORS = new ArrayList<DTConfigurator>();

	private static class TableData {
		final List<Element> elementTypes = new ArrayList<Element>();
		final List<String> columnIds = new ArrayList<String>();
	}

	/** A new generic table diagram of that name, not yet owned by any element. */
	public static Diagram createGenericTable(Project project, String name) {
		Diagram diagram = UMLFactory.create("Diagram");
		diagram.setName(name);
		TABLES.put(diagram, new TableData());
		return diagram;
	}

	public static boolean isGenericTable(Diagram diagram) {
		return TABLES.containsKey(diagram);
	}

	public static void setTableElementTypes(Diagram diagram, List<? extends Element> types) {
		List<Element> elementTypes = data(diagram).elementTypes;
		elementTypes.clear();
		elementTypes.addAll(types);
	}

	public static List<Element> getTableElementTypes(Diagram diagram) {
		return new ArrayList<Element>(data(diagram).elementTypes);
	}

	/** Adds the columns that the table does not have yet. */
	public static void addColumnsById(Diagram diagram, List<String> columnIds) {
		List<String> columns = data(diagram).columnIds;
		for (String id : columnIds) {
			if (!columns.contains(id)) {
				columns.add(id);
			}
		}
	}

	public static List<String> getColumnIds(Diagram diagram) {
		return new ArrayList<String>(data(diagram).columnIds);
	}

	public static List<Element> getRowElements(Diagram diagram) {
		List<Element> rows = new ArrayList<Element>();
		Project project = Project.getProject(diagram);
		Stereotype diagramTable = StereotypesHelper.getStereotype(project, "DiagramTable");
		Object scope = StereotypesHelper.getStereotypePropertyFirst(diagram, diagramTable, "scope");
		if (!(scope instanceof Element)) {
			return rows;
		}
		addIfTyped(rows, (Element) scope, diagram);
		for (TreeIterator<EObject> it = ((Element) scope).eAllContents(); it.hasNext();) {
			EObject next = it.next();
			if (next instanceof Element) {
				addIfTyped(rows, (Element) next, diagram);
			}
		}
		return rows;
	}

	public static void addGenericTableToolbarConfigurator(DTConfigurator configurator) {
		TOOLBAR_CONFIGURATORS.add(configurator);
	}

	/** Builds the toolbar of an open table from the toolbar configurators; its table actions get the table. */
	public static ActionsManager createTableToolbarActions(Table table) {
		ActionsManager toolbar = new MDActionsManager("GENERIC_TABLE_TOOLBAR");
		for (DTConfigurator configurator : TOOLBAR_CONFIGURATORS) {
			configurator.configure(toolbar);
		}
		for (ActionsCategory category : toolbar.getCategories()) {
			for (NMAction action : category.getActions()) {
				if (action instanceof TableReceiver) {
					((TableReceiver) action).setTable(table);
				}
			}
		}
		return toolbar;
	}

	private static void addIfTyped(List<Element> rows, Element element, Diagram diagram) {
		for (Element type : data(diagram).elementTypes) {
			if (type instanceof Stereotype && StereotypesHelper.hasStereotype(element, (Stereotype) type)) {
				rows.add(element);
				return;
			}
		}
	}

	private static TableData data(Diagram diagram) {
		TableData data = TABLES.get(diagram);
		if (data == null) {
			throw new IllegalArgumentException(diagram.getName() + " is not a generic table");
		}
		return data;
	}
}
