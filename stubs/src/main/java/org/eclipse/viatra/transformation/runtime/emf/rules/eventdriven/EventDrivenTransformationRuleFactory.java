// Replacement for the query library: builds event-driven transformation rules: a precondition, an
// action per activation state and a life cycle (default: every state runs its action). Written for
// this project from its callers.
package org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.specific.Jobs;
import org.eclipse.viatra.transformation.evm.specific.Lifecycles;
import org.eclipse.viatra.transformation.evm.specific.Rules;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class EventDrivenTransformationRuleFactory {

  public EventDrivenTransformationRuleBuilder<IPatternMatch, ViatraQueryMatcher<IPatternMatch>> createRule() {
    return new EventDrivenTransformationRuleBuilder<>(null, null);
  }

  public static class EventDrivenTransformationRuleBuilder<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> {
    private String name;
    private final IQuerySpecification<Matcher> precondition;
    private final Set<Job<Match>> jobs = new LinkedHashSet<>();
    private ActivationLifeCycle lifeCycle = Lifecycles.getDefault(true, true);

    EventDrivenTransformationRuleBuilder(String name, IQuerySpecification<Matcher> precondition) {
      this.name = name;
      this.precondition = precondition;
    }

    public EventDrivenTransformationRuleBuilder<Match, Matcher> name(String ruleName) {
      this.name = ruleName;
      return this;
    }

    public <M extends IPatternMatch, MM extends ViatraQueryMatcher<M>> EventDrivenTransformationRuleBuilder<M, MM> precondition(IQuerySpecification<MM> specification) {
      return new EventDrivenTransformationRuleBuilder<>(name, specification);
    }

    public EventDrivenTransformationRuleBuilder<Match, Matcher> action(CRUDActivationStateEnum state, Consumer<Match> action) {
      jobs.add(Jobs.newStatelessJob(state, action::accept));
      return this;
    }

    public EventDrivenTransformationRuleBuilder<Match, Matcher> addLifeCycle(ActivationLifeCycle newLifeCycle) {
      this.lifeCycle = newLifeCycle;
      return this;
    }

    public EventDrivenTransformationRule<Match, Matcher> build() {
      String ruleName = name == null ? precondition.getFullyQualifiedName() : name;
      return new EventDrivenTransformationRule<>(ruleName, precondition, Rules.newMatcherRuleSpecification(precondition, lifeCycle, jobs, ruleName));
    }
  }
}
