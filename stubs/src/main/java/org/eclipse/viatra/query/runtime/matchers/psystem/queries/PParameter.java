// Replacement for the query library: a parameter of a pattern (name, Java type name, declared type
// key), written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class PParameter {
  private final String name;
  private final String typeName;
  private final IInputKey declaredUnaryType;
  private final PParameterDirection direction;

  public PParameter(String name, String typeName, IInputKey declaredUnaryType, PParameterDirection direction) {
    this.name = name;
    this.typeName = typeName;
    this.declaredUnaryType = declaredUnaryType;
    this.direction = direction;
  }

  public String getName() {
    return name;
  }

  public String getTypeName() {
    return typeName;
  }

  public IInputKey getDeclaredUnaryType() {
    return declaredUnaryType;
  }

  public PParameterDirection getDirection() {
    return direction;
  }
}
