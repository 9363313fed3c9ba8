// Stand-in for the MagicDraw host: the shown form of a diagram, one per diagram of a project, which
// can be opened in a window, written for this project. The stand-in only records that it is open.
package com.nomagic.magicdraw.uml.symbols;

public class DiagramPresentationElement {

	private boolean open;

	public boolean isDiagramWindowOpen() {
		return open;
	}

	public void open() {
		open = true;
	}
}
