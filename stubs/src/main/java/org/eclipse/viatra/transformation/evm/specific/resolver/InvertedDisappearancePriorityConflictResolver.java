// Replacement for the query library: fires the activations of disappeared matches (DELETED) before
// the others, then by fixed priority. Written for this project from its callers.
package org.eclipse.viatra.transformation.evm.specific.resolver;

import org.eclipse.viatra.transformation.evm.api.Activation;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;

public class InvertedDisappearancePriorityConflictResolver extends FixedPriorityConflictResolver {

  @Override
  public int compare(Activation<?> a, Activation<?> b) {
    boolean aDeleted = a.getState() == CRUDActivationStateEnum.DELETED;
    boolean bDeleted = b.getState() == CRUDActivationStateEnum.DELETED;
    return aDeleted != bDeleted ? (aDeleted ? -1 : 1) : super.compare(a, b);
  }
}
