/*
 * Checks MagicDraw model elements against a VIATRA query that a validation constraint points to,
 * and reports each match as an annotation. init must run before run, because it caches the
 * active-rule stereotype and the project's query adapter, and run uses both. run reads the query
 * class, severity and error message from the constraint's stereotype tags. It then finds the first
 * query specification registered for that class and adds one annotation per match. describeMatch
 * builds each annotation's short label.
 */
package com.garratix.incquery.magicdraw.validation.generic;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.EnumerationLiteral;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * {@link ElementValidationRuleImpl} implementation to process active validation rules
 * with registered custom queries on the context.
 */
public class GenericActiveValidationRule implements ElementValidationRuleImpl {

	private Stereotype activeRuleStereotype;
	private ViatraQueryAdapter queryAdapter;

	public GenericActiveValidationRule() {
	}

	@Override
	public void init(Project project, Constraint constraint) {
		// Both are resolved once per project and reused by every later run call on this rule.
		activeRuleStereotype = StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.ACTIVE_VAL_RULE);
		queryAdapter = ViatraQueryAdapter.getOrCreateAdapter(project);
	}

	@Override
	public Set<Annotation> run(final Project project, final Constraint constraint, final Collection<? extends Element> collection) {
		final Set<Annotation> annotations = Sets.<Annotation>newHashSet();
		// The query definition comes from the active-rule stereotype, while severity and message
		// come from the standard validationRule stereotype on the same constraint.
		Object queryDefValue = StereotypesHelper.getStereotypePropertyFirst(constraint, this.activeRuleStereotype, CustomQueryDefinitionProfile.ACTIVE_VAL_QUERYDEF);
		Object severityValue = StereotypesHelper.getStereotypePropertyFirst(constraint, StereotypesHelper.getStereotype(project, "validationRule"), "severity");
		Object errorMessageValue = StereotypesHelper.getStereotypePropertyFirst(constraint, StereotypesHelper.getStereotype(project, "validationRule"), "errorMessage");
		// If any tag is missing or has an unexpected type, run returns the empty set instead of
		// failing.
		if (queryDefValue instanceof Class && severityValue instanceof EnumerationLiteral && errorMessageValue instanceof String) {
			final Class contextClass = (Class) queryDefValue;
			final String severity = ((EnumerationLiteral) severityValue).getName();
			final String errorMessage = (String) errorMessageValue;
			// Only the first specification registered for the class is used, and a null result
			// yields no annotations.
			final IQuerySpecification<? extends ViatraQueryMatcher<? extends IPatternMatch>> spec = this.queryAdapter.getRegistry().getFirstQuerySpecification(contextClass);
			if (spec != null) {
				IMatchProcessor<IPatternMatch> addAnnotation = (IPatternMatch match) -> {
					// A match whose first parameter is null is skipped, because that parameter
					// becomes the annotation's target element.
					if (match.get(0) != null) {
						annotations.add(new Annotation(
							Annotation.getSeverityLevel(project, severity),
							this.describeMatch(match, constraint),
							errorMessage,
							match.get(0),
							Collections.<NMAction>unmodifiableList(CollectionLiterals.<NMAction>newArrayList())));
					}
				};
				// forEachMatch calls the lambda for each current match, so the set is filled
				// before run returns it.
				this.queryAdapter.getEngine().getMatcher(spec).forEachMatch(addAnnotation);
			}
		}
		return annotations;
	}

	/**
	 * Precondition: the match's first parameter is non-null, as run ensures. For example,
	 * constraint Model::Rules::NoCycle and an element named Block1 give "Model::Rules::NoCycle:
	 * Block1". An element with an empty name falls back to its toString.
	 */
	public String describeMatch(final IPatternMatch match, final Constraint constraint) {
		final Object firstParam = match.get(0);
		String firstParamLabel = firstParam.toString();
		if (firstParam instanceof NamedElement && !((NamedElement) firstParam).getName().isEmpty()) {
			firstParamLabel = ((NamedElement) firstParam).getName();
		}
		StringConcatenation builder = new StringConcatenation();
		builder.append(constraint.getQualifiedName());
		builder.append(": ");
		builder.append(firstParamLabel);
		return builder.toString();
	}

	/**
	 * Nothing is released here, and the cached stereotype and adapter are left as they are.
	 */
	@Override
	public void dispose() {
	}
}
