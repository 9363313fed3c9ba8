// Replacement for the query library: the engine's evaluator, written for this project. One search
// answers one matcher request over the current model of a ResourceSet: each body of the pattern is
// evaluated by backtracking over its constraints in an order planned for the parameters given bound
// (cheapest enumeration next, every check as soon as its variables are bound), and the matches of the
// bodies are united into a set. The search keeps, for its own lifetime only, the instances of the
// classes it met, the sources of feature values, the matches of called patterns and the plan of each
// body for each set of parameters given bound.
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.AggregatorConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

final class PatternSearch {
  private static final int UNPLANNABLE = Integer.MAX_VALUE / 4;

  private final ResourceSet resourceSet;
  private Map<EClass, List<EObject>> objectsByExactClass;
  private final Map<EClass, List<EObject>> instances = new HashMap<>();
  private final Map<EStructuralFeature, Map<Object, List<EObject>>> sourcesByValue = new HashMap<>();
  private final Map<List<Object>, Set<Tuple>> matches = new HashMap<>();
  private final Map<PQuery, Integer> sizes = new HashMap<>();
  private final Map<List<Object>, List<PConstraint>> plans = new HashMap<>();

  PatternSearch(ResourceSet resourceSet) {
    this.resourceSet = resourceSet;
  }

  /** The matches of the query with the given parameter values (null: free). */
  Set<Tuple> matches(PQuery query, Object[] parameters) {
    List<Object> key = new ArrayList<>();
    key.add(query);
    key.addAll(Arrays.asList(parameters));
    Set<Tuple> result = matches.get(key);
    if (result == null) {
      result = new LinkedHashSet<>();
      for (PBody body : query.getContainedBodies()) {
        new BodySearch(body, parameters, result).run();
      }
      matches.put(key, result);
    }
    return result;
  }

  /** The number of all matches of the query, or UNPLANNABLE if it cannot be evaluated unbound. */
  private int size(PQuery query) {
    Integer size = sizes.get(query);
    if (size == null) {
      try {
        size = matches(query, new Object[query.getParameters().size()]).size();
      } catch (PlanningException e) {
        size = UNPLANNABLE;
      }
      sizes.put(query, size);
    }
    return size;
  }

  private List<EObject> instances(EClass eClass) {
    if (objectsByExactClass == null) {
      objectsByExactClass = new HashMap<>();
      for (Resource resource : new ArrayList<>(resourceSet.getResources())) {
        resource.getAllContents().forEachRemaining(o -> objectsByExactClass.computeIfAbsent(o.eClass(), c -> new ArrayList<>()).add(o));
      }
    }
    return instances.computeIfAbsent(eClass, c -> {
      List<EObject> result = new ArrayList<>();
      objectsByExactClass.forEach((exact, objects) -> {
        if (c.isSuperTypeOf(exact)) {
          result.addAll(objects);
        }
      });
      return result;
    });
  }

  private static Collection<?> values(EObject source, EStructuralFeature feature) {
    if (!feature.getEContainingClass().isSuperTypeOf(source.eClass())) {
      return Collections.emptyList();
    }
    Object value = source.eGet(feature);
    if (feature.isMany()) {
      return (Collection<?>) value;
    }
    return value == null ? Collections.emptyList() : Collections.singletonList(value);
  }

  private List<EObject> sources(EStructuralFeature feature, Object value) {
    Map<Object, List<EObject>> index = sourcesByValue.computeIfAbsent(feature, f -> {
      Map<Object, List<EObject>> result = new HashMap<>();
      for (EObject source : instances(f.getEContainingClass())) {
        for (Object v : values(source, f)) {
          result.computeIfAbsent(v, x -> new ArrayList<>()).add(source);
        }
      }
      return result;
    });
    return index.getOrDefault(value, Collections.emptyList());
  }

  private boolean isInstance(IInputKey key, Object value) {
    if (key instanceof EClassTransitiveInstancesKey) {
      // only objects in the scope's resources are instances, not those deleted from the model
      return value instanceof EObject && ((EObject) value).eResource() != null && ((EObject) value).eResource().getResourceSet() == resourceSet
          && ((EClassTransitiveInstancesKey) key).getEmfKey().isSuperTypeOf(((EObject) value).eClass());
    }
    if (key instanceof EDataTypeInSlotsKey) {
      return ((EDataTypeInSlotsKey) key).getEmfKey().isInstance(value);
    }
    if (key instanceof JavaTransitiveInstancesKey) {
      return EcoreUtil.wrapperClassFor(((JavaTransitiveInstancesKey) key).getInstanceClass()).isInstance(value);
    }
    throw new IllegalArgumentException("Unary type key expected: " + key);
  }

