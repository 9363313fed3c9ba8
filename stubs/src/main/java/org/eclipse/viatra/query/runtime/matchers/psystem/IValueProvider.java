// Replacement for the query library: gives an expression evaluator the values of the variables it
// reads, written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem;

public interface IValueProvider {
  Object getValue(String variableName);
}
