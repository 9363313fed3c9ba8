/*
 * Defines a query that relates an element to a customization instance when a stereotype applied to
 * the element is, or specializes, a type that PossibleOwningTypesSpecification lists for that
 * instance. The single body joins three steps through shared variables. The first reads the owning
 * types from the instance, the second reads the element's stereotypes through
 * appliedStereotypeInstance and classifier, and the third is the inheritance check through
 * SuperClassOrSelfQuery. The outer class is a lazily created singleton reached through instance().
 */
package com.garratix.incquery.magicdraw.queries2;

import com.garratix.incquery.magicdraw.queries.PossibleOwningTypesSpecification;
import com.garratix.incquery.magicdraw.queries.SuperClassOrSelfQuery;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * A container that carries a stereotype listed, itself or through a stereotype it specializes, among
 * the possible owners (possibleOwners tag) of the customization instance.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern hasContainingStereotype(container : Element, customizationStereotypeInstance : InstanceSpecification) {
 *   find getPossibleOwningTypes(customizationStereotypeInstance, owningType);
 *   container.appliedStereotypeInstance.classifier(container, containerStereotype);
 *   find superClassOrSelf(containerStereotype, owningType);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class HasContainingStereotypeQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private, so the only instance is the one LazyHolder creates around GeneratedPQuery.INSTANCE.
   */
  private HasContainingStereotypeQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * The first call initializes LazyHolder and builds the specification once. An
   * ExceptionInInitializerError there is passed to processInitializerError, and the exception it
   * returns is thrown.
   */
  public static HasContainingStereotypeQuery instance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  /**
   * Holder idiom: the JVM initializes this class once, on first access to INSTANCE, without
   * explicit locking.
   */
  private static class LazyHolder {
    private static final HasContainingStereotypeQuery INSTANCE = new HasContainingStereotypeQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final HasContainingStereotypeQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT: the caller may fix the container, the customization instance, both, or neither; the
     * key admits Element and every subtype.
     */
    private final PParameter parameter_container = new PParameter("container", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);
    
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Match tuples follow this order: container first, customizationStereotypeInstance second.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_container, parameter_customizationStereotypeInstance);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // The engine identifies the query by this exact string.
      return "com.garratix.incquery.magicdraw.queries.hasContainingStereotype";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // One body, so a match must satisfy all of its constraints at once.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_container = body.getOrCreateVariableByName("container");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // owningType, containerInstance and containerStereotype are local join variables; none of
        // them is exported.
        PVariable var_owningType = body.getOrCreateVariableByName("owningType");
        PVariable var_containerInstance = body.getOrCreateVariableByName("containerInstance");
        PVariable var_containerStereotype = body.getOrCreateVariableByName("containerStereotype");
        // Only the container and the instance are exported, so a container that reaches the same
        // instance through several stereotypes or owning types still gives one (container,
        // instance) pair.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_container, parameter_container),
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // owningType is bound here and joined with the superClassOrSelf call below through the
        // same variable.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_owningType), PossibleOwningTypesSpecification.instance().getInternalQueryRepresentation());
        // An element with no applied stereotype instance yields no tuple here, so it never
        // matches.
        new TypeConstraint(body, Tuples.flatTupleOf(var_container, var_containerInstance), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        // An instance with several classifiers gives one containerStereotype row for each, and
        // each is checked separately against the owning types.
        new TypeConstraint(body, Tuples.flatTupleOf(var_containerInstance, var_containerStereotype), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        // A stereotype that specializes a possible owner counts as that owner.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_containerStereotype, var_owningType), SuperClassOrSelfQuery.instance().getInternalQueryRepresentation());
        // Example: possibleOwners lists Base, and a container carries Sub, which specializes Base.
        // superClassOrSelf(Sub, Base) holds, so the container matches. A container carrying only
        // an unrelated stereotype gives no row.
        bodies.add(body);
      }
      // The returned set holds just the one body built above.
      return bodies;
    }
  }
}
