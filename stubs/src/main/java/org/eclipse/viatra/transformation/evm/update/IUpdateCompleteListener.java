// Replacement for the query library: hears that the model changed, written for this project.
package org.eclipse.viatra.transformation.evm.update;

public interface IUpdateCompleteListener {
  void updateComplete();
}
