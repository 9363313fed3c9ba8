// Replacement for the query library: the constraint "the called pattern has no match with these variables" (neg find); variables used nowhere else in the body are free in the call. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class NegativePatternCall extends PConstraint {
  private final Tuple actualParametersTuple;
  private final PQuery referredQuery;

  public NegativePatternCall(PBody body, Tuple actualParametersTuple, PQuery referredQuery) {
    super(body, variables(actualParametersTuple));
    this.actualParametersTuple = actualParametersTuple;
    this.referredQuery = referredQuery;
  }

  public Tuple getActualParametersTuple() {
    return actualParametersTuple;
  }

  public PQuery getReferredQuery() {
    return referredQuery;
  }
}
