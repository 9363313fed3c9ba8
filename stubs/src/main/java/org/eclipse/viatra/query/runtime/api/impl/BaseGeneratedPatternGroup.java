// Replacement for the query library: a group of query specifications, written for this project from
// its callers.
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

public abstract class BaseGeneratedPatternGroup {
  protected final Set<IQuerySpecification<?>> querySpecifications = new LinkedHashSet<>();

  public Set<IQuerySpecification<?>> getSpecifications() {
    return Collections.unmodifiableSet(querySpecifications);
  }

  /** Makes the engine's matcher of every specification of the group. */
  public void prepare(ViatraQueryEngine engine) {
    querySpecifications.forEach(engine::getMatcher);
  }
}
