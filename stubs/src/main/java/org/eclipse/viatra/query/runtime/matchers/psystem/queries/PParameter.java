// Replacement for the query library: a parameter of a pattern (name, declared type key; the Java type
// name and direction that callers pass are not needed here), written for this project from its
// callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class PParameter {
  private final String name;
  private final IInputKey declaredUnaryType;

  public PParameter(String name, String typeName, IInputKey declaredUnaryType, PParameterDirection direction) {
    this.name = name;
    this.declaredUnaryType = declaredUnaryType;
  }

  public String getName() {
    return name;
  }

  public IInputKey getDeclaredUnaryType() {
    return declaredUnaryType;
  }
}
