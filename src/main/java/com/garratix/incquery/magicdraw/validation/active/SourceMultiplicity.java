/*
 * Validation rule that annotates each match of the incorrect-source-multiplicity-stereotype query
 * on the UML class bound in that match. It provides no actions. The base class supplies severity
 * and text, and the default run method drives the matcher loop.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.IncorrectSourceMultiplicityStereotypeSpecification;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class SourceMultiplicity extends AbstractQueryActiveRule<IncorrectSourceMultiplicityStereotypeSpecification.Match> {
  @Override
  public IQuerySpecification<? extends ViatraQueryMatcher<IncorrectSourceMultiplicityStereotypeSpecification.Match>> getQuerySpecification() {
    return IncorrectSourceMultiplicityStereotypeSpecification.getInstance();
  }
  
  @Override
  public List<? extends NMAction> getActions(final IncorrectSourceMultiplicityStereotypeSpecification.Match match, final Constraint constraint) {
    // The empty list is wrapped read-only, so callers cannot add actions to it.
    return Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList());
  }
  
  @Override
  public Element getElement(final IncorrectSourceMultiplicityStereotypeSpecification.Match match) {
    // The annotation targets the matched UML class.
    return match.getUmlClass();
  }
}
