// Replacement for the query library: an immutable tuple of values (pattern variables or match values),
// written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.tuple;

import java.util.Arrays;

public final class Tuple {
  private final Object[] elements;

  Tuple(Object[] elements) {
    this.elements = elements;
  }

  public Object get(int index) {
    return elements[index];
  }

  public int getSize() {
    return elements.length;
  }

  public Object[] getElements() {
    return elements.clone();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Tuple && Arrays.equals(elements, ((Tuple) obj).elements);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(elements);
  }

  @Override
  public String toString() {
    return Arrays.toString(elements);
  }
}
