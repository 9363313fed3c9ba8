/*
 * Reports matches of MistypedTargetStereotypeQuerySpecification on the customization in each
 * match. It offers no quick fixes, so the problem is only marked.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MistypedTargetStereotypeQuerySpecification;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class MistypedTargetStereotype extends AbstractQueryActiveRule<MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatch> {

	@Override
	public IQuerySpecification<? extends ViatraQueryMatcher<MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatch>> getQuerySpecification() {
		return MistypedTargetStereotypeQuerySpecification.instance();
	}

	@Override
	public List<? extends NMAction> getActions(MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatch match, Constraint constraint) {
		// Neither the match nor the constraint is used; the list is empty and cannot be changed.
		return Collections.unmodifiableList(CollectionLiterals.newArrayList(new NMAction[] {}));
	}

	@Override
	public Element getElement(MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatch match) {
		// The customization is reported, as in the missing-target-stereotype rule.
		return match.getCustomization();
	}

}
