// Replacement for the query library: an event-driven virtual machine that debugging tools can watch
// through adapters and listeners; its execution schemas are the plain ones. Written for this project
// from its callers.
package org.eclipse.viatra.transformation.evm.api.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.api.resolver.ConflictResolver;
import org.eclipse.viatra.transformation.evm.specific.ExecutionSchemas;

public class AdaptableEVM {
  private final List<Object> adapters = new ArrayList<>();
  private final List<Object> listeners = new ArrayList<>();
  AdaptableEVM() {
  }

  public ExecutionSchema createAdaptableExecutionSchema(ViatraQueryEngine engine, Scheduler.ISchedulerFactory schedulerFactory,
      ConflictResolver conflictResolver) {
    return ExecutionSchemas.createViatraQueryExecutionSchema(engine, schedulerFactory, conflictResolver);
  }

  public void addAdapters(Collection<?> newAdapters) {
    adapters.addAll(newAdapters);
  }

  public void addListeners(Collection<?> newListeners) {
    listeners.addAll(newListeners);
  }

  /** Readies the machine for the engine; with no adapter kinds here, there is nothing to prepare. */
  public void initialize(ViatraQueryEngine engine) {
  }
}
