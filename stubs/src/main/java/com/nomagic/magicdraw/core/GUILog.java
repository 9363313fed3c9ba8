// Stand-in for the MagicDraw host: the log that shows messages to the user, written for this
// project. The stand-in writes them to the host's general log.
package com.nomagic.magicdraw.core;

import com.nomagic.magicdraw.utils.MDLog;

public class GUILog {

	public void showError(String message) {
		MDLog.getGeneralLog().error(message);
	}
}
