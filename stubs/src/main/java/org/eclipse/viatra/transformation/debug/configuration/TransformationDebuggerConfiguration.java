// Replacement for the query library: the debugger's adapters and listeners for an adaptable EVM; no
// debugger is attached here, so both are empty. Written for this project from its callers.
package org.eclipse.viatra.transformation.debug.configuration;

import java.util.Collections;
import java.util.List;

public class TransformationDebuggerConfiguration {

  public List<Object> getAdapters() {
    return Collections.emptyList();
  }

  public List<Object> getListeners() {
    return Collections.emptyList();
  }
}
