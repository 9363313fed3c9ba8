// Replacement for the query library: the rules run on one query engine. Each execution compares the
// current matches of every rule's precondition with those it saw last: a new match is CREATED, a gone
// one DELETED, and one whose matched objects changed (their attributes and non-containment
// references) UPDATED. The activations fire in the conflict resolver's order, each only if it still
// holds when its turn comes, and their jobs run as the rule's life cycle allows. An execution
// requested while one runs is run after it, until nothing changes. Written for this project from its
// callers.
package org.eclipse.viatra.transformation.evm.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;
import org.eclipse.viatra.transformation.evm.api.event.EventFilter;
import org.eclipse.viatra.transformation.evm.api.resolver.ConflictResolver;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ExecutionSchema implements ScheduledExecution {
  private final ViatraQueryEngine engine;
  private final ConflictResolver conflictResolver;
  private final Map<RuleSpecification<?>, EventFilter> rules = new LinkedHashMap<>();
  /** Per rule, the matches seen last, each with the state of its matched objects then. */
  private final Map<RuleSpecification<?>, Map<IPatternMatch, List<Object>>> seen = new HashMap<>();
  private final Logger logger = ViatraQueryLoggingUtil.getLogger(ExecutionSchema.class);
  private final Scheduler scheduler;
  private boolean executing;
  private boolean requested;
  private boolean disposed;

  public ExecutionSchema(ViatraQueryEngine engine, Scheduler.ISchedulerFactory schedulerFactory, ConflictResolver conflictResolver) {
    this.engine = engine;
    this.conflictResolver = conflictResolver;
    this.scheduler = schedulerFactory.prepareScheduler(this);
  }

  public <Match extends IPatternMatch> void addRule(RuleSpecification<Match> specification, EventFilter<? super Match> filter) {
    rules.put(specification, filter);
    seen.put(specification, new HashMap<>());
  }

  /** Forgets the rule; true if it was in the schema. */
  public boolean removeRule(RuleSpecification<?> specification) {
    seen.remove(specification);
    return rules.remove(specification) != null;
  }

  /** Runs an execution now. */
  public void startUnscheduledExecution() {
    execute();
  }

  @Override
  public void execute() {
    if (executing) {
      requested = true;
      return;
    }
    executing = true;
    try {
      do {
        requested = false;
        List<Activation<?>> activations = new ArrayList<>();
        new ArrayList<>(rules.keySet()).forEach(rule -> collect((RuleSpecification) rule, activations));
        activations.sort(conflictResolver);
        for (Activation<?> activation : activations) {
          if (!disposed && rules.containsKey(activation.getRule()) && holds(activation)) {
            fire((Activation) activation);
          }
        }
      } while (requested && !disposed);
    } finally {
      executing = false;
    }
  }

  private ViatraQueryMatcher matcher(RuleSpecification<?> rule) {
    return engine.getMatcher(rule.getPrecondition());
  }

  private <Match extends IPatternMatch> void collect(RuleSpecification<Match> rule, List<Activation<?>> activations) {
    Map<IPatternMatch, List<Object>> last = seen.get(rule);
    Set<IPatternMatch> current = new HashSet<>();
    for (Object match : matcher(rule).getAllMatches()) {
      if (rules.get(rule).isProcessable(match)) {
        current.add((IPatternMatch) match);
        if (!last.containsKey(match)) {
          activations.add(new Activation<>(rule, (Match) match, CRUDActivationStateEnum.CREATED));
        } else if (!last.get(match).equals(snapshot((IPatternMatch) match))) {
          activations.add(new Activation<>(rule, (Match) match, CRUDActivationStateEnum.UPDATED));
        }
      }
    }
    for (IPatternMatch match : last.keySet()) {
      if (!current.contains(match)) {
        activations.add(new Activation<>(rule, (Match) match, CRUDActivationStateEnum.DELETED));
      }
    }
  }

  /** Whether the match still is (or for DELETED, still is not) a match of the rule's precondition. */
  private boolean holds(Activation<?> activation) {
    boolean present = matcher(activation.getRule()).getAllMatches(activation.getMatch()).contains(activation.getMatch())
        && rules.get(activation.getRule()).isProcessable(activation.getMatch());
    return present != (activation.getState() == CRUDActivationStateEnum.DELETED);
  }

  private <Match extends IPatternMatch> void fire(Activation<Match> activation) {
    try {
      activation.getRule().fire(activation.getState(), activation.getMatch());
    } catch (RuntimeException e) {
      logger.error("Job of rule " + activation.getRule() + " failed on " + activation.getMatch(), e);
    }
    Map<IPatternMatch, List<Object>> last = seen.get(activation.getRule());
    if (last != null && activation.getState() == CRUDActivationStateEnum.DELETED) {
      last.remove(activation.getMatch());
    } else if (last != null) {
      last.put(activation.getMatch(), snapshot(activation.getMatch()));
    }
  }

  /** The values of the matched objects' attributes and non-containment references, per object. */
  private static List<Object> snapshot(IPatternMatch match) {
    List<Object> result = new ArrayList<>();
    for (Object value : match.toArray()) {
      if (value instanceof EObject) {
        for (EStructuralFeature feature : ((EObject) value).eClass().getEAllStructuralFeatures()) {
          if (!(feature instanceof EReference) || !((EReference) feature).isContainment() && !((EReference) feature).isContainer()) {
            Object featureValue = ((EObject) value).eGet(feature);
            result.add(feature.isMany() ? new ArrayList<>((List<?>) featureValue) : featureValue);
          }
        }
      }
    }
    return result;
  }

  /** Stops the execution: its scheduler is disposed and no job runs any more. */
  public void dispose() {
    disposed = true;
    scheduler.dispose();
    rules.clear();
    seen.clear();
  }

  public Logger getLogger() {
    return logger;
  }
}
