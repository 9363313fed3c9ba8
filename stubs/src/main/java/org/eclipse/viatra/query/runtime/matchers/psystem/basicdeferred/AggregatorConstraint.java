// Replacement for the query library: the constraint "the result variable is the aggregate (e.g. sum)
// of one column over the matches of the called pattern with these variables"; variables used nowhere
// else in the body are free in the call. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.aggregators.AggregatorLogic;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class AggregatorConstraint extends PConstraint {
  private final AggregatorLogic aggregator;
  private final Tuple actualParametersTuple;
  private final PQuery referredQuery;
  private final PVariable resultVariable;
  private final int aggregatedColumn;

  public AggregatorConstraint(AggregatorLogic aggregator, PBody body, Tuple actualParametersTuple, PQuery referredQuery, PVariable resultVariable, int aggregatedColumn) {
    super(body, variables(actualParametersTuple, resultVariable));
    this.aggregator = aggregator;
    this.actualParametersTuple = actualParametersTuple;
    this.referredQuery = referredQuery;
    this.resultVariable = resultVariable;
    this.aggregatedColumn = aggregatedColumn;
  }

  public AggregatorLogic getAggregator() {
    return aggregator;
  }

  public Tuple getActualParametersTuple() {
    return actualParametersTuple;
  }

  public PQuery getReferredQuery() {
    return referredQuery;
  }

  public PVariable getResultVariable() {
    return resultVariable;
  }

  public int getAggregatedColumn() {
    return aggregatedColumn;
  }
}
