// Stand-in for the MagicDraw host: a dialog that selects one element of the active project among
// those its filter accepts, written for this project. With no screen (or when the system property
// md.select is set) it picks the element whose qualified name md.select gives; with a screen it
// shows a plain list of the elements' qualified names.
package com.nomagic.magicdraw.ui.dialogs.selection;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.eclipse.emf.common.util.TreeIterator;

public class ElementSelectionDlg {

	private final Frame parent;

	private TypeFilterImpl filter;

	private NamedElement selected;

	ElementSelectionDlg(Frame parent) {
		this.parent = parent;
	}

	void setFilter(TypeFilterImpl filter) {
		this.filter = filter;
	}

	public void show() {
		List<NamedElement> candidates = new ArrayList<NamedElement>();
		for (TreeIterator<?> it = Application.getInstance().getProject().getResourceSet().getAllContents(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof NamedElement && (filter == null || filter.accept((BaseElement) next, true))) {
				candidates.add((NamedElement) next);
			}
		}
		selected = null;
		String name = System.getProperty("md.select");
		if (GraphicsEnvironment.isHeadless() || name != null) {
			for (NamedElement candidate : candidates) {
				if (candidate.getQualifiedName().equals(name)) {
					selected = candidate;
					return;
				}
			}
			return;
		}
		JList<String> list = new JList<String>(candidates.stream().map(NamedElement::getQualifiedName).toArray(String[]::new));
		if (JOptionPane.showConfirmDialog(parent, new JScrollPane(list), "Select Element", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION
				&& list.getSelectedIndex() >= 0) {
			selected = candidates.get(list.getSelectedIndex());
		}
	}

	public boolean isOkClicked() {
		return selected != null;
	}

	public BaseElement getSelectedElement() {
		return selected;
	}
}
