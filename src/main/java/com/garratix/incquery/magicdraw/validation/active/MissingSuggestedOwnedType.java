/*
 * Reports matches of MissingSuggestedOwnedTypeQuerySpecification, with no quick fixes. The flagged
 * element is the match's getC1() value.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MissingSuggestedOwnedTypeQuerySpecification;
import com.garratix.incquery.magicdraw.queries.MissingSuggestedOwnedTypeQuerySpecification.Match;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class MissingSuggestedOwnedType extends AbstractQueryActiveRule<MissingSuggestedOwnedTypeQuerySpecification.Match> {

	@Override
	public IQuerySpecification<? extends ViatraQueryMatcher<MissingSuggestedOwnedTypeQuerySpecification.Match>> getQuerySpecification() {
		return MissingSuggestedOwnedTypeQuerySpecification.getInstance();
	}

	@Override
	public List<? extends NMAction> getActions(Match match, Constraint constraint) {
		// An empty unmodifiable list: the rule marks the problem but offers no automated change.
		return Collections.unmodifiableList(CollectionLiterals.newArrayList(new NMAction[] {}));
	}

	@Override
	public Element getElement(Match match) {
		// The same accessor the possible-owning-type rule reports on, here from this query's
		// match.
		return match.getC1();
	}

}
