// Replacement for the query library: the constraint "these variables form an instance of this type
// key" (an object of an EClass, a (source, value) pair of a feature, a value of a data type); the
// engine can enumerate it. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class TypeConstraint extends PConstraint {
  private final Tuple variablesTuple;
  private final IInputKey supplierKey;

  public TypeConstraint(PBody body, Tuple variablesTuple, IInputKey supplierKey) {
    super(body, variables(variablesTuple));
    this.variablesTuple = variablesTuple;
    this.supplierKey = supplierKey;
  }

  public Tuple getVariablesTuple() {
    return variablesTuple;
  }

  public IInputKey getSupplierKey() {
    return supplierKey;
  }
}
