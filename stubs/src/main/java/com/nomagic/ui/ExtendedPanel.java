// Stand-in for the MagicDraw host: the host's panel, a plain Swing panel here, written for this project.
package com.nomagic.ui;

import javax.swing.JPanel;

public class ExtendedPanel extends JPanel {

	private static final long serialVersionUID = 1L;
}
