// Stand-in for the MagicDraw host: a menu or toolbar action (a Swing action with an id, a name, an
// icon and shortcuts) that the host asks to update its state, written for this project.
package com.nomagic.actions;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class NMAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final String id;

	/** The key stroke and the group may be null; the stand-in uses neither. */
	public NMAction(String id, String name, KeyStroke stroke, String group) {
		super(name);
		this.id = id;
	}

	/** A negative mnemonic means none. */
	public NMAction(String id, String name, int mnemonic) {
		super(name);
		this.id = id;
		if (mnemonic >= 0) {
			putValue(MNEMONIC_KEY, mnemonic);
		}
	}

	public String getID() {
		return id;
	}

	public String getName() {
		return (String) getValue(NAME);
	}

	public Icon getIcon() {
		return (Icon) getValue(SMALL_ICON);
	}

	public void setSmallIcon(Icon icon) {
		putValue(SMALL_ICON, icon);
	}

	/** The first shortcut becomes the accelerator. */
	public void setShortcuts(List<KeyStroke> shortcuts) {
		putValue(ACCELERATOR_KEY, shortcuts.isEmpty() ? null : shortcuts.get(0));
	}

	/** Called by the host before the action is shown; subclasses set their enabled state here. */
	public void updateState() {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
