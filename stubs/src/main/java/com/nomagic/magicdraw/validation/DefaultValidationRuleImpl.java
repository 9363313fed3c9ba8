// Stand-in for the MagicDraw host: a validation rule that names its invalid elements, from which the
// host makes one annotation each, written for this project. run does the host's part.
package com.nomagic.magicdraw.validation;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.smartlistener.SmartListenerConfig;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultValidationRuleImpl implements ElementValidationRuleImpl {

	/** The element types and properties whose changes make the host validate again; none by default. */
	public Map<Class<? extends Element>, Collection<SmartListenerConfig>> getListenerConfigurations() {
		return new HashMap<Class<? extends Element>, Collection<SmartListenerConfig>>();
	}

	/** The invalid elements among those given; none by default. */
	public Collection<? extends Element> getInvalidElements(Constraint constraint, Collection<? extends Element> elements) {
		return new HashSet<Element>();
	}

	protected Annotation createAnnotation(Element element, Constraint constraint) {
		return new Annotation(element, constraint);
	}

	@Override
	public void init(Project project, Constraint constraint) {
	}

	/** One annotation per invalid element, made by createAnnotation. */
	@Override
	public Set<Annotation> run(Project project, Constraint constraint, Collection<? extends Element> elements) {
		Set<Annotation> annotations = new HashSet<Annotation>();
		for (Element element : getInvalidElements(constraint, elements)) {
			annotations.add(createAnnotation(element, constraint));
		}
		return annotations;
	}

	@Override
	public void dispose() {
	}
}
