// Replacement for the query library: the direction of a pattern parameter (each parameter may be
// given bound or left free), written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

public enum PParameterDirection {
  INOUT
}
