// Stand-in for the MagicDraw host: the progress of a running task, written for this project. The
// plug-in reports no progress, so it holds nothing.
package com.nomagic.task;

public class ProgressStatus {
}
