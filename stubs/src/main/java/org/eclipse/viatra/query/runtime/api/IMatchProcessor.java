// Replacement for the query library: a callback run on matches, written for this project from its
// callers.
package org.eclipse.viatra.query.runtime.api;

import java.util.function.Consumer;

@FunctionalInterface
public interface IMatchProcessor<Match> extends Consumer<Match> {
  void process(Match match);

  @Override
  default void accept(Match match) {
    process(match);
  }
}
