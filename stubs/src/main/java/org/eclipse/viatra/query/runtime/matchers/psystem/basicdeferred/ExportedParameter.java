// Replacement for the query library: marks a body variable as the value of a pattern parameter,
// written for this project from its callers.
package org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred;

import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;

public class ExportedParameter extends PConstraint {
  private final PVariable parameterVariable;

  public ExportedParameter(PBody body, PVariable parameterVariable, PParameter patternParameter) {
    super(body, variables(parameterVariable));
    this.parameterVariable = parameterVariable;
  }

  public PVariable getParameterVariable() {
    return parameterVariable;
  }
}
