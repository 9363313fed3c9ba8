// Stand-in for the MagicDraw host: a validation rule class that a «validationRule» constraint names
// as its implementation; the host creates it, calls init, then run, and dispose at the end, written
// for this project.
package com.nomagic.magicdraw.validation;

import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.Set;

public interface ElementValidationRuleImpl {

	void init(Project project, Constraint constraint);

	/** The annotations of the invalid elements among those given. */
	Set<Annotation> run(Project project, Constraint constraint, Collection<? extends Element> elements);

	void dispose();
}
