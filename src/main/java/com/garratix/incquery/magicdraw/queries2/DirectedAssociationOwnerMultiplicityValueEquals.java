/*
 * Defines a query that relates a property to a schema customization instance when the property's
 * multiplicity bounds equal the owner bounds that SourceMultiplicityQuery yields for that
 * instance. The nested GeneratedPQuery builds two alternative bodies. Both require a
 * LiteralInteger lower value equal to the expected lower bound. They differ only in whether the
 * property's upper value is a LiteralUnlimitedNatural or a LiteralInteger. Equality is expressed
 * by one shared variable holding the value read from both literals, not by an explicit comparison.
 * The outer class is a lazily created singleton reached through instance().
 */
package com.garratix.incquery.magicdraw.queries2;

import com.garratix.incquery.magicdraw.queries.SourceMultiplicityQuery;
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
 * A property whose lower and upper multiplicity values equal the expected owner multiplicity that the
 * schema customization instance gives (SourceMultiplicityQuery). The owner-end counterpart of
 * DirectedAssociationTargetMultiplicityValueEqualsQuery. A property without a lowerValue or an
 * upperValue never matches.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern DirectedAssociationOwnerMultiplicityValueEquals(property : Property,
 *     schemaStereotypeInstance : InstanceSpecification) {
 *   find SourceMultiplicity(schemaStereotypeInstance, expectedLower, expectedUpper);
 *   Property.lowerValue(property, lowerValue);
 *   LiteralInteger.value(lowerValue, value);
 *   LiteralUnlimitedNatural.value(expectedLower, value);
 *   Property.upperValue(property, upperValue);
 *   LiteralUnlimitedNatural.value(upperValue, upper);
 *   LiteralUnlimitedNatural.value(expectedUpper, upper);
 * } or {
 *   // the same with LiteralInteger.value(upperValue, upper)
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class DirectedAssociationOwnerMultiplicityValueEquals extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private, so the only instance is the one LazyHolder creates around GeneratedPQuery.INSTANCE.
   */
  private DirectedAssociationOwnerMultiplicityValueEquals() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * The first call initializes LazyHolder and builds the specification once. An
   * ExceptionInInitializerError from that step goes through processInitializerError, and the
   * exception it returns is thrown.
   */
  public static DirectedAssociationOwnerMultiplicityValueEquals instance() {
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
    private static final DirectedAssociationOwnerMultiplicityValueEquals INSTANCE = new DirectedAssociationOwnerMultiplicityValueEquals();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DirectedAssociationOwnerMultiplicityValueEquals.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Both parameters are INOUT, so either may be bound by the caller or left free for the engine
     * to enumerate.
     */
    private final PParameter parameter_property = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Match tuples follow this order: property first, schemaStereotypeInstance second.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_property, parameter_schemaStereotypeInstance);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // The engine identifies the query by this exact string.
      return "com.garratix.incquery.magicdraw.queries.DirectedAssociationOwnerMultiplicityValueEquals";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The two bodies added below are alternatives, so a pair matches if either body matches; the
      // LinkedHashSet keeps them in the order they are added.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // The upper value is a LiteralUnlimitedNatural, e.g. 0..* or 1..1.
        PBody body = new PBody(this);
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
        PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
        PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
        PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
        // value and upper are local and not exported. Each is read from two different literals,
        // which is what forces those literals to hold equal values.
        PVariable var_value = body.getOrCreateVariableByName("value");
        PVariable var_upper = body.getOrCreateVariableByName("upper");
        // Only property and schemaStereotypeInstance are exported, so the expected literals, the
        // property's literals and the compared values stay hidden in the results.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_property, parameter_property),
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Expected bounds from the ownerLowerMultiplicity and ownerUpperMultiplicity tags
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), SourceMultiplicityQuery.instance().getInternalQueryRepresentation());
        // A property with no lowerValue has no tuple for this feature and drops out; the
        // upperValue read below works the same way.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_lowerValue), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
        // Both bodies accept only a LiteralInteger lower value, so a lower bound stored as any
        // other literal kind never matches.
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue, var_value), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        // The same value variable reached from both literals is what requires them to be equal.
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower, var_value), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_upperValue), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
        // This type check decides which body applies: here the property's upper literal must be a
        // LiteralUnlimitedNatural.
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue, var_upper), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        // Example: the tags give expected literals holding 1 and 1, and the property has a
        // LiteralInteger lower holding 1 and a LiteralUnlimitedNatural upper holding 1. Then value
        // and upper each take one consistent value, and the pair matches. If the upper held 2,
        // upper could not equal both readings, and there would be no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper, var_upper), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        // Each variable above was created through this body, so variables with the same name in
        // the next body are separate ones.
        bodies.add(body);
      }
      {
        // The same with a LiteralInteger upper value.
        PBody body = new PBody(this);
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
        PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
        PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
        PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
        PVariable var_value = body.getOrCreateVariableByName("value");
        PVariable var_upper = body.getOrCreateVariableByName("upper");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_property, parameter_property),
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance)
        ));
        // Same constraints as the first body up to the upper value; only the type of the upper
        // literal and the feature it is read through change.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Expected bounds from the ownerLowerMultiplicity and ownerUpperMultiplicity tags
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), SourceMultiplicityQuery.instance().getInternalQueryRepresentation());
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_lowerValue), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue, var_value), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        // The same value variable reached from both literals is what requires them to be equal.
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower, var_value), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_upperValue), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
        // Here the property's upper literal must be a LiteralInteger, the case the first body
        // rejects.
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue, var_upper), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        // The expected upper is still read as a LiteralUnlimitedNatural, so this body matches when
        // the property's integer upper and the tag's unlimited natural literal hold equal values.
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper, var_upper), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        bodies.add(body);
      }
      // Results are distinct (property, schemaStereotypeInstance) pairs, so a pair is reported
      // once whichever body matched it.
      return bodies;
    }
  }
}
