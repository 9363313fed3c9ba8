/*
 * Backs the target-end multiplicity check with AssociationTargetMultiplicityQuery. Each match
 * yields multiplicity fixes and a reported element, through the same three overrides that the
 * owner-end rule uses.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.AssociationTargetMultiplicityQuery;
import com.garratix.incquery.magicdraw.queries.AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatch;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.garratix.incquery.magicdraw.validation.util.ValidationHelper;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;

/**
 * Active rule for checking target ends on bidirectional associations' multiplicities. 
 */
public class BidirectionalAssociationTargetMultiplicityError extends AbstractQueryActiveRule<AssociationTargetMultiplicityMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<AssociationTargetMultiplicityMatch>> getQuerySpecification() {
        // The query class here exposes its specification through getInstance rather than instance.
        return AssociationTargetMultiplicityQuery.getInstance();
    }

    @Override
    public List<? extends NMAction> getActions(AssociationTargetMultiplicityMatch match, Constraint constraint) {
        // Same helper as the owner-end rule, but with the match's target role, so a fix adjusts
        // the target end against the expected lower and upper bounds.
        return ValidationHelper.createMultiplicityFixes(match.getElem(),match.getTargetRole(), match.getExpectedLower(), match.getExpectedUpper());
    }

    @Override
    public Element getElement(AssociationTargetMultiplicityMatch match) {
        // Reports the elem from the match, which is also the first argument handed to the fixes.
        return match.getElem();
    }

}
