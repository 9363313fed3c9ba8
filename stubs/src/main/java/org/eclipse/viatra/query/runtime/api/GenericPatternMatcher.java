// Replacement for the query library: the matcher of a specification without generated classes,
// written for this project.
package org.eclipse.viatra.query.runtime.api;

import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public class GenericPatternMatcher extends BaseMatcher<GenericPatternMatch> {

  public GenericPatternMatcher(IQuerySpecification<? extends GenericPatternMatcher> specification) {
    super(specification);
  }

  @Override
  protected GenericPatternMatch tupleToMatch(Tuple t) {
    return new GenericPatternMatch(querySpecification, t.getElements(), false);
  }

  @Override
  protected GenericPatternMatch arrayToMatch(Object[] parameters) {
    return new GenericPatternMatch(querySpecification, parameters.clone(), false);
  }

  @Override
  protected GenericPatternMatch arrayToMatchMutable(Object[] parameters) {
    return new GenericPatternMatch(querySpecification, parameters.clone(), true);
  }
}
