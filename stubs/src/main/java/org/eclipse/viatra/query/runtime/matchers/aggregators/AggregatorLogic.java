// Replacement for the query library: folds the values of one column of a called pattern's matches
// into one value (see AggregatorConstraint), written for this project.
package org.eclipse.viatra.query.runtime.matchers.aggregators;

import java.util.stream.Stream;

public interface AggregatorLogic {
  Object aggregate(Stream<Object> values);
}
