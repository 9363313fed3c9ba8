/*
 * Reports matches of MissingPossibleOwningTypeQuery with no quick fixes attached. The reported
 * element is the match's getC1() value.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MissingPossibleOwningTypeQuery;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class MissingPossibleOwningType extends AbstractQueryActiveRule<MissingPossibleOwningTypeQuery.Match> {

    @Override
    public IQuerySpecification<? extends ViatraQueryMatcher<MissingPossibleOwningTypeQuery.Match>> getQuerySpecification() {
        return MissingPossibleOwningTypeQuery.instance();
    }

    @Override
    public List<? extends NMAction> getActions(MissingPossibleOwningTypeQuery.Match match, Constraint constraint) {
        // The result is always an empty, read-only list, so the annotation carries no actions.
        return Collections.unmodifiableList(CollectionLiterals.newArrayList(new NMAction[] {}));
    }

    @Override
    public Element getElement(MissingPossibleOwningTypeQuery.Match match) {
        // Only getC1() is reported; no other part of the match reaches the annotation.
        return match.getC1();
    }

}
