/*
 * Defines a graph query that pairs a UML Property with an InstanceSpecification when the
 * property's lower and upper multiplicity literals equal the expected bounds that the
 * TargetMultiplicity pattern yields for that instance. A lazily created singleton specification
 * wraps a private query definition whose doGetContainedBodies builds two alternative bodies, and a
 * pair matches if either body is satisfied. Each body gets the expected bounds through a positive
 * pattern call, follows the property's lowerValue and upperValue features, and unifies the literal
 * values. The bodies differ only in the required type of the property's upper value:
 * LiteralUnlimitedNatural in the first, LiteralInteger in the second. Nothing ties property to
 * schemaStereotypeInstance except those value equalities.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries.TargetMultiplicityQuerySpecification;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Matches are tuples of (property, schemaStereotypeInstance) in the parameter order the inner
 * query declares, and they are served through the library's generic matcher.
 */
public final class DirectedAssociationTargetMultiplicityValueEqualsQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  
  
  /**
   * Private so that the only instance is the one InstanceHolder builds; the shared query
   * definition singleton is passed to the base class.
   */
  private DirectedAssociationTargetMultiplicityValueEqualsQuery() {
    super(DirectedAssociationTargetMultiplicityValueEqualsImpl.INSTANCE);
  }
  
  /**
   * Touching InstanceHolder here triggers its class initialization on the first call only, so both
   * construction and internal initialization happen lazily and once, under the JVM's class-init
   * locking.
   */
  public static DirectedAssociationTargetMultiplicityValueEqualsQuery getInstance() {
    try{
      return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError ex) {
      // An exception thrown while InstanceHolder's static fields are set up reaches the caller
      // wrapped in ExceptionInInitializerError; it is converted by the base class helper and
      // thrown in its place.
      throw processInitializerError(ex);
    }
  }
  /**
   * Initialization-on-demand holder, which keeps getInstance free of explicit locking.
   */
  private static class InstanceHolder {
    
    /**
     * Must stay above INITIALIZER: static fields initialize in textual order, so if the order were
     * swapped, initialize() would run while INSTANCE is still null.
     */
    private static final DirectedAssociationTargetMultiplicityValueEqualsQuery INSTANCE = new DirectedAssociationTargetMultiplicityValueEqualsQuery();
    
    /**
     * Exists only for its side effect; its null value is never read.
     */
    private static final Object INITIALIZER = initialize();
    
    /**
     * Finishes setting up the specification right after construction, so callers of getInstance
     * never see a half-initialized instance.
     */
    public static Object initialize(){
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  /**
   * Holds the query's signature and constraint bodies; one shared instance backs the
   * specification.
   */
  private static class DirectedAssociationTargetMultiplicityValueEqualsImpl extends BaseGeneratedEMFPQuery {
    
    
    /**
     * Created when this nested class is first used, which happens through the outer constructor's
     * super call.
     */
    private static final DirectedAssociationTargetMultiplicityValueEqualsImpl INSTANCE = new DirectedAssociationTargetMultiplicityValueEqualsImpl();
    
    /**
     * INOUT means the caller may either bind this value or leave it for the matcher to enumerate;
     * the type key also admits instances of Property subclasses.
     */
    private final PParameter propertyParameter = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    /**
     * Same INOUT rule as property; this value is handed positionally to the TargetMultiplicity
     * call as its first argument.
     */
    private final PParameter schemaStereotypeInstanceParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Order here fixes the tuple positions of matches and has to agree with getParameterNames and
     * with the ExportedParameter lists in both bodies.
     */
    private final List<PParameter> parameters = Arrays.asList(propertyParameter, schemaStereotypeInstanceParameter);
    
    
    private DirectedAssociationTargetMultiplicityValueEqualsImpl() {
      // The pattern is declared with private visibility.
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.directedAssociationTargetMultiplicityValueEquals";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Same names and order as the parameters field.
      return Arrays.asList("property","schemaStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps the two bodies in insertion order; the matcher treats them as
      // alternatives whose results are combined.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // First alternative: the actual upper value must be a LiteralUnlimitedNatural. Example:
        // expected bounds 0 and 1, property lowerValue a LiteralInteger 0 and upperValue a
        // LiteralUnlimitedNatural 1, so this body matches.
        PBody body = new PBody(this);
        // Variable names are scoped to one body, so the second body's identically named variables
        // are independent of these.
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // Only property and schemaStereotypeInstance are exported; the remaining variables are
        // existentially bound, so several matching expected-bound pairs for one instance still
        // give a single (property, instance) result.
        PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
        PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
        PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
        PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
        PVariable var_actualLowerValue = body.getOrCreateVariableByName("actualLowerValue");
        PVariable var_actualUpperValue = body.getOrCreateVariableByName("actualUpperValue");
        PVariable var_expectedLowerValue = body.getOrCreateVariableByName("expectedLowerValue");
        PVariable var_expectedUpperValue = body.getOrCreateVariableByName("expectedUpperValue");
        // Restates the parameter types inside the body so the body's constraints alone also
        // enforce them.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Binds the body variables to the declared parameters; this is what makes the two
        // variables visible in match results.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_property, propertyParameter),
           new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter)
        ));
        // 	Expected bounds from the stereotype instance
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), TargetMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	Property.lowerValue(property, lowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Intermediate variable for the navigated feature value, unified with lowerValue just
        // below.
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Requires a lowerValue edge from the property; a property with no lowerValue set matches
        // neither body.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // Equality unifies the two variables, so lowerValue stands for the same object as the
        // navigated value.
        new Equality(body, var_virtual_0_, var_lowerValue);
        // 	Property.upperValue(property, upperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_1_, var_upperValue);
        // 	LiteralInteger.value(lowerValue, actualLowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        // The lower value must be a LiteralInteger in both bodies; other ValueSpecification kinds
        // yield no match.
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        // The literal's value is typed as the UML Integer data type.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        // actualLowerValue now holds the property's lower bound for the final comparison.
        new Equality(body, var_virtual_2_, var_actualLowerValue);
        // 	LiteralUnlimitedNatural.value(upperValue, actualUpperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Here the upper value must be a LiteralUnlimitedNatural; a LiteralInteger upper value is
        // covered by the second body instead.
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        // actualUpperValue holds the property's upper bound read as an UnlimitedNatural.
        new Equality(body, var_virtual_3_, var_actualUpperValue);
        // 	LiteralUnlimitedNatural.value(expectedLower, expectedLowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // The expected lower bound object produced by the pattern call must itself be a
        // LiteralUnlimitedNatural, or this body fails.
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        // expectedLowerValue is the data value later unified with actualLowerValue.
        new Equality(body, var_virtual_4_, var_expectedLowerValue);
        // 	LiteralUnlimitedNatural.value(expectedUpper, expectedUpperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // The expected upper bound is read the same way, from a LiteralUnlimitedNatural.
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        // After this the body unifies expected and actual values; either mismatch (for example,
        // expected upper 1 against actual upper 2) removes the candidate pair.
        new Equality(body, var_virtual_5_, var_expectedUpperValue);
        // 	expectedUpperValue == actualUpperValue
        new Equality(body, var_expectedUpperValue, var_actualUpperValue);
        // 	expectedLowerValue == actualLowerValue
        new Equality(body, var_expectedLowerValue, var_actualLowerValue);
        // A tuple reaches this body's results only if every constraint above holds together;
        // constraint order here does not fix evaluation order.
        bodies.add(body);
      }
      {
        // Second alternative, identical to the first except that the actual upper value must be a
        // LiteralInteger. Example: expected bounds 1 and 1, lowerValue LiteralInteger 1 and
        // upperValue LiteralInteger 1, so this body matches while the first does not.
        PBody body = new PBody(this);
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
        PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
        PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
        PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
        PVariable var_actualLowerValue = body.getOrCreateVariableByName("actualLowerValue");
        PVariable var_actualUpperValue = body.getOrCreateVariableByName("actualUpperValue");
        PVariable var_expectedLowerValue = body.getOrCreateVariableByName("expectedLowerValue");
        PVariable var_expectedUpperValue = body.getOrCreateVariableByName("expectedUpperValue");
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_property, propertyParameter),
           new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter)
        ));
        // 	Expected bounds from the stereotype instance
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), TargetMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	Property.lowerValue(property, lowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Same lowerValue navigation as the first body; a missing lowerValue again rules the
        // property out.
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_0_, var_lowerValue);
        // 	Property.upperValue(property, upperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_1_, var_upperValue);
        // 	LiteralInteger.value(lowerValue, actualLowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        // The lower bound handling is the same as in the first body.
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_lowerValue, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        new Equality(body, var_virtual_2_, var_actualLowerValue);
        // 	LiteralInteger.value(upperValue, actualUpperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        // This is the only constraint set that differs from the first body: the upper value is
        // navigated as a LiteralInteger.
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_upperValue, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        // The actual upper value is therefore typed as Integer here, not UnlimitedNatural.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        new Equality(body, var_virtual_3_, var_actualUpperValue);
        // 	LiteralUnlimitedNatural.value(expectedLower, expectedLowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var_virtual_4_, var_expectedLowerValue);
        // 	LiteralUnlimitedNatural.value(expectedUpper, expectedUpperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var_virtual_5_, var_expectedUpperValue);
        // 	expectedUpperValue == actualUpperValue
        new Equality(body, var_expectedUpperValue, var_actualUpperValue);
        // 	expectedLowerValue == actualLowerValue
        new Equality(body, var_expectedLowerValue, var_actualLowerValue);
        // Added second, so it follows the first body in the linked set.
        bodies.add(body);
      }
      // Each call builds fresh body objects; the base class decides when and how often this is
      // called.
      return bodies;
    }
  }
  
}
