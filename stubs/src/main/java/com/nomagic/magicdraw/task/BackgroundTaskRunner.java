// Stand-in for the MagicDraw host: runs a task with a progress status; the stand-in runs it at once
// in the calling thread, written for this project.
package com.nomagic.magicdraw.task;

import com.nomagic.task.ProgressStatus;
import com.nomagic.task.RunnableWithProgress;

public class BackgroundTaskRunner {

	public static void runWithProgressStatus(RunnableWithProgress task, String title, boolean cancelable) {
		task.run(new ProgressStatus());
	}
}