  /** The nodes reachable from the start in one or more steps of the binary query. */
  private Set<Object> reachable(PQuery step, Object start, boolean forward) {
    Set<Object> reached = new LinkedHashSet<>();
    Deque<Object> todo = new ArrayDeque<>(Collections.singleton(start));
    while (!todo.isEmpty()) {
      Object node = todo.poll();
      for (Tuple t : matches(step, forward ? new Object[] {node, null} : new Object[] {null, node})) {
        Object next = t.get(forward ? 1 : 0);
        if (reached.add(next)) {
          todo.add(next);
        }
      }
    }
    return reached;
  }

  /** A body whose constraints cannot all be evaluated with the parameters given. */
  private static final class PlanningException extends ViatraQueryException {
    private static final long serialVersionUID = 1L;

    PlanningException(String message) {
      super(message, null);
    }
  }

  /** The search of one body with one set of given parameter values. */
  private final class BodySearch {
    private final PBody body;
    private final Set<Tuple> result;
    private final Map<PVariable, Integer> slots = new IdentityHashMap<>();
    private final Map<PVariable, Integer> occurrences = new IdentityHashMap<>();
    private final Object[] values;
    private List<PConstraint> plan;
    private boolean consistent = true;

    BodySearch(PBody body, Object[] parameters, Set<Tuple> result) {
      this.body = body;
      this.result = result;
      for (PVariable v : body.getAllVariables()) {
        slots.put(v, slots.size());
      }
      values = new Object[slots.size()];
      List<ExportedParameter> exported = body.getSymbolicParameters();
      for (int i = 0; i < parameters.length; i++) {
        if (parameters[i] != null) {
          int slot = slot(exported.get(i).getParameterVariable());
          consistent &= values[slot] == null || values[slot].equals(parameters[i]);
          values[slot] = parameters[i];
        }
      }
      List<Object> planKey = new ArrayList<>(Collections.singleton(body));
      for (Object value : values) {
        planKey.add(value != null);
      }
      // not computeIfAbsent: planning may search called patterns, whose bodies are planned too
      plan = plans.get(planKey);
      if (plan == null) {
        plan = new ArrayList<>();
        plan();
        plans.put(planKey, plan);
      }
    }

    private int slot(Object variable) {
      return slots.get(variable);
    }

    private boolean bound(Object variable) {
      return values[slot(variable)] != null;
    }

    /** A variable of a call that occurs in no other constraint is free in the call. */
    private boolean local(PVariable variable) {
      return occurrences.get(variable) == 1;
    }

    private Object[] callArguments(Tuple tuple) {
      Object[] arguments = new Object[tuple.getSize()];
      for (int i = 0; i < arguments.length; i++) {
        arguments[i] = values[slot(tuple.get(i))];
      }
      return arguments;
    }

    // ---- planning: the bound state of each variable after each step does not depend on the values

    private void plan() {
      for (PConstraint c : body.getConstraints()) {
        c.getAffectedVariables().forEach(v -> occurrences.merge(v, 1, Integer::sum));
      }
      List<PConstraint> remaining = new ArrayList<>(body.getConstraints());
      remaining.removeIf(c -> c instanceof ExportedParameter);
      Object[] initial = values.clone();
      while (!remaining.isEmpty()) {
        PConstraint best = null;
        int bestCost = Integer.MAX_VALUE;
        for (PConstraint c : remaining) {
          int cost = cost(c);
          if (cost < bestCost) {
            best = c;
            bestCost = cost;
          }
        }
        if (best == null) {
          throw new PlanningException("Pattern " + body.getPattern().getFullyQualifiedName() + ": cannot evaluate " + remaining);
        }
        plan.add(best);
        remaining.remove(best);
        for (PVariable v : best.getAffectedVariables()) {
          if (!bound(v) && !(isCall(best) && local(v))) {
            values[slot(v)] = Boolean.TRUE;
          }
        }
      }
      for (ExportedParameter p : body.getSymbolicParameters()) {
        if (!bound(p.getParameterVariable())) {
          throw new PlanningException("Pattern " + body.getPattern().getFullyQualifiedName() + ": parameter " + p.getParameterVariable() + " is not bound by any constraint");
        }
      }
      System.arraycopy(initial, 0, values, 0, values.length);
    }

    private boolean isCall(PConstraint c) {
      return c instanceof NegativePatternCall || c instanceof PatternMatchCounter || c instanceof AggregatorConstraint;
    }

