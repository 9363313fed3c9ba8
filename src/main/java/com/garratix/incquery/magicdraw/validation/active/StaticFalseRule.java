/*
 * Validation rule whose run returns a new empty set for any project, constraint and elements. It
 * therefore never reports anything. Its init and dispose do nothing.
 */
package com.garratix.incquery.magicdraw.validation.active;

import com.google.common.collect.Sets;
import com.nomagic.magicdraw.annotation.Annotation;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.validation.ElementValidationRuleImpl;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.util.Collection;
import java.util.Set;

public class StaticFalseRule implements ElementValidationRuleImpl {
  @Override
  public void init(final Project project, final Constraint constraint) {
  }
  
  @Override
  public Set<Annotation> run(final Project project, final Constraint constraint, final Collection<? extends Element> elements) {
    // A fresh mutable set on each call; the inputs are not read.
    return Sets.<Annotation>newHashSet();
  }
  
  @Override
  public void dispose() {
  }
}
