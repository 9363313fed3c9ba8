// Replacement for the query library: tells its listeners each time the model changed, written for
// this project from its callers.
package org.eclipse.viatra.transformation.evm.update;

public interface IUpdateCompleteProvider {
  /** With fireNow, the listener is also told once at once. */
  boolean addUpdateCompleteListener(IUpdateCompleteListener listener, boolean fireNow);

  boolean removeUpdateCompleteListener(IUpdateCompleteListener listener);
}
