/*
 * Flags directed associations whose target-end multiplicity the
 * DirectedAssociationTargetMultiplicityError query matches, offering multiplicity quick fixes and
 * reporting the match's elem.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.DirectedAssociationTargetMultiplicityError;
import com.garratix.incquery.magicdraw.queries.DirectedAssociationTargetMultiplicityError.Match;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.garratix.incquery.magicdraw.validation.util.ValidationHelper;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;

public class DirectedAssociationTargetMultiplicityErrorRule extends AbstractQueryActiveRule<DirectedAssociationTargetMultiplicityError.Match> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<Match>> getQuerySpecification() {
        // The query class here carries the name ending in Error; its instance() returns the
        // specification.
        return DirectedAssociationTargetMultiplicityError.instance();
    }

    @Override
    public List<? extends NMAction> getActions(Match match, Constraint constraint) {
        // The target role and the expected bounds come from the match. This is the same helper the
        // owner-end rules use, applied here to the target end.
        return ValidationHelper.createMultiplicityFixes(match.getElem(), match.getTargetRole(), match.getExpectedLower(), match.getExpectedUpper());
    }

    @Override
    public Element getElement(Match match) {
        // The flagged element is the elem from the match, which is also what the fixes are built
        // around.
        return match.getElem();
    }

}
