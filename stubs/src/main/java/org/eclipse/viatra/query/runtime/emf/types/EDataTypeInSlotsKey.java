// Replacement for the query library: the type key "a value of this EMF data type", written for this
// project from its callers.
package org.eclipse.viatra.query.runtime.emf.types;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class EDataTypeInSlotsKey implements IInputKey {
  private final EDataType dataType;

  public EDataTypeInSlotsKey(EDataType dataType) {
    this.dataType = dataType;
  }

  public EDataType getEmfKey() {
    return dataType;
  }
}
