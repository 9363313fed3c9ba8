/*
 * Validation rule that reports each match of the multiple-customization query, annotating the
 * match's customization element. It offers no quick-fix actions. Severity, message and description
 * come from the shared base rule, and the interface's default run drives the match loop.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarningQuery;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class MultipleCustomizationWarning extends AbstractQueryActiveRule<MultipleCustomizationWarningQuery.Match> {
  @Override
  public IQuerySpecification<? extends ViatraQueryMatcher<MultipleCustomizationWarningQuery.Match>> getQuerySpecification() {
    return MultipleCustomizationWarningQuery.getInstance();
  }
  
  @Override
  public List<? extends NMAction> getActions(final MultipleCustomizationWarningQuery.Match match, final Constraint constraint) {
    // An empty, read-only action list, so every annotation from this rule carries no actions.
    return Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList());
  }
  
  @Override
  public Element getElement(final MultipleCustomizationWarningQuery.Match match) {
    // The annotation is attached to the customization bound in the match, not to the constraint.
    return match.getCustomization();
  }
}
