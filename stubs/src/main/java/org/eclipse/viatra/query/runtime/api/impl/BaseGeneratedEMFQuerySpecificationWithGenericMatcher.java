// Replacement for the query library: a query specification without generated match and matcher
// classes; its matches are GenericPatternMatch and its matcher a GenericPatternMatcher. Written for
// this project from its callers. A specification built at run time (e.g. from parsed pattern text)
// is an (anonymous) subclass of this one around its own PQuery.
package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.viatra.query.runtime.api.GenericPatternMatch;
import org.eclipse.viatra.query.runtime.api.GenericPatternMatcher;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public abstract class BaseGeneratedEMFQuerySpecificationWithGenericMatcher extends BaseGeneratedEMFQuerySpecification<GenericPatternMatcher> {

  protected BaseGeneratedEMFQuerySpecificationWithGenericMatcher(PQuery query) {
    super(query);
  }

  @Override
  public GenericPatternMatcher instantiate() {
    return new GenericPatternMatcher(this);
  }

  @Override
  public GenericPatternMatch newEmptyMatch() {
    return new GenericPatternMatch(this, new Object[getParameterNames().size()], true);
  }

  @Override
  public GenericPatternMatch newMatch(Object... parameters) {
    return new GenericPatternMatch(this, parameters.clone(), false);
  }
}
