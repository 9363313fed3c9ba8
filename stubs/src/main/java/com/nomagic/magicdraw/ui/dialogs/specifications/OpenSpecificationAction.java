// Stand-in for the MagicDraw host: shows the element's specification, written for this project. The
// stand-in shows the element's features in a message dialog, when there is a screen.
package com.nomagic.magicdraw.ui.dialogs.specifications;

import com.nomagic.magicdraw.uml.actions.SingleModelElementAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.eclipse.emf.ecore.EStructuralFeature;

public class OpenSpecificationAction extends SingleModelElementAction {

	private static final long serialVersionUID = 1L;

	public OpenSpecificationAction() {
		super("OPEN_SPECIFICATION", "Specification", null, null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Element element = getElement();
		if (element == null || GraphicsEnvironment.isHeadless()) {
			return;
		}
		StringBuilder text = new StringBuilder(element.eClass().getName());
		for (EStructuralFeature feature : element.eClass().getEAllStructuralFeatures()) {
			if (element.eIsSet(feature)) {
				text.append('\n').append(feature.getName()).append(" = ").append(element.eGet(feature));
			}
		}
		JOptionPane.showMessageDialog(null, text, "Specification", JOptionPane.PLAIN_MESSAGE);
	}
}
