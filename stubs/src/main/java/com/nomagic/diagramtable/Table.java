// Stand-in for the MagicDraw host: an open table, showing a table diagram, written for this project.
package com.nomagic.diagramtable;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;

public class Table {

	private final Diagram diagram;

	public Table(Diagram diagram) {
		this.diagram = diagram;
	}

	public Diagram getDiagramElement() {
		return diagram;
	}
}
