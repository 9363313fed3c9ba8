// Replacement for the query library: whether a pattern is public or a private helper, written for
// this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.queries;

public enum PVisibility {
  PUBLIC, PRIVATE
}
