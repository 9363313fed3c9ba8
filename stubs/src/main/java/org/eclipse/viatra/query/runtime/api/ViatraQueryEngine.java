// Replacement for the query library: a query engine over an EMF scope; it keeps one matcher per query
// specification and tells its update-complete listeners after each change of the model. Written for
// this project from its callers (see AdvancedViatraQueryEngine for the implementation).
package org.eclipse.viatra.query.runtime.api;

import org.eclipse.viatra.query.runtime.emf.EMFScope;

public abstract class ViatraQueryEngine {
  public abstract EMFScope getScope();

  /** The engine's matcher of the specification, made on first request. */
  public abstract <Matcher extends ViatraQueryMatcher<? extends IPatternMatch>> Matcher getMatcher(IQuerySpecification<Matcher> querySpecification);

  /** The engine's matcher of the specification, or null if none was requested yet. */
  public abstract <Matcher extends ViatraQueryMatcher<? extends IPatternMatch>> Matcher getExistingMatcher(IQuerySpecification<Matcher> querySpecification);

  /** The listener runs after each change of the model in the scope. */
  public abstract void addUpdateCompleteListener(Runnable listener);

  public abstract void removeUpdateCompleteListener(Runnable listener);
}
