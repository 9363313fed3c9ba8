// Replacement for the query library: the constraint "the second variable is reachable from the first by one or more matches of the called binary pattern" (find p+). Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class BinaryTransitiveClosure extends PConstraint {
  private final Tuple actualParametersTuple;
  private final PQuery referredQuery;

  public BinaryTransitiveClosure(PBody body, Tuple actualParametersTuple, PQuery referredQuery) {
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
