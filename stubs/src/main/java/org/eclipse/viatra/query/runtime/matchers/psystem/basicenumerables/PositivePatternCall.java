// Replacement for the query library: the constraint "these variables form a match of the called pattern" (find). Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class PositivePatternCall extends PConstraint {
  private final Tuple actualParametersTuple;
  private final PQuery referredQuery;

  public PositivePatternCall(PBody body, Tuple actualParametersTuple, PQuery referredQuery) {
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
