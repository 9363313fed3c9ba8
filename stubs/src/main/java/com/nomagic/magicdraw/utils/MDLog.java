// Stand-in for the MagicDraw host: the host's logs, written for this project.
package com.nomagic.magicdraw.utils;

import org.apache.log4j.Logger;

public class MDLog {

	public static Logger getGeneralLog() {
		return Logger.getLogger("GENERAL");
	}
}
