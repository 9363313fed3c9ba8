// Replacement for the query library: runs an execution whenever its subclass schedules it (on the
// events it listens to), until disposed. Written for this project from its callers.
package org.eclipse.viatra.transformation.evm.api;

public class Scheduler {
  private final ScheduledExecution execution;
  private boolean disposed;

  protected Scheduler(ScheduledExecution execution) {
    this.execution = execution;
  }

  protected void schedule() {
    if (!disposed) {
      execution.execute();
    }
  }

  /** Stops scheduling; subclasses also stop listening. */
  public void dispose() {
    disposed = true;
  }

  /** Makes the scheduler of an execution schema. */
  public interface ISchedulerFactory {
    Scheduler prepareScheduler(ScheduledExecution execution);
  }
}
