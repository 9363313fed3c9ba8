/*
 * Fluent builder for AutoQuickFixRule, obtained from
 * AutoQuickFixRuleRegistry.createRuleForPattern. The rule name is the precondition's fully
 * qualified name, the priority defaults to 1, actions are collected in call order, and a filter
 * can be set at most once. buildAndRegister checks that there is at least one action, builds the
 * rule with the default life cycle and adds it to the registry's pending set. The rule only starts
 * running after updateRegisteredRules is called on the registry.
 */
package com.garratix.incquery.magicdraw.autoquickfix;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.specific.Lifecycles;

public class AutoQuickFixRuleBuilder<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> {

    private final AutoQuickFixRuleRegistry autoQuickFixRuleRegistry;
    private final String name;
    private final IQuerySpecification<Matcher> precondition;
    /**
     * Used when priority() is never called; priority() does not check its argument, so null is
     * accepted.
     */
    private Integer priority = 1;
    private EventFilter<? super Match> filter;
    private List<IMatchProcessor<Match>> appearedActions = Lists.newArrayList();

    
    
    AutoQuickFixRuleBuilder(AutoQuickFixRuleRegistry autoQuickFixRuleRegistry,
            IQuerySpecification<Matcher> precondition) {
        this.autoQuickFixRuleRegistry = autoQuickFixRuleRegistry;
        this.precondition = precondition;
        this.name = precondition.getFullyQualifiedName();
    }

    public AutoQuickFixRuleBuilder<Match, Matcher> priority(Integer newPriority) {
        this.priority = newPriority;
        return this;
    }

    public AutoQuickFixRuleBuilder<Match, Matcher> action(IMatchProcessor<Match> newAction) {
        appearedActions.add(newAction);
        return this;
    }

    public AutoQuickFixRuleBuilder<Match, Matcher> filter(EventFilter<? super Match> filter) {
        // Throws IllegalStateException if a non-null filter was already set; after filter(null)
        // the field is still null, so one more call is still allowed.
        Preconditions.checkState(this.filter == null, "Filter was already set previously.");
        this.filter = filter;
        return this;
    }
    
    public AutoQuickFixRule<Match, Matcher> buildAndRegister() {
        // A rule without actions throws IllegalStateException and is neither built nor registered.
        Preconditions.checkState(!appearedActions.isEmpty(), "The rule has no actions added.");

        ActivationLifeCycle lifeCycle = Lifecycles.getDefault(false, false);
        // The constructor copies the actions into jobs right away, so calling action() after this
        // does not change the returned rule.
        AutoQuickFixRule<Match, Matcher> newRule = new AutoQuickFixRule<Match, Matcher>(name, precondition, appearedActions, lifeCycle,
            filter, priority);

        // The rule goes into the registry's pending set, which updateRegisteredRules empties after
        // adding each rule to the execution schema.
        autoQuickFixRuleRegistry.addedRules.add(newRule);
        return newRule;
    }

}
