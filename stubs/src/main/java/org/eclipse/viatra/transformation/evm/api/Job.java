// Replacement for the query library: what a rule does with a match in one activation state, written
// for this project from its callers.
package org.eclipse.viatra.transformation.evm.api;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class Job<Match> {
  private final CRUDActivationStateEnum activationState;
  private final IMatchProcessor<Match> processor;

  public Job(CRUDActivationStateEnum activationState, IMatchProcessor<Match> processor) {
    this.activationState = activationState;
    this.processor = processor;
  }

  public CRUDActivationStateEnum getActivationState() {
    return activationState;
  }

  public void execute(Match match) {
    processor.process(match);
  }
}
