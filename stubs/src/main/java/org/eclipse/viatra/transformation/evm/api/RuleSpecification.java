// Replacement for the query library: a rule: its precondition pattern (each match is an activation),
// its life cycle and its jobs per activation state. Written for this project from its callers.
package org.eclipse.viatra.transformation.evm.api;

import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class RuleSpecification<Match extends IPatternMatch> {
  private final IQuerySpecification<?> precondition;
  private final ActivationLifeCycle lifeCycle;
  private final Set<Job<Match>> jobs;
  private final String name;

  public RuleSpecification(IQuerySpecification<?> precondition, ActivationLifeCycle lifeCycle, Set<Job<Match>> jobs, String name) {
    this.precondition = precondition;
    this.lifeCycle = lifeCycle;
    this.jobs = jobs;
    this.name = name;
  }

  public IQuerySpecification<?> getPrecondition() {
    return precondition;
  }

  /** A filter that accepts every match. */
  public EventFilter<Match> createEmptyFilter() {
    return match -> true;
  }

  /** Runs the jobs of the state on the match, if the life cycle lets the state run jobs. */
  void fire(CRUDActivationStateEnum state, Match match) {
    if (lifeCycle.isEnabled(state)) {
      for (Job<Match> job : jobs) {
        if (job.getActivationState() == state) {
          job.execute(match);
        }
      }
    }
  }

  @Override
  public String toString() {
    return name;
  }
}
