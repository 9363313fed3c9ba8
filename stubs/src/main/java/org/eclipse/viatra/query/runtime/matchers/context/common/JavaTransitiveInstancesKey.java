// Replacement for the query library: the type key "instance of this Java class (or a subclass)",
// written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.context.common;

import org.eclipse.viatra.query.runtime.matchers.context.IInputKey;

public class JavaTransitiveInstancesKey implements IInputKey {
  private final Class<?> instanceClass;

  public JavaTransitiveInstancesKey(Class<?> instanceClass) {
    this.instanceClass = instanceClass;
  }

  public Class<?> getInstanceClass() {
    return instanceClass;
  }
}
