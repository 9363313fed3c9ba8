// Stand-in for the MagicDraw host: an action on one model element, which its provider gives,
// written for this project.
package com.nomagic.magicdraw.uml.actions;

import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.uml.ModelElementProvider;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import javax.swing.KeyStroke;

public class SingleModelElementAction extends NMAction {

	private static final long serialVersionUID = 1L;

	private ModelElementProvider provider;

	public SingleModelElementAction(String id, String name, KeyStroke stroke, String group) {
		super(id, name, stroke, group);
	}

	public void setProvider(ModelElementProvider provider) {
		this.provider = provider;
	}

	/** The provider's element, or null without a provider. */
	public Element getElement() {
		return provider == null ? null : provider.getElement();
	}
}
