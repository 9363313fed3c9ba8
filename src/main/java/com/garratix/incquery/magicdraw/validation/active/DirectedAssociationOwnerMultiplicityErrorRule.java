/*
 * Flags directed associations whose owner-end multiplicity the
 * DirectedAssociationOwnerMultiplicityErrorQuerySpecification query reports. Each match gives
 * multiplicity quick fixes and is reported on the association that the match carries.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.DirectedAssociationOwnerMultiplicityErrorQuerySpecification;
import com.garratix.incquery.magicdraw.queries.DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.garratix.incquery.magicdraw.validation.util.ValidationHelper;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;

public class DirectedAssociationOwnerMultiplicityErrorRule extends AbstractQueryActiveRule<DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<Match>> getQuerySpecification() {
        return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.instance();
    }

    @Override
    public List<? extends NMAction> getActions(Match match, Constraint constraint) {
        // The fixes use the match's association, its owner role and the expected lower and upper
        // bounds; no engine is involved.
        return ValidationHelper.createMultiplicityFixes(match.getAssociation(), match.getOwnerRole(), match.getExpectedLower(), match.getExpectedUpper());
    }

    @Override
    public Element getElement(Match match) {
        // The association is reported, matching the element the fixes change.
        return match.getAssociation();
    }

}
