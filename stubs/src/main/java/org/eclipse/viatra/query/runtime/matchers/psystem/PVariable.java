// Replacement for the query library: a variable of a pattern body, written for this project from its
// callers.
package org.eclipse.viatra.query.runtime.matchers.psystem;

public class PVariable {
  private final String name;

  PVariable(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
