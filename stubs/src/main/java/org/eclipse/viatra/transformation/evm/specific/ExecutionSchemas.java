// Replacement for the query library: execution schema factory, written for this project from its
// callers.
package org.eclipse.viatra.transformation.evm.specific;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.api.resolver.ConflictResolver;

public final class ExecutionSchemas {
  private ExecutionSchemas() {
  }

  /** A schema over the engine, run by a scheduler of the factory, firing in the resolver's order. */
  public static ExecutionSchema createViatraQueryExecutionSchema(ViatraQueryEngine engine, Scheduler.ISchedulerFactory schedulerFactory,
      ConflictResolver conflictResolver) {
    return new ExecutionSchema(engine, schedulerFactory, conflictResolver);
  }
}
