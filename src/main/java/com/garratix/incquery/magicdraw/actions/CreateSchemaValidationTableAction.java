/*
 * Builds or reuses a generic table named DIAGRAM_NAME inside the package selected in the browser,
 * configures it to list DSL Customization elements of that package, and opens it.
 * getOrCreateDiagram finds the table by exact name or creates it and puts it in the package.
 * actionPerformed then sets the row type, the scope and a fixed column set, including the
 * SchemaCustomization tag values. All of this runs in one session. A read-only failure cancels the
 * session and shows an error instead. Running the action again reuses the existing table and
 * applies the same settings to it.
 */
package com.garratix.incquery.magicdraw.actions;

import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.ReadOnlyElementException;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.ui.browser.actions.DefaultBrowserAction;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.symbols.DiagramPresentationElement;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CreateSchemaValidationTableAction extends DefaultBrowserAction {
	private static final long serialVersionUID = 2858734367639758614L;

	/**
	 * This name is the only key used to find an existing table, so changing it makes later runs
	 * create a new table beside the old one.
	 */
	private static final String DIAGRAM_NAME = "IncQuery Schema Customization Definition";

	public CreateSchemaValidationTableAction() {
		super("INCQUERY_SCHEMA_TABLE_MANAGER","Define IncQuery Schema Customization Model", null, null);
	}

	/**
	 * Objects.equals tolerates diagrams with no name. If several owned diagrams share the name,
	 * findAny returns one of them. A newly created table is added to the package's owned elements
	 * so that later runs find it through getOwnedDiagram.
	 */
	private Diagram getOrCreateDiagram(Project project, com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package ownerPackage, String diagramName) throws ReadOnlyElementException {
		final Optional<Diagram> diagram = ownerPackage.getOwnedDiagram().stream()
				.filter(d -> Objects.equals(d.getName(), diagramName))
				.findAny();
		if(diagram.isPresent()){
			return diagram.get();
		} else{
			Diagram d = GenericTableManager.createGenericTable(project, diagramName);
			ownerPackage.getOwnedElement().add(d);
			return d;
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		SessionManager sessionManager = SessionManager.getInstance();
		try{
			sessionManager.createSession("Create IncQuery Schema Validation Table");
			BaseElement firstElement = getFirstElement();
			// When the first selected element is not a package, nothing is changed and the session
			// that was opened is simply closed in finally.
			if(firstElement instanceof com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package){
				com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package ownerPackage = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) firstElement;
				Project project = Project.getProject(ownerPackage);
				
				try {
					Diagram table = getOrCreateDiagram(project, ownerPackage, DIAGRAM_NAME);
					List<Stereotype> availableTypes = new ArrayList<Stereotype>();
					// Restricting the element types to the Customization stereotype means the
					// table lists only customization elements as rows.
					availableTypes.add(StereotypesHelper.getStereotype(project, "Customization", StereotypesHelper.getProfile(project, "UML Standard Profile::MagicDraw Profile::DSL Customization")));
					GenericTableManager.setTableElementTypes(table, availableTypes);
					
					Stereotype diagramTable = StereotypesHelper.getStereotype(project, "DiagramTable", StereotypesHelper.getProfile(project, "UML Standard Profile::MagicDraw Profile"));
					// The DiagramTable "scope" tag limits the rows to elements within
					// ownerPackage.
					StereotypesHelper.setStereotypePropertyValue(table, diagramTable, "scope", ownerPackage);
					
					// Column ids take the form QPROP:Element:<property> for element properties,
					// and QPROP:stereotypeTags:<<Profile::Stereotype>>.<tag> for tag values. The
					// last five read the SchemaCustomization tags, which AddSchemaStereotypeAction
					// applies to rows.
					List<String> prelColumns = Arrays.asList("QPROP:Element:name","QPROP:Element:APPLIED_STEREOTYPES","QPROP:Element:customizationTarget","QPROP:Element:hideMetatype","QPROP:Element:keyword","QPROP:Element:possibleOwners","QPROP:Element:typesForTarget",
							"QPROP:Element:typesForSource","QPROP:Element:suggestedOwnedTypes","QPROP:Element:suggestedOwnedDiagrams",
							"QPROP:stereotypeTags:<<IncQuery_Schema_Profile::SchemaCustomization>>.undirected",
							"QPROP:stereotypeTags:<<IncQuery_Schema_Profile::SchemaCustomization>>.targetLowerMultiplicity",
							"QPROP:stereotypeTags:<<IncQuery_Schema_Profile::SchemaCustomization>>.targetUpperMultiplicity",
							"QPROP:stereotypeTags:<<IncQuery_Schema_Profile::SchemaCustomization>>.ownerLowerMultiplicity",
							"QPROP:stereotypeTags:<<IncQuery_Schema_Profile::SchemaCustomization>>.ownerUpperMultiplicity"
					);
					GenericTableManager.addColumnsById(table, prelColumns);
					
					DiagramPresentationElement diagramPresentation = project.getDiagram(table);
					// The table is opened only when its window is not already open, so a rerun
					// does not open a second window.
					if (!diagramPresentation.isDiagramWindowOpen()) {
						diagramPresentation.open();
					}
					
					
				}  catch (ReadOnlyElementException e1) {
					e1.printStackTrace();
					// After the session is cancelled, the isSessionCreated guard in finally makes
					// sure closeSession runs only while a session is still open.
					sessionManager.cancelSession();
					Application.getInstance().getGUILog().showError("Cannot create IncQuery Schema Validation Table: the selected package or its elements are read-only.");
				}
			}
		} finally {
			if (sessionManager.isSessionCreated()) {
				sessionManager.closeSession();
			}
		}
		
		
	}

}
