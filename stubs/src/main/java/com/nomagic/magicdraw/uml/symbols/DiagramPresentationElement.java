// Stand-in for the MagicDraw host: the shown form of a diagram, one per diagram of a project, which
// can be opened in a window, written for this project. The stand-in only records that it is open.
package com.nomagic.magicdraw.uml.symbols;

import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Diagram;

public class DiagramPresentationElement {

	private final Diagram diagram;

	private boolean open;

	public DiagramPresentationElement(Diagram diagram) {
		this.diagram = diagram;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public boolean isDiagramWindowOpen() {
		return open;
	}

	public void open() {
		open = true;
	}
}
