// Stand-in for the MagicDraw host: makes and sets up element selection dialogs, written for this
// project.
package com.nomagic.magicdraw.ui.dialogs.selection;

import com.nomagic.magicdraw.ui.dialogs.SelectElementInfo;
import com.nomagic.magicdraw.uml.BaseElement;

import java.awt.Frame;
import java.util.Collection;

public class ElementSelectionDlgFactory {

	public static ElementSelectionDlg create(Frame parent) {
		return new ElementSelectionDlg(parent);
	}

	/**
	 * Sets the dialog up to select one element that the selectable filter accepts; the other
	 * settings are not used by the stand-in's dialog.
	 */
	public static void initSingle(ElementSelectionDlg dlg, SelectElementInfo info, TypeFilterImpl selectableFilter, TypeFilterImpl visibleFilter,
			Collection<Class<? extends BaseElement>> usedAsTypes, Collection<Class<? extends BaseElement>> create, Object initialSelection) {
		dlg.setFilter(selectableFilter);
	}
}
