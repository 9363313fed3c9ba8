// Replacement for the query library: a group of query specifications, written for this project from
// its callers.
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;

public abstract class BaseGeneratedPatternGroup {
  protected final Set<IQuerySpecification<?>> querySpecifications = new LinkedHashSet<>();

  public Set<IQuerySpecification<?>> getSpecifications() {
    return Collections.unmodifiableSet(querySpecifications);
  }
}
