// Replacement for the query library: one activation to fire: a rule, a match of its precondition and
// the state the match is in. Written for this project.
package org.eclipse.viatra.transformation.evm.api;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class Activation<Match extends IPatternMatch> {
  private final RuleSpecification<Match> rule;
  private final Match match;
  private final CRUDActivationStateEnum state;

  Activation(RuleSpecification<Match> rule, Match match, CRUDActivationStateEnum state) {
    this.rule = rule;
    this.match = match;
    this.state = state;
  }

  public RuleSpecification<Match> getRule() {
    return rule;
  }

  public Match getMatch() {
    return match;
  }

  public CRUDActivationStateEnum getState() {
    return state;
  }

  @Override
  public String toString() {
    return rule + " " + state + " " + match;
  }
}
