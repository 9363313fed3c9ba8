/*
 * Reports matches of MissingBidirectionalNatureErrorQuery on their elem. No quick fixes are
 * offered, so the rule only marks the problem.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MissingBidirectionalNatureErrorQuery;
import com.garratix.incquery.magicdraw.queries.MissingBidirectionalNatureErrorQuery.Match;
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
 * Active rule for missing bidirectional nature. 
 */
public class MissingBidirectionalNatureError extends AbstractQueryActiveRule<MissingBidirectionalNatureErrorQuery.Match> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<Match>> getQuerySpecification() {
        return MissingBidirectionalNatureErrorQuery.getInstance();
    }

    @Override
    public List<? extends NMAction> getActions(Match match, Constraint constraint) {
        // Returns an empty unmodifiable list, so callers get no actions and cannot add any to this
        // list.
        return Collections.unmodifiableList(CollectionLiterals.newArrayList(new NMAction[] {}));
    }

    @Override
    public Element getElement(Match match) {
        // The match's elem is the element flagged for the missing nature.
        return match.getElem();
    }

}
