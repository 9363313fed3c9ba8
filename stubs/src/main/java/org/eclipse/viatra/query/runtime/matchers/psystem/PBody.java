// Replacement for the query library: one body (one `or` alternative) of a pattern: its variables,
// its constraints and the variables exported as the pattern's parameters, in parameter order.
// Written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;

public class PBody {
  private final PQuery pattern;
  private final Map<String, PVariable> variables = new LinkedHashMap<>();
  private final List<PConstraint> constraints = new ArrayList<>();
  private List<ExportedParameter> symbolicParameters = Collections.emptyList();

  public PBody(PQuery pattern) {
    this.pattern = pattern;
  }

  public PQuery getPattern() {
    return pattern;
  }

  public PVariable getOrCreateVariableByName(String name) {
    return variables.computeIfAbsent(name, PVariable::new);
  }

  public Collection<PVariable> getAllVariables() {
    return Collections.unmodifiableCollection(variables.values());
  }

  public List<PConstraint> getConstraints() {
    return Collections.unmodifiableList(constraints);
  }

  void addConstraint(PConstraint constraint) {
    constraints.add(constraint);
  }

  /** The exported variables, one per pattern parameter, in the order of the pattern's parameters. */
  public List<ExportedParameter> getSymbolicParameters() {
    return symbolicParameters;
  }

  public void setSymbolicParameters(List<ExportedParameter> symbolicParameters) {
    this.symbolicParameters = new ArrayList<>(symbolicParameters);
  }
}
