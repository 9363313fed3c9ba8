// Replacement for the query library: a match of a specification without generated classes, its
// values in parameter order. Written for this project.
package org.eclipse.viatra.query.runtime.api;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;

/**
 * One concrete class whose mutable flag picks the behaviour, unlike the VIATRA class, which is
 * abstract with separate mutable and immutable subclasses; set throws on an immutable match in
 * both.
 */
public class GenericPatternMatch extends BasePatternMatch {
  private final IQuerySpecification<?> specification;
  private final Object[] values;
  private final boolean mutable;

  public GenericPatternMatch(IQuerySpecification<?> specification, Object[] values, boolean mutable) {
    this.specification = specification;
    this.values = values;
    this.mutable = mutable;
  }

  @Override
  public IQuerySpecification<?> specification() {
    return specification;
  }

  @Override
  public String patternName() {
    return specification.getFullyQualifiedName();
  }

  @Override
  public List<String> parameterNames() {
    return specification.getParameterNames();
  }

  @Override
  public Object get(String parameterName) {
    int position = parameterNames().indexOf(parameterName);
    return position < 0 ? null : values[position];
  }

  @Override
  public boolean set(String parameterName, Object newValue) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    int position = parameterNames().indexOf(parameterName);
    if (position < 0) {
      return false;
    }
    values[position] = newValue;
    return true;
  }

  @Override
  public Object[] toArray() {
    return values.clone();
  }

  @Override
  public boolean isMutable() {
    return mutable;
  }

  @Override
  public GenericPatternMatch toImmutable() {
    return mutable ? new GenericPatternMatch(specification, values.clone(), false) : this;
  }

  @Override
  public String prettyPrint() {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < values.length; i++) {
      result.append(i == 0 ? "" : ", ").append('"').append(parameterNames().get(i)).append("\"=").append(prettyPrintValue(values[i]));
    }
    return result.toString();
  }
}
