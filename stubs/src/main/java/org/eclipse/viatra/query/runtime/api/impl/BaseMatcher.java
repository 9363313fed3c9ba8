// Replacement for the query library: the base of generated and generic matchers. Every query runs a
// fresh search (PatternSearch) over the engine's current model. Parameter arrays hold a value per
// parameter in order; null leaves the parameter free. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;

public abstract class BaseMatcher<Match extends IPatternMatch> implements ViatraQueryMatcher<Match> {
  protected final IQuerySpecification<?> querySpecification;
  private ViatraQueryEngine engine;

  protected BaseMatcher(IQuerySpecification<?> querySpecification) {
    this.querySpecification = querySpecification;
  }

  /** Called by the engine that hands this matcher out. */
  public void setEngine(ViatraQueryEngine engine) {
    this.engine = engine;
  }

  @Override
  public ViatraQueryEngine getEngine() {
    return engine;
  }

  @Override
  public List<String> getParameterNames() {
    return querySpecification.getParameterNames();
  }

  protected abstract Match tupleToMatch(Tuple t);

  protected abstract Match arrayToMatch(Object[] parameters);

  protected abstract Match arrayToMatchMutable(Object[] parameters);

  protected Object[] emptyArray() {
    return new Object[getParameterNames().size()];
  }

  private Collection<Tuple> search(Object[] parameters) {
    if (engine == null) {
      throw new IllegalStateException("Matcher of " + querySpecification.getFullyQualifiedName() + " is not attached to an engine");
    }
    return new PatternSearch(engine.getScope().getResourceSet()).matches(querySpecification.getInternalQueryRepresentation(), parameters);
  }

  protected Collection<Match> rawGetAllMatches(Object[] parameters) {
    List<Match> matches = new ArrayList<>();
    for (Tuple t : search(parameters)) {
      Match match = tupleToMatch(t);
      if (match != null) {
        matches.add(match);
      }
    }
    return matches;
  }

  /**
   * Each of the one-match, has-match and count calls here first builds the full list of matches
   * and then takes its first element, its emptiness or its size. The library instead asks its
   * query backend for just that answer.
   */
  protected Match rawGetOneArbitraryMatch(Object[] parameters) {
    Collection<Match> matches = rawGetAllMatches(parameters);
    return matches.isEmpty() ? null : matches.iterator().next();
  }

  protected boolean rawHasMatch(Object[] parameters) {
    return !rawGetAllMatches(parameters).isEmpty();
  }

  protected int rawCountMatches(Object[] parameters) {
    return rawGetAllMatches(parameters).size();
  }

  protected boolean rawForOneArbitraryMatch(Object[] parameters, Consumer<? super Match> processor) {
    Match match = rawGetOneArbitraryMatch(parameters);
    if (match == null) {
      return false;
    }
    processor.accept(match);
    return true;
  }

  /** Adds the value at the position of each match to the accumulator. */
  @SuppressWarnings("unchecked")
  protected <T> void rawAccumulateAllValues(int position, Object[] parameters, Set<T> accumulator) {
    for (Tuple t : search(parameters)) {
      accumulator.add((T) t.get(position));
    }
  }

  @Override
  public Collection<Match> getAllMatches() {
    return rawGetAllMatches(emptyArray());
  }

  @Override
  public Collection<Match> getAllMatches(Match partialMatch) {
    return rawGetAllMatches(partialMatch.toArray());
  }

  @Override
  public Match getOneArbitraryMatch() {
    return rawGetOneArbitraryMatch(emptyArray());
  }

  @Override
  public boolean hasMatch() {
    return rawHasMatch(emptyArray());
  }

  @Override
  public int countMatches() {
    return rawCountMatches(emptyArray());
  }

  @Override
  public void forEachMatch(Consumer<? super Match> processor) {
    rawGetAllMatches(emptyArray()).forEach(processor);
  }
}
