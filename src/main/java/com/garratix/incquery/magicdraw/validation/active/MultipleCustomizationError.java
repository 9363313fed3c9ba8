/*
 * Drives a check from MultipleCustomizationErrorQuerySpecification and reports each match on its
 * customization element. No quick fixes are attached.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.garratix.incquery.magicdraw.queries.MultipleCustomizationErrorQuerySpecification;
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
 * An active rule querying multiple customization errors
 */
public class MultipleCustomizationError extends AbstractQueryActiveRule<MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatch> {

	@Override
	public IQuerySpecification<? extends ViatraQueryMatcher<MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatch>> getQuerySpecification() {
		return MultipleCustomizationErrorQuerySpecification.getInstance();
	}

	@Override
	public List<? extends NMAction> getActions(MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatch match, Constraint constraint) {
		// An empty array literal is wrapped in an unmodifiable list, so callers receive no actions
		// and cannot add any.
		return Collections.unmodifiableList(CollectionLiterals.newArrayList(new NMAction[] {
		}));
	}

	@Override
	public Element getElement(MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatch match) {
		// Each match is reported on its customization; when several matches share one
		// customization, each is still a separate match handed to the base rule.
		return match.getCustomization();
	}

}
