// Replacement for the query library: a variable of a pattern body, written for this project from its
// callers.
package org.eclipse.viatra.query.runtime.matchers.psystem;

public class PVariable {
  private final PBody body;
  private final String name;

  PVariable(PBody body, String name) {
    this.body = body;
    this.name = name;
  }

  public PBody getBody() {
    return body;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
