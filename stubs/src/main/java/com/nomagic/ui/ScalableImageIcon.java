// Stand-in for the MagicDraw host: an icon loaded from a resource beside a class, written for this
// project. A missing resource gives an empty icon.
package com.nomagic.ui;

import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

public class ScalableImageIcon extends ImageIcon {

	private static final long serialVersionUID = 1L;

	public ScalableImageIcon(Class<?> owner, String resourceName) {
		URL url = owner.getResource(resourceName);
		if (url != null) {
			setImage(Toolkit.getDefaultToolkit().getImage(url));
		}
	}
}
