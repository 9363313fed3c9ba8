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
import java.util.List;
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
		// run relies on this cached stereotype and adapter, so init must be called before run.
		activeRuleStereotype = StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.ACTIVE_VAL_RULE);
		queryAdapter = ViatraQueryAdapter.getOrCreateAdapter(project);
	}

	@Override
	public Set<Annotation> run(final Project project, final Constraint constraint, final Collection<? extends Element> collection) {
		final Set<Annotation> _newHashSet = Sets.<Annotation>newHashSet();
		// The query definition comes from the active rule stereotype, while severity and message
		// come from the "validationRule" stereotype.
		Object _stereotypePropertyFirst = StereotypesHelper.getStereotypePropertyFirst(constraint, this.activeRuleStereotype, CustomQueryDefinitionProfile.ACTIVE_VAL_QUERYDEF);
		Stereotype _stereotype = StereotypesHelper.getStereotype(project, "validationRule");
		Object _stereotypePropertyFirst_1 = StereotypesHelper.getStereotypePropertyFirst(constraint, _stereotype, "severity");
		Stereotype _stereotype_1 = StereotypesHelper.getStereotype(project, "validationRule");
		Object _stereotypePropertyFirst_2 = StereotypesHelper.getStereotypePropertyFirst(constraint, _stereotype_1, "errorMessage");
		// All three values must be present with the expected types; otherwise the rule reports
		// nothing and returns an empty set rather than failing.
		if (((_stereotypePropertyFirst instanceof Class) && ((_stereotypePropertyFirst_1 instanceof EnumerationLiteral) && (_stereotypePropertyFirst_2 instanceof String)))) {
			final Class contextClass = ((Class) _stereotypePropertyFirst);
			String _name = ((EnumerationLiteral) _stereotypePropertyFirst_1).getName();
			final String severity = _name;
			final String errorMessage = ((String) _stereotypePropertyFirst_2);
			final IQuerySpecification<? extends ViatraQueryMatcher<? extends IPatternMatch>> spec = this.queryAdapter.getRegistry().getFirstQuerySpecification(contextClass);
			// If no query is registered for the context class, the result stays empty.
			if ((spec != null)) {
				IMatchProcessor<IPatternMatch> _function = (IPatternMatch match) -> {
					Object _get = match.get(0);
					// Matches whose first parameter is null are skipped, because that parameter
					// becomes the annotated element.
					boolean _tripleNotEquals = (_get != null);
					if (_tripleNotEquals) {
						EnumerationLiteral _severityLevel = Annotation.getSeverityLevel(project, severity);
						String _describeMatch = this.describeMatch(match, constraint);
						Object _get_1 = match.get(0);
						List<NMAction> _newArrayList = CollectionLiterals.<NMAction>newArrayList();
						Annotation _annotation = new Annotation(_severityLevel, _describeMatch, errorMessage, _get_1, Collections.<NMAction>unmodifiableList(_newArrayList));
						_newHashSet.add(_annotation);
					}
				};
				this.queryAdapter.getEngine().getMatcher(spec).forEachMatch(_function);
			}
		}
		return _newHashSet;
	}

	/**
	 * Builds the label "qualifiedName: element", e.g. constraint "P::Rule" and element "Block1"
	 * give "P::Rule: Block1". Expects a non-null first match parameter, which run ensures.
	 */
	public String describeMatch(final IPatternMatch match, final Constraint constraint) {
		final Object firstParam = match.get(0);
		String _string = firstParam.toString();
		String firstParamLabel = _string;
		// The element's name is used only when it is a NamedElement with a non-empty name;
		// otherwise its toString() text is used.
		if (((firstParam instanceof NamedElement) && (!((NamedElement) firstParam).getName().isEmpty()))) {
			String _name = ((NamedElement) firstParam).getName();
			firstParamLabel = _name;
		}
		StringConcatenation _builder = new StringConcatenation();
		String _qualifiedName = constraint.getQualifiedName();
		_builder.append(_qualifiedName);
		_builder.append(": ");
		_builder.append(firstParamLabel);
		return _builder.toString();
	}

	@Override
	public void dispose() {
	}
}
