// Replacement for the query library: the base of the constraints of a pattern body; each constraint
// adds itself to its body when created. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public abstract class PConstraint {
  private final Set<PVariable> affectedVariables;

  protected PConstraint(PBody body, Set<PVariable> affectedVariables) {
    this.affectedVariables = affectedVariables;
    body.addConstraint(this);
  }

  /** The variables this constraint refers to. */
  public Set<PVariable> getAffectedVariables() {
    return affectedVariables;
  }

  protected static Set<PVariable> variables(Object... variables) {
    Set<PVariable> result = new LinkedHashSet<>();
    for (Object v : variables) {
      if (v instanceof PVariable) {
        result.add((PVariable) v);
      }
    }
    return result;
  }

  protected static Set<PVariable> variables(Tuple tuple, Object... more) {
    Set<PVariable> result = variables(tuple.getElements());
    result.addAll(variables(more));
    return result;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.toString(affectedVariables.toArray());
  }
}