    /** The estimated number of branches the constraint opens, or MAX_VALUE if it cannot run yet. */
    private int cost(PConstraint c) {
      boolean allBound = c.getAffectedVariables().stream().allMatch(v -> bound(v) || (isCall(c) && local(v)));
      if (c instanceof TypeConstraint && ((TypeConstraint) c).getVariablesTuple().getSize() == 2) {
        Tuple vars = ((TypeConstraint) c).getVariablesTuple();
        EStructuralFeature feature = ((EStructuralFeatureInstancesKey) ((TypeConstraint) c).getSupplierKey()).getEmfKey();
        return allBound ? 0 : bound(vars.get(0)) ? 2 : bound(vars.get(1)) ? 3 : 2 * instances(feature.getEContainingClass()).size() + 1;
      }
      if (allBound) {
        return 0;
      }
      // Only class types are enumerated here. A unary data type constraint on an unbound variable
      // therefore waits until another constraint binds that variable, and if none does, planning
      // throws a PlanningException. The library, by contrast, can enumerate the values of a data
      // type that are held in model slots.
      if (c instanceof TypeConstraint && ((TypeConstraint) c).getSupplierKey() instanceof EClassTransitiveInstancesKey) {
        return instances(((EClassTransitiveInstancesKey) ((TypeConstraint) c).getSupplierKey()).getEmfKey()).size();
      }
      if (c instanceof ConstantValue) {
        return 1;
      }
      if (c instanceof Equality) {
        return bound(((Equality) c).getWho()) || bound(((Equality) c).getWithWhom()) ? 1 : Integer.MAX_VALUE;
      }
      if (c instanceof PositivePatternCall) {
        Tuple vars = ((PositivePatternCall) c).getActualParametersTuple();
        boolean someBound = Arrays.stream(vars.getElements()).anyMatch(this::bound);
        return someBound ? 3 : size(((PositivePatternCall) c).getReferredQuery()) + 1;
      }
      if (c instanceof BinaryTransitiveClosure) {
        Tuple vars = ((BinaryTransitiveClosure) c).getActualParametersTuple();
        return bound(vars.get(0)) || bound(vars.get(1)) ? 4 : 2 * size(((BinaryTransitiveClosure) c).getReferredQuery()) + 1;
      }
      if (c instanceof ExpressionEvaluation) {
        ExpressionEvaluation e = (ExpressionEvaluation) c;
        return e.getOutputVariable() != null && e.getInputVariables().stream().allMatch(this::bound) ? 1 : Integer.MAX_VALUE;
      }
      if (c instanceof PatternMatchCounter || c instanceof AggregatorConstraint) {
        PVariable resultVariable = c instanceof PatternMatchCounter ? ((PatternMatchCounter) c).getResultVariable() : ((AggregatorConstraint) c).getResultVariable();
        return c.getAffectedVariables().stream().allMatch(v -> v == resultVariable || bound(v) || local(v)) ? 1 : Integer.MAX_VALUE;
      }
      // the checks (data type and Java type filters, inequality, negative call) wait for their variables
      return Integer.MAX_VALUE;
    }

    // ---- execution

    void run() {
      if (consistent) {
        step(0);
      }
    }

