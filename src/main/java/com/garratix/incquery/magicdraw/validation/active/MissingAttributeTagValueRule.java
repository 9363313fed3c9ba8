/*
 * Flags elements for which MissingAttributeTagValueSpecification finds a property without a tag
 * value. It offers engine-backed quick fixes for that property and reports the element.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MissingAttributeTagValueSpecification;
import com.garratix.incquery.magicdraw.queries.MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch;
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

public class MissingAttributeTagValueRule extends AbstractQueryActiveRule<MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<MissingAttributeTagValueMatch>> getQuerySpecification() {
        return MissingAttributeTagValueSpecification.getInstance();
    }

    @Override
    public List<? extends NMAction> getActions(MissingAttributeTagValueMatch match, Constraint constraint) {
        // The engine comes from the project current at fix time, through the inherited getEngine.
        Project project = Application.getInstance().getProject();
        // createFixes receives the element and the property that lacks a value, so a fix can
        // target that single property.
        return ValidationHelper.createFixes(getEngine(project), match.getElement(), match.getProperty());
    }

    @Override
    public Element getElement(MissingAttributeTagValueMatch match) {
        // Reports the element that owns the missing value, not the property.
        return match.getElement();
    }

}
