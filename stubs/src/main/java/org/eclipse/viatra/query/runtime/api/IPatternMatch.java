// Replacement for the query library: one match of a pattern, its values by parameter position and
// name, written for this project from its callers.
package org.eclipse.viatra.query.runtime.api;

import java.util.List;

public interface IPatternMatch {
  IQuerySpecification<?> specification();

  String patternName();

  List<String> parameterNames();

  Object get(String parameterName);

  Object get(int position);

  boolean set(String parameterName, Object newValue);

  Object[] toArray();

  boolean isMutable();

  IPatternMatch toImmutable();

  String prettyPrint();
}
