// Replacement for the query library: a check or computed value of a pattern body (see
// ExpressionEvaluation), written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem;

public interface IExpressionEvaluator {
  String getShortDescription();

  /** The names of the body variables the expression reads. */
  Iterable<String> getInputParameterNames();

  Object evaluateExpression(IValueProvider provider) throws Exception;
}
