/*
 * Reports matches of MissingDirectionalNatureErrorQuerySpecification on the match's elem. Like its
 * bidirectional counterpart, it offers no quick fixes, so a user must correct the model by hand.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MissingDirectionalNatureErrorQuerySpecification;
import com.garratix.incquery.magicdraw.queries.MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * Active rule for missing directional nature. 
 */
public class MissingDirectionalNatureError extends AbstractQueryActiveRule<MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<MissingDirectionalNatureErrorMatch>> getQuerySpecification() {
        return MissingDirectionalNatureErrorQuerySpecification.getInstance();
    }

    @Override
    public List<? extends NMAction> getActions(MissingDirectionalNatureErrorMatch match, Constraint constraint) {
        // The empty array produces an empty list; wrapping it makes it read-only, so no action can
        // be added later through this result.
        return Collections.unmodifiableList(CollectionLiterals.newArrayList(new NMAction[] {}));
    }

    @Override
    public Element getElement(MissingDirectionalNatureErrorMatch match) {
        // Flags the elem from each match.
        return match.getElem();
    }

}
