// Replacement for the query library: the constraint "the result variable is the number of matches of
// the called pattern with these variables" (count find); variables used nowhere else in the body are
// free in the call. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class PatternMatchCounter extends PConstraint {
  private final Tuple actualParametersTuple;
  private final PQuery referredQuery;
  private final PVariable resultVariable;

  public PatternMatchCounter(PBody body, Tuple actualParametersTuple, PQuery referredQuery, PVariable resultVariable) {
    super(body, variables(actualParametersTuple, resultVariable));
    this.actualParametersTuple = actualParametersTuple;
    this.referredQuery = referredQuery;
    this.resultVariable = resultVariable;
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
}
