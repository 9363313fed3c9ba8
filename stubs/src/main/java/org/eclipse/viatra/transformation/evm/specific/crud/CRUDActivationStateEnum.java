// Replacement for the query library: the states of a rule's activation (a match of its precondition)
// that jobs run on: CREATED when the match appears, UPDATED when one of its matched objects changes,
// DELETED when it disappears. Written for this project from its callers.
package org.eclipse.viatra.transformation.evm.specific.crud;

public enum CRUDActivationStateEnum {
  CREATED, UPDATED, DELETED
}
