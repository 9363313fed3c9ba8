// Replacement for the query library: tuple factory, written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.tuple;

public final class Tuples {
  private Tuples() {
  }

  public static Tuple flatTupleOf(Object... elements) {
    return new Tuple(elements.clone());
  }
}
