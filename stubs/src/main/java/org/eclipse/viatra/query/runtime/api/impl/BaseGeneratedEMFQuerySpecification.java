// Replacement for the query library: the base of generated query specifications; it wraps the
// pattern's PQuery. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public abstract class BaseGeneratedEMFQuerySpecification<Matcher extends ViatraQueryMatcher<? extends IPatternMatch>> implements IQuerySpecification<Matcher> {
  private final PQuery query;

  protected BaseGeneratedEMFQuerySpecification(PQuery query) {
    this.query = query;
  }

  /** Turns a failure of the lazy singleton's initialization into the exception callers get. */
  protected static ViatraQueryException processInitializerError(ExceptionInInitializerError err) {
    return new ViatraQueryException("Query specification could not be initialized", err.getCause());
  }

  /** Builds the pattern's bodies now, so that errors surface when the specification is made. */
  public void ensureInitializedInternal() {
    query.ensureInitialized();
  }

  @Override
  public PQuery getInternalQueryRepresentation() {
    return query;
  }

  @Override
  public String getFullyQualifiedName() {
    return query.getFullyQualifiedName();
  }

  @Override
  public List<String> getParameterNames() {
    return query.getParameterNames();
  }

  @Override
  public Matcher getMatcher(ViatraQueryEngine engine) {
    return engine.getMatcher(this);
  }

  /** The engine's matcher, as the generated code hands it out. */
  protected ViatraQueryMatcher<?> instantiate(ViatraQueryEngine engine) {
    return engine.getMatcher(this);
  }

  @Override
  public String toString() {
    return getFullyQualifiedName();
  }
}
