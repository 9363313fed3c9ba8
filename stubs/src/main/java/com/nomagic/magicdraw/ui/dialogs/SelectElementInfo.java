// Stand-in for the MagicDraw host: display settings of an element selection dialog, written for this
// project. The stand-in's dialog does not use them.
package com.nomagic.magicdraw.ui.dialogs;

public class SelectElementInfo {

	public SelectElementInfo(boolean showTree, boolean showNone, Object title, boolean sortable) {
	}
}
