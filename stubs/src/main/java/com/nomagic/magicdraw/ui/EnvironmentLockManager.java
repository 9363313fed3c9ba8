// Stand-in for the MagicDraw host: tells whether the environment is locked; it never is here,
// written for this project.
package com.nomagic.magicdraw.ui;

public class EnvironmentLockManager {

	public static boolean isLocked() {
		return false;
	}
}
