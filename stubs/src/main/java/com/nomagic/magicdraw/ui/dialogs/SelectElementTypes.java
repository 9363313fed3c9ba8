// Stand-in for the MagicDraw host: the element types an element selection dialog selects, uses as
// types and may create, written for this project. The restricted types are not used.
package com.nomagic.magicdraw.ui.dialogs;

import com.nomagic.magicdraw.uml.BaseElement;

import java.util.Collection;

public class SelectElementTypes {

	public final Collection<Class<? extends BaseElement>> select;

	public final Collection<Class<? extends BaseElement>> usedAsTypes;

	public final Collection<Class<? extends BaseElement>> create;

	public SelectElementTypes(Collection<Class<? extends BaseElement>> select, Collection<Class<? extends BaseElement>> usedAsTypes,
			Collection<Class<? extends BaseElement>> restricted, Collection<Class<? extends BaseElement>> create) {
		this.select = select;
		this.usedAsTypes = usedAsTypes;
		this.create = create;
	}
}