    private void step(int index) {
      if (index == plan.size()) {
        result.add(Tuples.flatTupleOf(body.getSymbolicParameters().stream().map(p -> values[slot(p.getParameterVariable())]).toArray()));
        return;
      }
      Runnable next = () -> step(index + 1);
      PConstraint c = plan.get(index);
      if (c instanceof TypeConstraint || c instanceof TypeFilterConstraint) {
        Tuple vars = c instanceof TypeConstraint ? ((TypeConstraint) c).getVariablesTuple() : ((TypeFilterConstraint) c).getVariablesTuple();
        IInputKey key = c instanceof TypeConstraint ? ((TypeConstraint) c).getSupplierKey() : ((TypeFilterConstraint) c).getInputKey();
        if (vars.getSize() == 2) {
          feature(vars, ((EStructuralFeatureInstancesKey) key).getEmfKey(), next);
        } else if (bound(vars.get(0))) {
          if (isInstance(key, values[slot(vars.get(0))])) {
            next.run();
          }
        } else {
          for (EObject o : instances(((EClassTransitiveInstancesKey) key).getEmfKey())) {
            bind(vars.get(0), o, next);
          }
        }
      } else if (c instanceof ConstantValue) {
        bind(((ConstantValue) c).getVariable(), ((ConstantValue) c).getSupplierKey(), next);
      } else if (c instanceof Equality) {
        Equality e = (Equality) c;
        if (bound(e.getWho())) {
          bind(e.getWithWhom(), values[slot(e.getWho())], next);
        } else {
          bind(e.getWho(), values[slot(e.getWithWhom())], next);
        }
      } else if (c instanceof Inequality) {
        if (!values[slot(((Inequality) c).getWho())].equals(values[slot(((Inequality) c).getWithWhom())])) {
          next.run();
        }
      } else if (c instanceof PositivePatternCall) {
        Tuple vars = ((PositivePatternCall) c).getActualParametersTuple();
        for (Tuple t : matches(((PositivePatternCall) c).getReferredQuery(), callArguments(vars))) {
          bindAll(vars, t.getElements(), 0, next);
        }
      } else if (c instanceof NegativePatternCall) {
        if (matches(((NegativePatternCall) c).getReferredQuery(), callArguments(((NegativePatternCall) c).getActualParametersTuple())).isEmpty()) {
          next.run();
        }
      } else if (c instanceof BinaryTransitiveClosure) {
        closure(((BinaryTransitiveClosure) c).getActualParametersTuple(), ((BinaryTransitiveClosure) c).getReferredQuery(), next);
      } else if (c instanceof PatternMatchCounter) {
        PatternMatchCounter counter = (PatternMatchCounter) c;
        bind(counter.getResultVariable(), matches(counter.getReferredQuery(), callArguments(counter.getActualParametersTuple())).size(), next);
      } else if (c instanceof AggregatorConstraint) {
        AggregatorConstraint a = (AggregatorConstraint) c;
        Set<Tuple> found = matches(a.getReferredQuery(), callArguments(a.getActualParametersTuple()));
        Object aggregate = a.getAggregator().aggregate(found.stream().map(t -> t.get(a.getAggregatedColumn())));
        if (aggregate != null) {
          bind(a.getResultVariable(), aggregate, next);
        }
      } else if (c instanceof ExpressionEvaluation) {
        expression((ExpressionEvaluation) c, next);
      } else {
        throw new IllegalStateException("Unknown constraint " + c);
      }
    }

    private void bind(Object variable, Object value, Runnable next) {
      int slot = slot(variable);
      if (values[slot] == null) {
        values[slot] = value;
        next.run();
        values[slot] = null;
      } else if (values[slot].equals(value)) {
        next.run();
      }
    }

    private void bindAll(Tuple vars, Object[] tupleValues, int index, Runnable next) {
      if (index == tupleValues.length) {
        next.run();
      } else {
        bind(vars.get(index), tupleValues[index], () -> bindAll(vars, tupleValues, index + 1, next));
      }
    }

    private void feature(Tuple vars, EStructuralFeature feature, Runnable next) {
      Object source = values[slot(vars.get(0))];
      if (source != null) {
        if (source instanceof EObject) {
          for (Object value : new ArrayList<>(values((EObject) source, feature))) {
            bind(vars.get(1), value, next);
          }
        }
      } else if (bound(vars.get(1))) {
        for (EObject s : sources(feature, values[slot(vars.get(1))])) {
          bind(vars.get(0), s, next);
        }
      } else {
        for (EObject s : instances(feature.getEContainingClass())) {
          for (Object value : new ArrayList<>(values(s, feature))) {
            bindAll(vars, new Object[] {s, value}, 0, next);
          }
        }
      }
    }

    private void closure(Tuple vars, PQuery step, Runnable next) {
      Object from = values[slot(vars.get(0))];
      Object to = values[slot(vars.get(1))];
      if (from != null) {
        for (Object reached : reachable(step, from, true)) {
          bind(vars.get(1), reached, next);
        }
      } else if (to != null) {
        for (Object reached : reachable(step, to, false)) {
          bind(vars.get(0), reached, next);
        }
      } else {
        Set<Object> starts = new LinkedHashSet<>();
        matches(step, new Object[2]).forEach(t -> starts.add(t.get(0)));
        for (Object start : starts) {
          for (Object reached : reachable(step, start, true)) {
            bindAll(vars, new Object[] {start, reached}, 0, next);
          }
        }
      }
    }

    private void expression(ExpressionEvaluation e, Runnable next) {
      Map<String, Object> inputs = new HashMap<>();
      e.getInputVariables().forEach(v -> inputs.put(v.getName(), values[slot(v)]));
      Object value;
      try {
        value = e.getEvaluator().evaluateExpression(inputs::get);
      } catch (Exception ex) {
        return;
      }
      if (e.getOutputVariable() == null) {
        if (Boolean.TRUE.equals(value)) {
          next.run();
        }
      } else if (value != null) {
        bind(e.getOutputVariable(), value, next);
      }
    }
  }
}
