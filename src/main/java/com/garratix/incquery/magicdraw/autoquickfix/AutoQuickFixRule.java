/*
 * Holds a quick-fix rule and turns its list of match processors into a VIATRA rule specification.
 * The constructor wraps each action in a stateless job that fires only on the CREATED activation
 * state, then builds a matcher rule specification from the precondition query, life cycle, job set
 * and name. AutoQuickFixRuleBuilder creates instances, and the registry's updateRegisteredRules
 * later reads the specification, priority and filter when it adds the rule to the execution
 * schema. All fields are final and set once.
 */
package com.garratix.incquery.magicdraw.autoquickfix;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;
import org.eclipse.viatra.transformation.evm.api.Job;
import org.eclipse.viatra.transformation.evm.api.RuleSpecification;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.specific.Jobs;
import org.eclipse.viatra.transformation.evm.specific.Rules;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;
import org.eclipse.viatra.transformation.runtime.emf.rules.ITransformationRule;

/**
 * Data class to transfer the definition of a quick-fix rule to the registry.
 */
public final class AutoQuickFixRule<Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>>
        implements ITransformationRule<Match, Matcher> {

    private final String name;
    private final Integer priority;
    private final IQuerySpecification<Matcher> precondition;
    private final RuleSpecification<Match> ruleSpecification;
    private final EventFilter<? super Match> filter;

    /**
     * Constructs the transfer object and transforms the action classes into activation jobs.
     */
    AutoQuickFixRule(final String name, final IQuerySpecification<Matcher> precondition,
            final List<IMatchProcessor<Match>> actions, ActivationLifeCycle lifeCycle,
            final EventFilter<? super Match> filter, Integer priority) {
        this.name = name;
        this.priority = priority;
        // A hash set does not keep the order of the actions list, so the order in which jobs are
        // added does not follow the order they were given in.
        final Set<Job<Match>> jobs = Sets.newHashSet();
        for (final IMatchProcessor<Match> actionJob : actions) {
            // Binding each job to CREATED means an action runs when a match appears, not when it
            // changes or disappears.
            jobs.add(Jobs.newStatelessJob(CRUDActivationStateEnum.CREATED, actionJob));

        }
        this.precondition = precondition;
        // The rule's name is also used as the specification's name, and this specification object
        // is what the registry adds to and removes from the schema.
        this.ruleSpecification = Rules.newMatcherRuleSpecification(precondition, lifeCycle, jobs, name);
        this.filter = filter;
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
        if (filter == null) {
            // With no filter set, a new empty filter is made from the specification on each call
            // instead of returning null.
            return ruleSpecification.createEmptyFilter();
        }
        return filter;
    }

    @Override
    public Integer getPriority() {
        // Becomes the rule's priority in the registry's FixedPriorityConflictResolver; it can be
        // null if the builder was given null.
        return priority;
    }

}
