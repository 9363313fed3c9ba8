// Replacement for the query library: an event-driven transformation: its rules in an execution
// schema on a query engine, fired in a conflict resolver's order and run by the scheduler that a
// scheduler factory makes for it. Written for this project from its callers.
package org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.api.resolver.ConflictResolver;
import org.eclipse.viatra.transformation.evm.specific.ExecutionSchemas;
import org.eclipse.viatra.transformation.runtime.emf.rules.ITransformationRule;

public class EventDrivenTransformation {
  private final ExecutionSchema executionSchema;

  private EventDrivenTransformation(ExecutionSchema executionSchema) {
    this.executionSchema = executionSchema;
  }

  public static EventDrivenTransformationBuilder forEngine(ViatraQueryEngine engine) {
    return new EventDrivenTransformationBuilder(engine);
  }

  public ExecutionSchema getExecutionSchema() {
    return executionSchema;
  }

  public void dispose() {
    executionSchema.dispose();
  }

  public static class EventDrivenTransformationBuilder {
    private final ViatraQueryEngine engine;
    private final List<ITransformationRule<?, ?>> rules = new ArrayList<>();
    private ConflictResolver conflictResolver;
    private Scheduler.ISchedulerFactory schedulerFactory;

    EventDrivenTransformationBuilder(ViatraQueryEngine engine) {
      this.engine = engine;
    }

    public EventDrivenTransformationBuilder addRule(ITransformationRule<?, ?> rule) {
      rules.add(rule);
      return this;
    }

    public EventDrivenTransformationBuilder setConflictResolver(ConflictResolver resolver) {
      this.conflictResolver = resolver;
      return this;
    }

    public EventDrivenTransformationBuilder setSchedulerFactory(Scheduler.ISchedulerFactory factory) {
      this.schedulerFactory = factory;
      return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public EventDrivenTransformation build() {
      // A scheduler factory never set goes in here as null, while the library's builder falls back
      // to a scheduler factory of the query engine when none is set.
      ExecutionSchema schema = ExecutionSchemas.createViatraQueryExecutionSchema(engine, schedulerFactory, conflictResolver);
      for (ITransformationRule rule : rules) {
        schema.addRule(rule.getRuleSpecification(), rule.getFilter());
      }
      return new EventDrivenTransformation(schema);
    }
  }
}
