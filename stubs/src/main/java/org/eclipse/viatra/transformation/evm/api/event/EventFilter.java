// Replacement for the query library: restricts a rule in an execution schema to the matches it
// accepts, written for this project from its callers.
package org.eclipse.viatra.transformation.evm.api.event;

@FunctionalInterface
public interface EventFilter<Match> {
  boolean isProcessable(Match match);
}
