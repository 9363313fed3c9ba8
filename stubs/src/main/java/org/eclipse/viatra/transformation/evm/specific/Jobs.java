// Replacement for the query library: job factory, written for this project from its callers.
package org.eclipse.viatra.transformation.evm.specific;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public final class Jobs {
  private Jobs() {
  }

  /** A job that runs the processor on the match of each activation in the state. */
  public static <Match> Job<Match> newStatelessJob(CRUDActivationStateEnum state, IMatchProcessor<Match> processor) {
    return new Job<>(state, processor);
  }
}
