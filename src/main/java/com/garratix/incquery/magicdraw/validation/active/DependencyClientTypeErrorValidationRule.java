/*
 * Checks dependency clients (sources) for wrong types through
 * DependencySourceTypeErrorSpecification. Each match yields engine-backed quick fixes and is
 * reported on the dependency itself.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.DependencySourceTypeErrorSpecification;
import com.garratix.incquery.magicdraw.queries.DependencySourceTypeErrorSpecification.DependencySourceTypeErrorMatch;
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
 * Active validation rule for dependency client typing errors
 */
public class DependencyClientTypeErrorValidationRule extends AbstractQueryActiveRule<DependencySourceTypeErrorSpecification.DependencySourceTypeErrorMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<DependencySourceTypeErrorMatch>> getQuerySpecification() {
        return DependencySourceTypeErrorSpecification.getInstance();
    }

    @Override
    public List<? extends NMAction> getActions(DependencySourceTypeErrorMatch match, Constraint constraint) {
        // The engine is taken for the project that Application reports as current when the fixes
        // are requested.
        Project project = Application.getInstance().getProject();
        // The match's dependency and its expected type go to createFixes, the same helper the
        // missing-tag-value rule calls with an element and a property.
        return ValidationHelper.createFixes(getEngine(project), match.getDependency(), match.getExpectedType());
    }

    @Override
    public Element getElement(DependencySourceTypeErrorMatch match) {
        // Reports on the dependency instead of on its client element, so the annotation lands on
        // the link.
        return match.getDependency();
    }

}
