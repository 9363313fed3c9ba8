// Replacement for the query library: an event-driven virtual machine that debugging tools could watch
// through adapters and listeners; none is attached here, so it keeps neither, and its execution
// schemas are the plain ones. Written for this project from its callers.
package org.eclipse.viatra.transformation.evm.api.adapter;

import java.util.Collection;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.api.resolver.ConflictResolver;
import org.eclipse.viatra.transformation.evm.specific.ExecutionSchemas;

public class AdaptableEVM {
  AdaptableEVM() {
  }

  public ExecutionSchema createAdaptableExecutionSchema(ViatraQueryEngine engine, Scheduler.ISchedulerFactory schedulerFactory,
      ConflictResolver conflictResolver) {
    return ExecutionSchemas.createViatraQueryExecutionSchema(engine, schedulerFactory, conflictResolver);
  }

  public void addAdapters(Collection<?> newAdapters) {
  }

  public void addListeners(Collection<?> newListeners) {
  }

  /** Readies the machine for the engine; with no adapter kinds here, there is nothing to prepare. */
  public void initialize(ViatraQueryEngine engine) {
  }
}
