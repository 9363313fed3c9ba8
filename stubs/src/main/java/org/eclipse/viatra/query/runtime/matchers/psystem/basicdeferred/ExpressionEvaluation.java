// Replacement for the query library: a Java expression over bound body variables. With no output
// variable it is a check (the match stays only when the result is true); with one, the result is the
// value of the output variable. An exception or a null result means no match. Written for this
// project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;

public class ExpressionEvaluation extends PConstraint {
  private final IExpressionEvaluator evaluator;
  private final PVariable outputVariable;
  private final List<PVariable> inputVariables;

  public ExpressionEvaluation(PBody body, IExpressionEvaluator evaluator, PVariable outputVariable) {
    super(body, inputsAndOutput(body, evaluator, outputVariable));
    this.evaluator = evaluator;
    this.outputVariable = outputVariable;
    this.inputVariables = inputs(body, evaluator);
  }

  private static List<PVariable> inputs(PBody body, IExpressionEvaluator evaluator) {
    List<PVariable> result = new ArrayList<>();
    evaluator.getInputParameterNames().forEach(name -> result.add(body.getOrCreateVariableByName(name)));
    return result;
  }

  private static Set<PVariable> inputsAndOutput(PBody body, IExpressionEvaluator evaluator, PVariable outputVariable) {
    Set<PVariable> result = variables(inputs(body, evaluator).toArray());
    result.addAll(variables(outputVariable));
    return result;
  }

  public IExpressionEvaluator getEvaluator() {
    return evaluator;
  }

  /** The variable the result is bound to, or null for a check. */
  public PVariable getOutputVariable() {
    return outputVariable;
  }

  public List<PVariable> getInputVariables() {
    return inputVariables;
  }
}
