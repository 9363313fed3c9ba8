/*
 * Shared base for query-driven rules that fills in severity, message and description from
 * ValidationMessages. The run loop from the interface calls these methods once per match. Each is
 * computed from the currently active application project, not from the project passed to run.
 * Subclasses only supply the query, the annotated element and the actions.
 */
package com.garratix.incquery.magicdraw.validation.active.base;

import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.garratix.incquery.magicdraw.validation.api.IQueryBasedActiveValidationRule;
import com.garratix.incquery.magicdraw.validation.rules.ValidationMessages;
import com.garratix.incquery.magicdraw.validation.util.ValidationHelper;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.xtext.xbase.lib.Extension;

@SuppressWarnings("all")
public abstract class AbstractQueryActiveRule<Match extends IPatternMatch> implements IQueryBasedActiveValidationRule<Match> {
  /**
   * Per-instance helper, marked as an Xtend extension so that its methods can be called in
   * extension style.
   */
  @Extension
  protected ValidationHelper validationHelper = new ValidationHelper();
  
  @Override
  public EnumerationLiteral getSeverity(final Match match, final Constraint constraint) {
    // Uses the application's active project, so results follow whichever project is currently
    // open.
    final Project project = Application.getInstance().getProject();
    // ValidationMessages chooses a severity from the match and constraint, and Annotation maps it
    // to that project's severity enumeration literal.
    return Annotation.getSeverityLevel(project, ValidationMessages.getSeverity(match, constraint, project));
  }
  
  @Override
  public String getMessage(final Match match, final Constraint constraint) {
    // The message depends only on the match; the constraint is ignored.
    return ValidationMessages.createMessage(match);
  }
  
  @Override
  public String getDescription(final Match match, final Constraint constraint) {
    final Project project = Application.getInstance().getProject();
    // The description is built with the query engine bound to the active project.
    return ValidationMessages.getErrorMessage(this.getEngine(project), match, constraint, project);
  }
  
  public AdvancedViatraQueryEngine getEngine(final Project p) {
    // The adapter is fetched or created for the project, so repeated calls reuse the same
    // project's engine.
    return ViatraQueryAdapter.getOrCreateAdapter(p).getEngine();
  }
  
  /**
   * Nothing to set up or release, since the rule holds no per-project state.
   */
  @Override
  public void init(final Project p, final Constraint c) {
  }
  
  @Override
  public void dispose() {
  }
}
