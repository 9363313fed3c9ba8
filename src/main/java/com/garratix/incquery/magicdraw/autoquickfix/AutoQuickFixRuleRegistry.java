package com.garratix.incquery.magicdraw.autoquickfix;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.autoquickfix.internal.AutoQuickFixTransformation;
import com.nomagic.magicdraw.core.Project;

import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.transformation.evm.api.ExecutionSchema;
import org.eclipse.viatra.transformation.evm.specific.resolver.FixedPriorityConflictResolver;

/**
 * Registry for {@link AutoQuickFixRule}s.
 *
 * <p>To construct a new rule use {@link #createRuleForPattern} then use {@link #updateRegisteredRules} which will
 * register the collected rules and start their execution.</p>
 *
 */
public class AutoQuickFixRuleRegistry extends AdapterImpl {

    private final Project project;
    private final AutoQuickFixTransformation transformation;
    /**
     * Rules queued by builders but not yet registered. Package-private so the builder can add to
     * it, and emptied by updateRegisteredRules.
     */
    Set<AutoQuickFixRule> addedRules = Sets.newHashSet();

    private AutoQuickFixRuleRegistry(final Project project) {
        this.project = project;
        this.transformation = AutoQuickFixTransformation.getOrCreateTransformation(project);
    }

    public static AutoQuickFixRuleRegistry forProject(final Project project) {
        // There is one registry per project, kept as an adapter on the project model. Repeated
        // calls return the instance found here instead of creating another.
        Optional<Adapter> existingAdapterOptional = project.getModel().eAdapters().stream()
                .filter(adapter -> adapter instanceof AutoQuickFixRuleRegistry).findAny();
        if (existingAdapterOptional.isPresent()) {
            return (AutoQuickFixRuleRegistry) existingAdapterOptional.get();
        }

        AutoQuickFixRuleRegistry newRegistry = new AutoQuickFixRuleRegistry(project);
        // Attaching the new registry is what lets later forProject calls find it.
        project.getModel().eAdapters().add(newRegistry);
        return newRegistry;
    }

    /**
     * Creates a new builder for an {@link AutoQuickFixRule}.
     *
     * @param specification the precondition pattern of the rule.
     * @return the new builder instance.
     */
    public <Match extends IPatternMatch, Matcher extends ViatraQueryMatcher<Match>> AutoQuickFixRuleBuilder<Match, Matcher> createRuleForPattern(
            IQuerySpecification<Matcher> specification) {
        AutoQuickFixRuleBuilder<Match, Matcher> ruleBuilder = new AutoQuickFixRuleBuilder<Match, Matcher>(this,
                specification);
        return ruleBuilder;
    }

    /**
     * Commands the transformation system to register the new rules.
     */
    public void updateRegisteredRules() {
        final ExecutionSchema executionSchema = transformation.getExecutionSchema();
        final FixedPriorityConflictResolver conflictResolver = transformation.getConflictResolver();
        for (final AutoQuickFixRule rule : addedRules) {
            // A previous registration of the same rule specification is removed
            executionSchema.removeRule(rule.getRuleSpecification());
            // The priority is handed to the conflict resolver before the rule is added back to the
            // schema.
            conflictResolver.setPriority(rule.getRuleSpecification(), rule.getPriority());
            executionSchema.addRule(rule.getRuleSpecification(), rule.getFilter());
        }
        // Emptying the queue means a later call handles only the rules built since this one.
        addedRules.clear();
        // Execution starts only after every queued rule has been added.
        executionSchema.startUnscheduledExecution();
    }

    /**
     * Removes a rule from this registry and from the execution schema.
     *
     * @param rule rule instance to be unregistered.
     * @return {@code true} only if the rule was registered before.
     */
    public boolean removeRule(final AutoQuickFixRule rule) {
        // The rule is also dropped from the queue, so a later update will not add it again. The
        // return value reflects only the execution schema.
        addedRules.remove(rule);
        return transformation.getExecutionSchema().removeRule(rule.getRuleSpecification());
    }
}
