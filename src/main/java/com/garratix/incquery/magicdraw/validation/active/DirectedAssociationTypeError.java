/*
 * Flags directed associations whose stereotypes DirectedAssociationTypeErrorQuery reports as
 * wrong. It offers stereotype quick fixes, which need the current project's query engine, and
 * reports the match's elem.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeErrorQuery;
import com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeErrorQuery.DirectedAssociationTypeErrorMatch;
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

public class DirectedAssociationTypeError extends AbstractQueryActiveRule<DirectedAssociationTypeErrorMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<DirectedAssociationTypeErrorMatch>> getQuerySpecification() {
        return DirectedAssociationTypeErrorQuery.instance();
    }

    @Override
    public List<? extends NMAction> getActions(DirectedAssociationTypeErrorMatch match, Constraint constraint) {
        // The project is fetched from Application each time fixes are requested, not stored, so
        // the engine tracks the project that is current then.
        Project project = Application.getInstance().getProject();
        // This makes the same call with two expected stereotypes as the bidirectional type rule,
        // but with values from this query's match.
        return ValidationHelper.createStereotypeFixes(getEngine(project), match.getElem(), match.getExpectedStereotype1(), match.getExpectedStereotype2());
    }

    @Override
    public Element getElement(DirectedAssociationTypeErrorMatch match) {
        // Reports the elem that the fixes also receive.
        return match.getElem();
    }

}
