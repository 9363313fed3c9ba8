/*
 * Flags bidirectional associations whose stereotypes do not fit, as judged by
 * BidirectionalAssociationTypeErrorQuery. For each match it offers stereotype quick fixes that
 * need a query engine, and it reports the match's elem.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypeErrorQuery;
import com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypeErrorQuery.Match;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.garratix.incquery.magicdraw.validation.util.ValidationHelper;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;

public class BidirectionalAssociationTypeError extends AbstractQueryActiveRule<Match> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<Match>> getQuerySpecification() {
        return BidirectionalAssociationTypeErrorQuery.instance();
    }

    @Override
    public List<? extends NMAction> getActions(Match match, Constraint constraint) {
        // The project is read from Application when the fixes are built, so the engine belongs to
        // whichever project is current at that moment, not to one held by the rule.
        Project project = Application.getInstance().getProject();
        // The two expected stereotypes come straight from the match; the helper receives the
        // engine so it can work against the current project's model.
        return ValidationHelper.createStereotypeFixes(getEngine(project), match.getElem(), match.getExpectedStereotype1(), match.getExpectedStereotype2());
    }

    @Override
    public Element getElement(Match match) {
        return match.getElem();
    }

}
