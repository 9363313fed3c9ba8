/*
 * Flags elements that InvalidContainmentQuery finds in a container they may not be in. It offers
 * stereotype quick fixes built on the current project's engine and reports the element that is
 * contained.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.InvalidContainmentQuery;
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

/**
 * Active validation rule for invalid containment errors
 */
public class InvalidContainmentRule extends AbstractQueryActiveRule<InvalidContainmentQuery.InvalidContainmentMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<InvalidContainmentQuery.InvalidContainmentMatch>> getQuerySpecification() {
        return InvalidContainmentQuery.instance();
    }

    @Override
    public List<? extends NMAction> getActions(InvalidContainmentQuery.InvalidContainmentMatch match, Constraint constraint) {
        // The project is read from Application on each call, so the engine matches the project
        // open when the fixes are requested.
        Project project = Application.getInstance().getProject();
        // This reuses createStereotypeFixes, but the last two arguments are the match's container
        // and customization stereotype instance rather than two expected stereotypes.
        return ValidationHelper.createStereotypeFixes(getEngine(project), match.getElem(), match.getContainer(), match.getCustomizationStereotypeInstance());
    }

    @Override
    public Element getElement(InvalidContainmentQuery.InvalidContainmentMatch match) {
        // The contained element, not its container, carries the report.
        return match.getElem();
    }

}
