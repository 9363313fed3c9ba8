// Replacement for the query library: the base of generated and generic matches, written for this
// project from its callers.
package org.eclipse.viatra.query.runtime.api.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;

public abstract class BasePatternMatch implements IPatternMatch {

  protected static List<String> makeImmutableList(String... names) {
    return Collections.unmodifiableList(Arrays.asList(names));
  }

  /** A model element prints as its name when it has one. */
  protected static String prettyPrintValue(Object value) {
    if (value == null) {
      return "(null)";
    }
    if (value instanceof EObject) {
      EStructuralFeature name = ((EObject) value).eClass().getEStructuralFeature("name");
      if (name != null && ((EObject) value).eGet(name) != null) {
        return String.valueOf(((EObject) value).eGet(name));
      }
    }
    return String.valueOf(value);
  }

  @Override
  public Object get(int position) {
    return toArray()[position];
  }

  /** Matches of the same specification with the same values are equal. */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof IPatternMatch && specification().equals(((IPatternMatch) obj).specification())
        && Arrays.equals(toArray(), ((IPatternMatch) obj).toArray());
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(toArray());
  }

  @Override
  public String toString() {
    return patternName() + "(" + prettyPrint() + ")";
  }
}
