// Replacement for the query library: which activation states of a rule run their jobs (appearance
// always; change and disappearance as enabled). Written for this project from its callers.
package org.eclipse.viatra.transformation.evm.api;

import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class ActivationLifeCycle {
  private final boolean updateEnabled;
  private final boolean deleteEnabled;

  public ActivationLifeCycle(boolean updateEnabled, boolean deleteEnabled) {
    this.updateEnabled = updateEnabled;
    this.deleteEnabled = deleteEnabled;
  }

  public boolean isEnabled(CRUDActivationStateEnum state) {
    return state == CRUDActivationStateEnum.CREATED || (state == CRUDActivationStateEnum.UPDATED ? updateEnabled : deleteEnabled);
  }
}
