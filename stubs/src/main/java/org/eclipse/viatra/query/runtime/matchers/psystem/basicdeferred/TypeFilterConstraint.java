// Replacement for the query library: the check "these (already bound) variables form an instance of
// this type key"; unlike TypeConstraint it never enumerates. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class TypeFilterConstraint extends PConstraint {
  private final Tuple variablesTuple;
  private final IInputKey inputKey;

  public TypeFilterConstraint(PBody body, Tuple variablesTuple, IInputKey inputKey) {
    super(body, variables(variablesTuple));
    this.variablesTuple = variablesTuple;
    this.inputKey = inputKey;
  }

  public Tuple getVariablesTuple() {
    return variablesTuple;
  }

  public IInputKey getInputKey() {
    return inputKey;
  }
}
