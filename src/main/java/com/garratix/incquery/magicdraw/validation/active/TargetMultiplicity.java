/*
 * Validation rule that annotates each match of the incorrect-target-multiplicity-stereotype query
 * on the match's C value, without actions. Severity, message and description are inherited. The
 * interface's default run method executes the query.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.IncorrectTargetMultiplicityStereotype;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class TargetMultiplicity extends AbstractQueryActiveRule<IncorrectTargetMultiplicityStereotype.Match> {
  @Override
  public IQuerySpecification<? extends ViatraQueryMatcher<IncorrectTargetMultiplicityStereotype.Match>> getQuerySpecification() {
    // Unlike the sibling rules, the specification is obtained from a method named instance().
    return IncorrectTargetMultiplicityStereotype.instance();
  }
  
  @Override
  public List<? extends NMAction> getActions(final IncorrectTargetMultiplicityStereotype.Match match, final Constraint constraint) {
    return Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList());
  }
  
  @Override
  public Element getElement(final IncorrectTargetMultiplicityStereotype.Match match) {
    // The annotated element is the match's C value as it stands.
    return match.getC();
  }
}
