// Replacement for the query library: the activation life cycles, written for this project from its
// callers.
package org.eclipse.viatra.transformation.evm.specific;

import org.eclipse.viatra.transformation.evm.api.ActivationLifeCycle;

public final class Lifecycles {
  private Lifecycles() {
  }

  /** Jobs run on CREATED, and on UPDATED and DELETED as enabled. */
  public static ActivationLifeCycle getDefault(boolean updateEnabled, boolean deleteEnabled) {
    return new ActivationLifeCycle(updateEnabled, deleteEnabled);
  }
}
