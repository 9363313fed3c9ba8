/*
 * Checks dependency suppliers (targets) for wrong types using
 * DependencyTargetTypeErrorSpecification. Each match offers supplier-specific quick fixes built
 * against the current project's query engine, and it is reported on the match's elem.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.DependencyTargetTypeErrorSpecification;
import com.garratix.incquery.magicdraw.queries.DependencyTargetTypeErrorSpecification.DependencyTargetTypeErrorMatch;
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

public class DependencySupplierTypeErrorValidationRule extends AbstractQueryActiveRule<DependencyTargetTypeErrorSpecification.DependencyTargetTypeErrorMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<DependencyTargetTypeErrorMatch>> getQuerySpecification() {
        return DependencyTargetTypeErrorSpecification.getInstance();
    }

    @Override
    public List<? extends NMAction> getActions(DependencyTargetTypeErrorMatch match, Constraint constraint) {
        // The project is read at fix time from Application, and getEngine, inherited from the base
        // rule, gives the engine for it.
        Project project = Application.getInstance().getProject();
        // createSupplierFixes is used here rather than createFixes, with the match's elem and the
        // type the query expects.
        return ValidationHelper.createSupplierFixes(getEngine(project), match.getElem(), match.getExpectedType());
    }

    @Override
    public Element getElement(DependencyTargetTypeErrorMatch match) {
        // The reported element is the same elem the fixes work on.
        return match.getElem();
    }

}
