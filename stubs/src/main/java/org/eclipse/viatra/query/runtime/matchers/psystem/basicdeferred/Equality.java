// Replacement for the query library: the constraint "the two variables have equal values" (==), written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

public class Equality extends PConstraint {
  private final PVariable who;
  private final PVariable withWhom;

  public Equality(PBody body, PVariable who, PVariable withWhom) {
    super(body, variables(who, withWhom));
    this.who = who;
    this.withWhom = withWhom;
  }

  public PVariable getWho() {
    return who;
  }

  public PVariable getWithWhom() {
    return withWhom;
  }
}
