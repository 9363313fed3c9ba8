// Stand-in for the MagicDraw host: a task that reports its progress, written for this project.
package com.nomagic.task;

public interface RunnableWithProgress {

	void run(ProgressStatus progressStatus);
}
