// Replacement for the query library: what a scheduler runs each time it is scheduled (an execution
// schema), written for this project from its callers.
package org.eclipse.viatra.transformation.evm.api;

public interface ScheduledExecution {
  void execute();
}
