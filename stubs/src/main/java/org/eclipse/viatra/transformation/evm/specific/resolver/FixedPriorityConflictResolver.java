// Replacement for the query library: fires the activations of rules with a lower priority number
// first (a rule without a priority has 0), written for this project from its callers.
package org.eclipse.viatra.transformation.evm.specific.resolver;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.viatra.transformation.evm.api.Activation;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;
import org.eclipse.viatra.transformation.evm.api.resolver.ConflictResolver;

public class FixedPriorityConflictResolver implements ConflictResolver {
  private final Map<RuleSpecification<?>, Integer> priorities = new HashMap<>();

  public void setPriority(RuleSpecification<?> specification, int priority) {
    priorities.put(specification, priority);
  }

  protected int getPriority(RuleSpecification<?> specification) {
    return priorities.getOrDefault(specification, 0);
  }

  @Override
  public int compare(Activation<?> a, Activation<?> b) {
    return Integer.compare(getPriority(a.getRule()), getPriority(b.getRule()));
  }
}
