// Replacement for the query library: a rule of an event-driven transformation, written for this
// project from its callers.
package org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.runtime.emf.rules.ITransformationRule;

public class EventDrivenTransformationRule<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> implements ITransformationRule<Match, Matcher> {
  private final String name;
  private final IQuerySpecification<Matcher> precondition;
  private final RuleSpecification<Match> ruleSpecification;

  EventDrivenTransformationRule(String name, IQuerySpecification<Matcher> precondition, RuleSpecification<Match> ruleSpecification) {
    this.name = name;
    this.precondition = precondition;
    this.ruleSpecification = ruleSpecification;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public RuleSpecification<Match> getRuleSpecification() {
    return ruleSpecification;
  }

  @Override
  public IQuerySpecification<Matcher> getPrecondition() {
    return precondition;
  }

  @Override
  public EventFilter<? super Match> getFilter() {
    // Gives a new empty filter on each call, so every match of the precondition counts; in the
    // library the rule keeps the filter set on its builder instead.
    return ruleSpecification.createEmptyFilter();
  }

  @Override
  public Integer getPriority() {
    return 0;
  }
}
