// Replacement for the query library: the internal representation of a pattern: its name, its
// parameters and its bodies (alternatives), built once on first use. Written for this project from
// its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;

public abstract class PQuery {
  private final PVisibility visibility;
  private Set<PBody> bodies;

  protected PQuery(PVisibility visibility) {
    this.visibility = visibility;
  }

  public PVisibility getVisibility() {
    return visibility;
  }

  public abstract String getFullyQualifiedName();

  public abstract List<PParameter> getParameters();

  public List<String> getParameterNames() {
    List<String> names = new ArrayList<>();
    getParameters().forEach(p -> names.add(p.getName()));
    return names;
  }

  /** Builds the bodies; called once, by ensureInitialized. */
  protected abstract Set<PBody> doGetContainedBodies();

  public void ensureInitialized() {
    if (bodies == null) {
      bodies = Collections.unmodifiableSet(doGetContainedBodies());
    }
  }

  public Set<PBody> getContainedBodies() {
    ensureInitialized();
    return bodies;
  }

  @Override
  public String toString() {
    return getFullyQualifiedName();
  }
}
