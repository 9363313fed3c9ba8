// Replacement for the query library: the matcher of one pattern on one engine; every call searches
// the engine's current model. A null in a partial match leaves that parameter free. Written for this
// project from its callers.
package org.eclipse.viatra.query.runtime.api;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

public interface ViatraQueryMatcher<Match extends IPatternMatch> {
  ViatraQueryEngine getEngine();

  List<String> getParameterNames();

  Collection<Match> getAllMatches();

  Collection<Match> getAllMatches(Match partialMatch);

  Match getOneArbitraryMatch();

  boolean hasMatch();

  int countMatches();

  void forEachMatch(Consumer<? super Match> processor);
}
