// Stand-in for the MagicDraw host: grid bag constraints set in a chain and applied to a component of
// the layout, written for this project.
package com.nomagic.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class PredefinedConstraints extends GridBagConstraints {

	private static final long serialVersionUID = 1L;

	private final GridBagLayout layout;

	public PredefinedConstraints(GridBagLayout layout) {
		this.layout = layout;
	}

	public PredefinedConstraints setXY(int x, int y) {
		gridx = x;
		gridy = y;
		return this;
	}

	public PredefinedConstraints setAnchorFill(int anchor, int fill) {
		this.anchor = anchor;
		this.fill = fill;
		return this;
	}

	public PredefinedConstraints setWeightXY(double x, double y) {
		weightx = x;
		weighty = y;
		return this;
	}

	public PredefinedConstraints setWidthHeight(int width, int height) {
		gridwidth = width;
		gridheight = height;
		return this;
	}

	public PredefinedConstraints setInsets(int top, int left, int bottom, int right) {
		insets = new Insets(top, left, bottom, right);
		return this;
	}

	/** Gives the component these constraints in the layout. */
	public PredefinedConstraints setConstraintsFor(Component component) {
		layout.setConstraints(component, this);
		return this;
	}
}
