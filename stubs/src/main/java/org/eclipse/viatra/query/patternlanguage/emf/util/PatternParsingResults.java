// Replacement for the query library: the outcome of parsing pattern definitions: a query
// specification per public pattern that parsed, in text order. Written for this project from its
// callers.
package org.eclipse.viatra.query.patternlanguage.emf.util;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public class PatternParsingResults {
  private final List<IQuerySpecification<?>> querySpecifications;

  PatternParsingResults(List<IQuerySpecification<?>> querySpecifications) {
    this.querySpecifications = Collections.unmodifiableList(querySpecifications);
  }

  public List<IQuerySpecification<?>> getQuerySpecifications() {
    return querySpecifications;
  }
}
