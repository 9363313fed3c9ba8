/*
 * Turns query matches into validation annotations. run gets the project's query engine through its
 * adapter and a matcher for the rule's specification. For every match whose first parameter is
 * non-null, it calls the abstract getters to build one Annotation. The elements argument is not
 * read, so results cover every match the engine finds, whichever elements are being validated.
 * Query exceptions are printed and then rethrown unchecked.
 */
package com.garratix.incquery.magicdraw.validation.api;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.xtext.xbase.lib.Exceptions;

@SuppressWarnings("all")
public interface IQueryBasedActiveValidationRule<Match extends IPatternMatch> extends ElementValidationRuleImpl {
  default Set<Annotation> run(final Project p, final Constraint c, final Collection<? extends Element> elements) {
    // The adapter, and with it the engine, is obtained for the project passed in. The base class
    // getters instead read the active application project.
    final ViatraQueryAdapter adapter = ViatraQueryAdapter.getOrCreateAdapter(p);
    final HashSet<Annotation> annotations = Sets.<Annotation>newHashSet();
    // Each implementation supplies the query to run.
    final IQuerySpecification<? extends ViatraQueryMatcher<Match>> spec = this.getQuerySpecification();
    try {
      adapter.getEngine().getMatcher(spec).forEachMatch((Match match) -> {
        // only matches with a bound first parameter produce an annotation
        if (match.get(0) != null) {
          // Severity, message and description each take the constraint, while the element comes
          // from the match alone.
          annotations.add(new Annotation(
            this.getSeverity(match, c), 
            this.getMessage(match, c), 
            this.getDescription(match, c), 
            this.getElement(match), 
            this.getActions(match, c)));
        }
      });
    } catch (final Throwable _t) {
      // A ViatraQueryException has its stack trace printed before being rethrown.
      if (_t instanceof ViatraQueryException) {
        final ViatraQueryException e = (ViatraQueryException)_t;
        e.printStackTrace();
        // sneakyThrow rethrows the checked exception without run having to declare it.
        throw Exceptions.sneakyThrow(e);
      } else {
        // Any other throwable, including those from the getters inside the lambda, is rethrown
        // without printing.
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // An empty set results when there are no matches or every match has a null first parameter.
    return annotations;
  }
  
  /**
   * Used by run to obtain the matcher from the engine.
   */
  public abstract IQuerySpecification<? extends ViatraQueryMatcher<Match>> getQuerySpecification();
  
  public abstract EnumerationLiteral getSeverity(final Match match, final Constraint constraint);
  
  public abstract String getMessage(final Match match, final Constraint constraint);
  
  public abstract String getDescription(final Match match, final Constraint constraint);
  
  public abstract List<? extends NMAction> getActions(final Match match, final Constraint constraint);
  
  /**
   * The model element the annotation is attached to.
   */
  public abstract Element getElement(final Match match);
}
