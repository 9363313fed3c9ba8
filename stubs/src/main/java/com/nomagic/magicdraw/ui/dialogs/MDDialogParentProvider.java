// Stand-in for the MagicDraw host: gives the window that dialogs belong to, written for this
// project. The stand-in host has no main window, so dialogs have no parent.
package com.nomagic.magicdraw.ui.dialogs;

import java.awt.Frame;

public class MDDialogParentProvider {

	private static final MDDialogParentProvider INSTANCE = new MDDialogParentProvider();

	public static MDDialogParentProvider getProvider() {
		return INSTANCE;
	}

	public Frame getDialogParent() {
		return null;
	}
}
