// Stand-in for the MagicDraw host: lets an element selection dialog offer the elements of the given
// types, written for this project.
package com.nomagic.magicdraw.ui.dialogs.selection;

import com.nomagic.magicdraw.uml.BaseElement;

import java.util.ArrayList;
import java.util.Collection;

public class TypeFilterImpl {

	private final Collection<Class<? extends BaseElement>> types;

	public TypeFilterImpl(Collection<Class<? extends BaseElement>> types) {
		this.types = new ArrayList<Class<? extends BaseElement>>(types);
	}

	/** True when the element is an instance of one of the types. */
	public boolean accept(BaseElement element, boolean isGlobal) {
		for (Class<? extends BaseElement> type : types) {
			if (type.isInstance(element)) {
				return true;
			}
		}
		return false;
	}
}
