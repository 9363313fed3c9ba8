/*
 * Reports bidirectional associations that BidirectionalAssociationOwnerMultiplicityErrorQuery
 * matches, as an active rule built on AbstractQueryActiveRule. The query supplies the matches,
 * getActions turns each match into multiplicity quick fixes, and getElement names the model
 * element that the match is reported on.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.BidirectionalAssociationOwnerMultiplicityErrorQuery;
import com.garratix.incquery.magicdraw.queries.BidirectionalAssociationOwnerMultiplicityErrorQuery.OwnerMultiplicityErrorMatch;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.garratix.incquery.magicdraw.validation.util.ValidationHelper;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;

public class BidirectionalAssociationOwnerMultiplicityError extends AbstractQueryActiveRule<OwnerMultiplicityErrorMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<OwnerMultiplicityErrorMatch>> getQuerySpecification() {
        return BidirectionalAssociationOwnerMultiplicityErrorQuery.instance();
    }

    @Override
    public List<? extends NMAction> getActions(OwnerMultiplicityErrorMatch match, Constraint constraint) {
        // The fixes are built from the match's owner role and the expected lower and upper bounds
        // that the match carries. Unlike the stereotype and type rules, no query engine or project
        // is needed here.
        return ValidationHelper.createMultiplicityFixes(match.getElem(),match.getOwnerRole(), match.getExpectedLower(), match.getExpectedUpper());
    }

    @Override
    public Element getElement(OwnerMultiplicityErrorMatch match) {
        // The same elem is both reported and passed to the fixes, so the fixes act on the element
        // the user sees flagged.
        return match.getElem();
    }

}
