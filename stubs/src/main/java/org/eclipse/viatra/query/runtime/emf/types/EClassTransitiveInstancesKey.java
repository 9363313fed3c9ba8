// Replacement for the query library: the type key "instance of this EClass or of a subclass",
// written for this project from its callers.
package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class EClassTransitiveInstancesKey implements IInputKey {
  private final EClass eClass;

  public EClassTransitiveInstancesKey(EClass eClass) {
    this.eClass = eClass;
  }

  public EClass getEmfKey() {
    return eClass;
  }
}
