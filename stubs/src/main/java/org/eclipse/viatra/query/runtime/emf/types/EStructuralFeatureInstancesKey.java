// Replacement for the query library: the binary type key "(source, value) where value is a value of
// this feature of source", written for this project from its callers.
package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class EStructuralFeatureInstancesKey implements IInputKey {
  private final EStructuralFeature feature;

  public EStructuralFeatureInstancesKey(EStructuralFeature feature) {
    this.feature = feature;
  }

  public EStructuralFeature getEmfKey() {
    return feature;
  }
}
