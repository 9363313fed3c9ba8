// Replacement for the query library: rule specification factory, written for this project from its
// callers.
package org.eclipse.viatra.transformation.evm.specific;

import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;

/**
 * Builds a rule specification from the given precondition, life cycle, jobs and name, unchanged.
 */
public final class Rules {
  private Rules() {
  }

  public static <Match extends IPatternMatch> RuleSpecification<Match> newMatcherRuleSpecification(IQuerySpecification<?> precondition,
      ActivationLifeCycle lifeCycle, Set<Job<Match>> jobs, String name) {
    return new RuleSpecification<>(precondition, lifeCycle, jobs, name);
  }
}
