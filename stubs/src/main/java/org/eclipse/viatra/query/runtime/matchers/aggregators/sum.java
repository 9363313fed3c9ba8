// Replacement for the query library: the `sum` aggregator over Integer, Long or Double values (the sum
// of no values is zero), written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.aggregators;

public class sum {
  public AggregatorLogic getAggregatorLogic(Class<?> domainClass) {
    if (Integer.class.equals(domainClass)) {
      return values -> values.mapToInt(v -> ((Number) v).intValue()).sum();
    }
    if (Long.class.equals(domainClass)) {
      return values -> values.mapToLong(v -> ((Number) v).longValue()).sum();
    }
    if (Double.class.equals(domainClass)) {
      return values -> values.mapToDouble(v -> ((Number) v).doubleValue()).sum();
    }
    throw new IllegalArgumentException("sum is not defined over " + domainClass);
  }
}
