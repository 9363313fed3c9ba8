/*
 * Reports matches of MissingTargetStereotypeQuerySpecification on the customization that each
 * match carries. No quick fixes are offered.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MissingTargetStereotypeQuerySpecification;
import com.garratix.incquery.magicdraw.validation.active.base.AbstractQueryActiveRule;
import com.nomagic.actions.NMAction;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collections;
import java.util.List;

import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

public class MissingTargetStereotype extends AbstractQueryActiveRule<MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatch> {

	@Override
	public IQuerySpecification<? extends ViatraQueryMatcher<MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatch>> getQuerySpecification() {
		return MissingTargetStereotypeQuerySpecification.instance();
	}

	@Override
	public List<? extends NMAction> getActions(MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatch match, Constraint constraint) {
		// Returns an empty, read-only action list regardless of the match or the constraint.
		return Collections.unmodifiableList(CollectionLiterals.newArrayList(new NMAction[] {}));
	}

	@Override
	public Element getElement(MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatch match) {
		// The customization element is flagged rather than any stereotype, so the annotation
		// appears on the customization.
		return match.getCustomization();
	}

}
