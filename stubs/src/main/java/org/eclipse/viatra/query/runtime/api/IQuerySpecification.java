// Replacement for the query library: the specification of a pattern, from which an engine makes its
// matcher, written for this project from its callers.
package org.eclipse.viatra.query.runtime.api;

import java.util.List;

import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public interface IQuerySpecification<Matcher extends ViatraQueryMatcher<? extends IPatternMatch>> {
  String getFullyQualifiedName();

  List<String> getParameterNames();

  PQuery getInternalQueryRepresentation();

  /** The matcher of this pattern on the engine (the engine's own, made on first request). */
  Matcher getMatcher(ViatraQueryEngine engine);

  /** A new matcher, not yet attached to an engine; the engine calls it once per specification. */
  ViatraQueryMatcher<?> instantiate();

  IPatternMatch newEmptyMatch();

  IPatternMatch newMatch(Object... parameters);
}
