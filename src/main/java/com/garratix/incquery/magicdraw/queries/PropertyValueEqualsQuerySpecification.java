/*
 * Finds pairs of named elements in a UML model whose applied stereotype instances each have a slot
 * defined by the same ID property (isID true), where the two slots hold literal values of one kind
 * that are equal. The outer specification is a singleton reached through instance(). Its first use
 * initializes QueryHolder, which builds the five alternative bodies of PropertyValueEqualsQuery.
 * PropertyValueEqualsMatcher evaluates those bodies inside a ViatraQueryEngine and turns each
 * result tuple into a PropertyValueEqualsMatch, which is either mutable or immutable. Every part
 * relies on one fixed parameter order: element at position 0, element2 at 1 and property at 2, in
 * parameter lists, arrays and tuples alike.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification of the com.garratix.incquery.magicdraw.queries.PropertyValueEquals pattern.
 * 
 * <p>The pattern matches two named elements whose applied stereotype instances have slots for the same ID property
 * holding equal literal values (boolean, integer, real, string or unlimited natural).
 * 
 *  @see PropertyValueEqualsMatcher
 *  @see PropertyValueEqualsMatch
 *
 */
@SuppressWarnings("all")
public final class PropertyValueEqualsQuerySpecification extends BaseGeneratedEMFQuerySpecification<PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher> {
  /**
   * Private, so the only instance is the one QueryHolder creates. It hands the base class the
   * single PropertyValueEqualsQuery object, which supplies the parameters and bodies this
   * specification exposes.
   */
  private PropertyValueEqualsQuerySpecification() {
    super(PropertyValueEqualsQuerySpecification.PropertyValueEqualsQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static PropertyValueEqualsQuerySpecification instance() {
    // The first read of QueryHolder.INSTANCE triggers that class's static initialization. The JVM
    // runs this once and under a lock, so concurrent first callers all receive the same
    // initialized specification.
    try{
    	return PropertyValueEqualsQuerySpecification.QueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// If building the specification failed during static initialization, the JVM wraps the
    	// cause in ExceptionInInitializerError. This method throws whatever
    	// processInitializerError produces from that error, so callers do not get the raw
    	// initializer error.
    	throw processInitializerError(err);
    }
  }
  
  protected PropertyValueEqualsMatcher createMatcher(final ViatraQueryEngine engine) {
    // Called by the engine through instantiate(engine). It delegates to on(engine), which reuses a
    // matcher the engine already holds for this specification instead of building a second one.
    return PropertyValueEqualsMatcher.on(engine);
  }
  
  public PropertyValueEqualsMatcher createMatcher() {
    // Returns a fresh matcher that is not attached to any engine; instantiate() without arguments
    // routes here.
    return PropertyValueEqualsMatcher.create();
  }
  
  @Override
  public PropertyValueEqualsMatch newEmptyMatch() {
    // The empty match is mutable and has every parameter null, meaning nothing is bound. Callers
    // fill it with the setters before passing it to the matcher as a partial binding.
    return PropertyValueEqualsMatch.newEmptyMatch();
  }
  
  private static boolean isElementTypeAccepted() {
    return true;
  }
  
  private static boolean isElement2TypeAccepted() {
    return true;
  }
  
  private static boolean isPropertyTypeAccepted() {
    return true;
  }
  
  private static boolean isSlotPairAccepted() {
    return true;
  }
  
  private static boolean isValueTypeAccepted() {
    return true;
  }
  
  @Override
  public PropertyValueEqualsMatcher instantiate() {
    // Creates an engine-independent matcher by going through createMatcher().
    return createMatcher();
  }
  
  @Override
  protected PropertyValueEqualsMatcher instantiate(final ViatraQueryEngine engine) {
    // Creates the engine-backed matcher, so the engine's existing-matcher reuse in on(engine)
    // applies.
    return createMatcher(engine);
  }
  
  @Override
  public PropertyValueEqualsMatch newMatch(final Object... parameters) {
    // Construction is positional: parameters[0] and [1] are cast to NamedElement and parameters[2]
    // to Property, so the array must follow the element, element2, property order. Fewer than
    // three entries throws ArrayIndexOutOfBoundsException, and a wrongly typed entry throws
    // ClassCastException. Null entries are accepted and mean unbound. The returned match is
    // immutable.
    return PropertyValueEqualsMatch.newMatch((NamedElement)parameters[0], (NamedElement)parameters[1], (Property)parameters[2]);
  }
  
  /**
   * Holds the structure of the query: its three parameters and its alternative bodies, which the
   * engine reads when it plans evaluation. A single shared INSTANCE exists, and the bodies are
   * produced on demand by doGetContainedBodies.
   */
  private static class PropertyValueEqualsQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created when this nested class is first initialized, which happens when the outer
     * specification's constructor reads it.
     */
    private static final PropertyValueEqualsQuerySpecification.PropertyValueEqualsQuery INSTANCE = new PropertyValueEqualsQuery();
    
    /**
     * Each parameter carries its name, the Java type name of its values and a type key that admits
     * instances of NamedElement and its subclasses. INOUT lets a caller either bind the parameter
     * or leave it open for the engine to enumerate.
     */
    private final PParameter parameter_element = new PParameter("element", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    private final PParameter parameter_element2 = new PParameter("element2", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    /**
     * Same form as the element parameters, but the type key admits Property instances, the ID
     * attribute the two slots must share.
     */
    private final PParameter parameter_property = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    /**
     * The order here fixes positions everywhere else. getParameterNames, the exported parameters
     * in every body, the POSITION constants, toArray and the casts in newMatch must all keep
     * element, element2 and property in this sequence, or values would land in the wrong fields.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_element, parameter_element2, parameter_property);
    
    /**
     * Private constructor to hide instantiation.
     */
    private PropertyValueEqualsQuery() {
      // PUBLIC visibility exposes this pattern to clients by its fully qualified name, unlike a
      // private helper pattern.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must stay identical to patternName() in the match class, because both identify the same
      // pattern.
      return "com.garratix.incquery.magicdraw.queries.PropertyValueEquals";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Names in the same order as the parameters field; a mismatch would pair names with the
      // wrong values.
      return Arrays.asList("element","element2","property");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps the bodies in the order they are added. The engine treats bodies as
      // alternatives: a triple matches if any one body accepts it, and a triple accepted by
      // several bodies is still one match.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      // One body per literal kind: boolean, integer, real, string, unlimited natural
      {
        // Boolean body, traced on a small model. Elements A and B each carry a stereotype instance
        // with a slot whose definingFeature is property p. Property p has isID true, and both
        // slots hold a LiteralBoolean with value true. The constraints below bind slot and slot2,
        // then spec1 and spec2, then val1 and val2 to true; the closing equality holds, giving the
        // match (A, B, p).
        PBody body = new PBody(this);
        // getOrCreateVariableByName returns the existing variable when the same name is requested
        // again inside this body. Later constraints that mention "slot" or "val1" therefore refer
        // to these same variables.
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        // slot, slot2, spec1, spec2, val1 and val2 are local to the body. They link the navigation
        // steps but are never exported, so different slot or value choices that lead to the same
        // element, element2, property triple collapse into one match.
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        // These type constraints restate the parameter types inside the body. This lets the engine
        // enumerate candidates for each exported variable even when the caller leaves it unbound.
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Binds the body's variables to the query parameters in parameter order. Only these three
        // variables become visible in a match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_element2, parameter_element2),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	Property.isID(property, true);
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // .virtual{0} is pinned to the constant true. The equality at the end of this step forces
        // the isID value of property to equal it, so a property whose isID is false never takes
        // part in a match.
        new ConstantValue(body, var_virtual_0_, true);
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Reads the isID attribute of property into .virtual{1}; the data-type key on the next
        // line types that value as the model's Boolean.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	NamedElement.appliedStereotypeInstance.slot(element, slot);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // Follows appliedStereotypeInstance from element. An element with no applied stereotype
        // instance has no value here, so it cannot satisfy this body.
        new TypeConstraint(body, Tuples.flatTupleOf(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Enumerates every slot of that stereotype instance. Each slot is a separate candidate
        // until the defining-feature check below narrows them.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // Connects the navigated slot to the named variable slot, so the later definingFeature and
        // value steps work on the same slot.
        new Equality(body, var_virtual_3_, var_slot);
        // 	Slot.definingFeature(slot, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        // Requires the slot to be defined by property itself. Because slot2 is bound the same way
        // below, both slots must be defined by one shared property object, not by two properties
        // that merely have the same name.
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	NamedElement.appliedStereotypeInstance.slot(element2, slot2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        // This navigation from element2 is independent of the one from element. Nothing requires
        // element2 to differ from element, or slot2 from slot. An element whose ID slot holds a
        // literal therefore also matches itself, and every match (A, B, p) comes with (B, A, p).
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	Slot.definingFeature(slot2, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        // The same property variable appears here as in the first definingFeature step. This
        // equality is what ties the two slots to one ID property.
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	Slot.value(slot, spec1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        // Enumerates each value of the slot. When a slot holds several values, any value of slot
        // that equals any value of slot2 is enough for a match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	Slot.value(slot2, spec2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        // Same value step for slot2, which gives the candidates for spec2.
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	LiteralBoolean.value(spec1, val1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean")));
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        // Reads the literal's value attribute into .virtual{10}, which the equality below renames
        // to val1.
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	LiteralBoolean.value(spec2, val2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        // Reads the second literal's value the same way, typed as Boolean, to become val2.
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2;
        new Equality(body, var_val1, var_val2);
        // The body is complete once val1 and val2 are unified. It is added as the first
        // alternative.
        bodies.add(body);
      }
      {
        // Integer body. It is the same as the boolean body except that spec1 and spec2 must be
        // LiteralInteger and their values are typed as Integer. For example, two slots of ID
        // property p holding 42 and 42 match, while 42 and 43 do not. A LiteralInteger 42 against
        // a LiteralReal 42.0 fails here and also fails in the real body, which needs both sides to
        // be LiteralReal.
        PBody body = new PBody(this);
        // These variables belong to this body only. Reusing the names from the previous body
        // creates new, unrelated variables rather than sharing them.
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Each body must export the same three variables against the same parameters; otherwise
        // the alternatives would not produce comparable triples.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_element2, parameter_element2),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	Property.isID(property, true);
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The isID check repeats in every body, because constraints are not shared between bodies.
        new ConstantValue(body, var_virtual_0_, true);
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	NamedElement.appliedStereotypeInstance.slot(element, slot);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The navigation from element into its stereotype instance's slots is the same as in the
        // boolean body; only the literal steps further down differ.
        new TypeConstraint(body, Tuples.flatTupleOf(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	Slot.definingFeature(slot, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	NamedElement.appliedStereotypeInstance.slot(element2, slot2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	Slot.definingFeature(slot2, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        // Ties slot2 to the same property, as in every body.
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	Slot.value(slot, spec1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	Slot.value(slot2, spec2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	LiteralInteger.value(spec1, val1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        // From here on the body differs from the boolean one: .virtual{10} holds the
        // LiteralInteger value of spec1.
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        // The Integer data-type key requires the value to belong to the model's Integer type for
        // the constraint to hold.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	LiteralInteger.value(spec2, val2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        // val2 is typed the same way, so the comparison below is between two Integer values.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2;
        new Equality(body, var_val1, var_val2);
        // Added as the second alternative.
        bodies.add(body);
      }
      {
        // Real body. Both specs must be LiteralReal. The closing equality compares the two stored
        // values exactly, with no tolerance. Two slots holding the same real value match, but
        // values that differ in the last digit do not.
        PBody body = new PBody(this);
        // Fresh variables for this body, named the same as in the other bodies so the navigation
        // reads identically.
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Exports the same three variables in the same order as every other body.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_element2, parameter_element2),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	Property.isID(property, true);
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	NamedElement.appliedStereotypeInstance.slot(element, slot);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Enumerates the slots of element's stereotype instance, as in the other bodies.
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	Slot.definingFeature(slot, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	NamedElement.appliedStereotypeInstance.slot(element2, slot2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	Slot.definingFeature(slot2, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	Slot.value(slot, spec1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // spec1 is any value of slot; the next block narrows it to LiteralReal.
        new Equality(body, var_virtual_8_, var_spec1);
        // 	Slot.value(slot2, spec2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	LiteralReal.value(spec1, val1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal")));
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal", "value")));
        // The Real data-type key types the literal value read from spec1.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Real")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	LiteralReal.value(spec2, val2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralReal", "value")));
        // Both values are typed Real, so a real value never meets an integer value here.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Real")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2;
        new Equality(body, var_val1, var_val2);
        // Added as the third alternative.
        bodies.add(body);
      }
      {
        // String body. Both values must be LiteralString and are compared exactly. "ID-1" and
        // "ID-1" match, while "id-1" and "ID-1" differ in case and do not; no trimming or case
        // folding takes place.
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Same exported parameters as the other bodies, in the same order.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_element2, parameter_element2),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	Property.isID(property, true);
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Only ID properties qualify here too; a string slot defined by a property with isID false
        // is ignored.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	NamedElement.appliedStereotypeInstance.slot(element, slot);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	Slot.definingFeature(slot, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	NamedElement.appliedStereotypeInstance.slot(element2, slot2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // slot2 ranges over every slot of element2's stereotype instance, including slot itself
        // when element2 is element.
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	Slot.definingFeature(slot2, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	Slot.value(slot, spec1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        // Values of slot become candidates for spec1, to be narrowed to LiteralString below.
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	Slot.value(slot2, spec2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	LiteralString.value(spec1, val1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")));
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString", "value")));
        // The String data-type key types the literal value read from spec1.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	LiteralString.value(spec2, val2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString", "value")));
        // val2 is typed String as well, so the equality compares two strings.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2;
        new Equality(body, var_val1, var_val2);
        // Added as the fourth alternative.
        bodies.add(body);
      }
      {
        // Unlimited natural body, the last alternative. Both specs must be
        // LiteralUnlimitedNatural, and their UnlimitedNatural values are unified the same way as
        // in the other bodies.
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_element2 = body.getOrCreateVariableByName("element2");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        PVariable var_slot2 = body.getOrCreateVariableByName("slot2");
        PVariable var_spec1 = body.getOrCreateVariableByName("spec1");
        PVariable var_spec2 = body.getOrCreateVariableByName("spec2");
        PVariable var_val1 = body.getOrCreateVariableByName("val1");
        PVariable var_val2 = body.getOrCreateVariableByName("val2");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Exports element, element2 and property in the shared order.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_element2, parameter_element2),
           new ExportedParameter(body, var_property, parameter_property)
        ));
        // 	Property.isID(property, true);
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new ConstantValue(body, var_virtual_0_, true);
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // The same isID requirement as in the other four bodies.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "isID")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        // 	NamedElement.appliedStereotypeInstance.slot(element, slot);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_3_, var_slot);
        // 	Slot.definingFeature(slot, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_4_, var_property);
        // 	NamedElement.appliedStereotypeInstance.slot(element2, slot2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_element2, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Slots of element2's stereotype instance, as before.
        PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var_virtual_6_, var_slot2);
        // 	Slot.definingFeature(slot2, property);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        new Equality(body, var_virtual_7_, var_property);
        // 	Slot.value(slot, spec1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        // Each value of slot is a candidate spec1.
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_8_, var_spec1);
        // 	Slot.value(slot2, spec2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var_virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot2, var_virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual_9_, var_spec2);
        // 	LiteralUnlimitedNatural.value(spec1, val1);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var_virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec1, var_virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        // The UnlimitedNatural data-type key types the value read from spec1.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_10_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var_virtual_10_, var_val1);
        // 	LiteralUnlimitedNatural.value(spec2, val2);
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var_virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_spec2, var_virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        // val2 gets the same typing, so only two unlimited natural values are compared.
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_11_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var_virtual_11_, var_val2);
        // 	val1 == val2;
        new Equality(body, var_val1, var_val2);
        // Added as the fifth and last alternative.
        bodies.add(body);
      }
      // Returns all five alternatives. A new literal kind needs another block here with the same
      // navigation, a different literal class and a different data type.
      return bodies;
    }
  }
  
  /**
   * Initialization-on-demand holder: the JVM initializes this class the first time instance()
   * reads INSTANCE, and class initialization runs once. The specification and its initialization
   * are therefore set up a single time, even under concurrent first access.
   */
  private static class QueryHolder {
    /**
     * Must stay declared before initResult. Static fields initialize in textual order, and
     * ensureInitialized dereferences INSTANCE, so swapping the two would call it on null.
     */
    private final static PropertyValueEqualsQuerySpecification INSTANCE = new PropertyValueEqualsQuerySpecification();
    
    /**
     * Exists only for its initializer, which finishes the specification's setup while the holder
     * class initializes. Any failure there reaches instance() as ExceptionInInitializerError.
     */
    private final static Object initResult = ensureInitialized();
    
    public static Object ensureInitialized() {
      // Runs the specification's internal initialization on INSTANCE. The null return carries no
      // meaning; it only gives initResult a value.
      INSTANCE.ensureInitializedInternal();
    	return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.PropertyValueEquals pattern,
   * to be used in conjunction with {@link PropertyValueEqualsMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see PropertyValueEqualsMatcher
   * @see PropertyValueEqualsQuerySpecification
   */
  public abstract static class PropertyValueEqualsMatch extends BasePatternMatch {
    /**
     * A null field means the parameter is unbound. The fields are not final because Mutable
     * instances change them through the setters, while Immutable instances reject every setter
     * call.
     */
    private NamedElement fElement;
    
    private NamedElement fElement2;
    
    private Property fProperty;
    
    /**
     * Shared by every match and returned as it is by parameterNames(); the order is the query's
     * parameter order.
     */
    private static List<String> parameterNames = makeImmutableList("element", "element2", "property");
    
    /**
     * Private, so only the nested Mutable and Immutable classes construct matches. Callers obtain
     * them through newEmptyMatch, newMutableMatch or newMatch.
     */
    private PropertyValueEqualsMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
      this.fElement = pElement;
      this.fElement2 = pElement2;
      this.fProperty = pProperty;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Returns the bound value or null. Null also comes back for a name that is not a parameter,
      // so callers cannot tell an unknown name from an unbound one.
      if ("element".equals(parameterName)) return this.fElement;
      if ("element2".equals(parameterName)) return this.fElement2;
      if ("property".equals(parameterName)) return this.fProperty;
      return null;
    }
    
    public NamedElement getElement() {
      return this.fElement;
    }
    
    public NamedElement getElement2() {
      return this.fElement2;
    }
    
    public Property getProperty() {
      return this.fProperty;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check runs first, so an immutable match throws
      // UnsupportedOperationException even for an unknown name instead of returning false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("element".equals(parameterName) ) {
          // The cast throws ClassCastException for a value of the wrong type. Null is accepted and
          // unbinds the parameter.
          this.fElement = (NamedElement) newValue;
          return true;
      }
      if ("element2".equals(parameterName) ) {
          this.fElement2 = (NamedElement) newValue;
          return true;
      }
      if ("property".equals(parameterName) ) {
          this.fProperty = (Property) newValue;
          return true;
      }
      // Reached only on a mutable match with a name other than element, element2 or property;
      // nothing is changed.
      return false;
    }
    
    public void setElement(final NamedElement pElement) {
      // Typed setters follow the same rule as set: they throw on an immutable match and accept
      // null to unbind.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElement = pElement;
    }
    
    public void setElement2(final NamedElement pElement2) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElement2 = pElement2;
    }
    
    public void setProperty(final Property pProperty) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fProperty = pProperty;
    }
    
    @Override
    public String patternName() {
      // Must equal the query's fully qualified name.
      return "com.garratix.incquery.magicdraw.queries.PropertyValueEquals";
    }
    
    @Override
    public List<String> parameterNames() {
      return PropertyValueEqualsMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Builds a fresh array on every call, in parameter order. The matcher reads it as the
      // binding of a partial match, with nulls as unbound positions.
      return new Object[]{fElement, fElement2, fProperty};
    }
    
    @Override
    public PropertyValueEqualsMatch toImmutable() {
      // A mutable match is copied into a new Immutable one, so later setter calls on the original
      // do not affect the copy. An immutable match cannot change and is returned itself.
      return isMutable() ? newMatch(fElement, fElement2, fProperty) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Produces text of the form "element"=..., "element2"=..., "property"=..., with each value
      // formatted by prettyPrintValue.
      result.append("\"element\"=" + prettyPrintValue(fElement) + ", ");
      result.append("\"element2\"=" + prettyPrintValue(fElement2) + ", ");
      result.append("\"property\"=" + prettyPrintValue(fProperty));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash comes from the current field values. A mutable match that is changed after being
      // placed in a hash-based collection can no longer be found there under its new hash.
      return Objects.hash(fElement, fElement2, fProperty);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Two matches of this type are equal when all three fields are equal, whether each is
      // Mutable or Immutable; mutability is not compared.
      if ((obj instanceof PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch)) {
        PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch other = (PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch) obj;
        return Objects.equals(fElement, other.fElement) && Objects.equals(fElement2, other.fElement2) && Objects.equals(fProperty, other.fProperty);
      } else {
        // Any other pattern match counts as equal only if it belongs to the same specification and
        // its values array equals this one element by element. Any other object is not equal.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public PropertyValueEqualsQuerySpecification specification() {
      // Every match returns the singleton specification, which is what lets equals compare
      // specifications across match types.
      return PropertyValueEqualsQuerySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static PropertyValueEqualsMatch newEmptyMatch() {
      // All three positions start as null, so a matcher given this match unchanged binds nothing.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @return the new mutable match object.
     */
    public static PropertyValueEqualsMatch newMutableMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
      // Any argument may be null to leave that parameter unbound; the result can still be changed
      // with the setters.
      return new Mutable(pElement, pElement2, pProperty);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static PropertyValueEqualsMatch newMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
      // The result rejects every setter call, and toImmutable returns it unchanged.
      return new Immutable(pElement, pElement2, pProperty);
    }
    
    /**
     * Answers true to isMutable, which is what lets the setters and set modify fields.
     */
    private static final class Mutable extends PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch {
      Mutable(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
        super(pElement, pElement2, pProperty);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Answers false to isMutable, so every setter throws and toImmutable returns the instance
     * itself.
     */
    private static final class Immutable extends PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch {
      Immutable(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
        super(pElement, pElement2, pProperty);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.PropertyValueEquals pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link PropertyValueEqualsMatch}.
   * 
   * @see PropertyValueEqualsMatch
   * 
   */
  public static class PropertyValueEqualsMatcher extends BaseMatcher<PropertyValueEqualsMatch> {
    /**
     * Positions of each parameter in tuples and arrays. They must agree with the parameter order
     * declared in the query.
     */
    private static final int POSITION_ELEMENT = 0;
    
    private static final int POSITION_ELEMENT2 = 1;
    
    private static final int POSITION_PROPERTY = 2;
    
    /**
     * Used only to report tuples or arrays whose entries have the wrong types during conversion to
     * matches.
     */
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(PropertyValueEqualsMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing query engine in which this matcher will be created.
     * 
     */
    public static PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher matcher = engine.getExistingMatcher(querySpecification());
      // First asks the engine for a matcher it already holds for this specification. Only when
      // there is none does getMatcher obtain one, so repeated calls with the same engine return
      // the same matcher.
      if (matcher == null) {
        matcher = (PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new, unattached matcher instance
     */
    public static PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher create() {
      // This matcher is not tied to any engine; the engine-backed route is on(engine).
      return new PropertyValueEqualsMatcher();
    }
    
    private PropertyValueEqualsMatcher() {
      // Passing querySpecification() here triggers the holder initialization if nothing has done
      // so yet.
      super(querySpecification());
    }
    
    /**
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @return matches represented as a PropertyValueEqualsMatch object.
     * 
     */
    public Collection<PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch> getAllMatches(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
      // Any argument passed as null is left free. getAllMatches(a, null, null) returns every match
      // whose element is a, and three nulls return all matches.
      return rawGetAllMatches(new Object[]{pElement, pElement2, pProperty});
    }
    
    /**
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @return a match represented as a PropertyValueEqualsMatch object, or null if no match is found.
     * 
     */
    public PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch getOneArbitraryMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
      // Returns null when no match fits the bindings. Which match comes back among several is not
      // specified.
      return rawGetOneArbitraryMatch(new Object[]{pElement, pElement2, pProperty});
    }
    
    /**
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
      // With all three values bound, tells whether that exact triple matches. With nulls, tells
      // whether some match agrees on the bound positions.
      return rawHasMatch(new Object[]{pElement, pElement2, pProperty});
    }
    
    /**
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final NamedElement pElement, final NamedElement pElement2, final Property pProperty) {
      // Counts distinct matching triples. Self-pairs and both orders are included, so two elements
      // A and B sharing one ID value for property p give a count of four with nothing bound: (A,
      // B, p), (B, A, p), (A, A, p) and (B, B, p).
      return rawCountMatches(new Object[]{pElement, pElement2, pProperty});
    }
    
    /**
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param processor the action that will process one pattern match.
     * @return true if the pattern has at least one match with the given parameter values.
     * 
     */
    public boolean forOneArbitraryMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty, final IMatchProcessor<? super PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch> processor) {
      // Runs the processor on at most one match and reports whether one existed. When the result
      // is false, the processor is not called.
      return rawForOneArbitraryMatch(new Object[]{pElement, pElement2, pProperty}, processor);
    }
    
    /**
     * @param pElement the fixed value of pattern parameter element, or null if not bound.
     * @param pElement2 the fixed value of pattern parameter element2, or null if not bound.
     * @param pProperty1 the fixed value of pattern parameter property, or null if not bound.
     * @return a new immutable (partial) match object with the given elements already bound.
     * 
     */
    public PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch newMatch(final NamedElement pElement, final NamedElement pElement2, final Property pProperty1) {
      // Builds an immutable match without querying the model. pProperty1 becomes the property
      // parameter.
      return PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch.newMatch(pElement, pElement2, pProperty1);
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * 
     */
    protected Set<NamedElement> rawAccumulateAllValuesOfelement(final Object[] parameters) {
      // The HashSet collapses repeats. If A matches with both B and C, A appears once among the
      // element values.
      Set<NamedElement> results = new HashSet<NamedElement>();
      rawAccumulateAllValues(POSITION_ELEMENT, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * 
     */
    public Set<NamedElement> getAllValuesOfelement() {
      // emptyArray() leaves every position unbound, so the element of every match is collected.
      return rawAccumulateAllValuesOfelement(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * 
     */
    public Set<NamedElement> getAllValuesOfelement(final PropertyValueEqualsMatch partialMatch) {
      // The partial match's own element value is part of the binding. If it is set, the result is
      // either that element alone or empty.
      return rawAccumulateAllValuesOfelement(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for element.
     * 
     */
    public Set<NamedElement> getAllValuesOfelement(final NamedElement pElement2, final Property pProperty1) {
      // The element position is forced to null so it is collected rather than used as a filter;
      // the other two arguments bind if non-null.
      return rawAccumulateAllValuesOfelement(new Object[]{
      null, 
      pElement2, 
      pProperty1
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for element2.
     * 
     */
    protected Set<NamedElement> rawAccumulateAllValuesOfelement2(final Object[] parameters) {
      Set<NamedElement> results = new HashSet<NamedElement>();
      // Collects the element2 position of each match that fits the binding.
      rawAccumulateAllValues(POSITION_ELEMENT2, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for element2.
     * 
     */
    public Set<NamedElement> getAllValuesOfelement2() {
      // Returns every element2 value in any match, with no other parameter bound.
      return rawAccumulateAllValuesOfelement2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for element2.
     * 
     */
    public Set<NamedElement> getAllValuesOfelement2(final PropertyValueEqualsMatch partialMatch) {
      // The element2 value inside the partial match, if set, restricts the result to that value or
      // to nothing.
      return rawAccumulateAllValuesOfelement2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for element2.
     * 
     */
    public Set<NamedElement> getAllValuesOfelement2(final NamedElement pElement, final Property pProperty1) {
      // The element2 position is left null so it is collected; element and pProperty1 act as
      // filters when non-null.
      return rawAccumulateAllValuesOfelement2(new Object[]{
      pElement, 
      null, 
      pProperty1
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for property.
     * 
     */
    protected Set<Property> rawAccumulateAllValuesOfproperty(final Object[] parameters) {
      Set<Property> results = new HashSet<Property>();
      // Collects the property position of each match that fits the binding; repeated properties
      // appear once.
      rawAccumulateAllValues(POSITION_PROPERTY, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for property.
     * 
     */
    public Set<Property> getAllValuesOfproperty() {
      // Returns every ID property that links at least one matching pair.
      return rawAccumulateAllValuesOfproperty(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for property.
     * 
     */
    public Set<Property> getAllValuesOfproperty(final PropertyValueEqualsMatch partialMatch) {
      // As with the other getAllValuesOf methods, a property already set in the partial match
      // limits the result to itself or to nothing.
      return rawAccumulateAllValuesOfproperty(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for property.
     * 
     */
    public Set<Property> getAllValuesOfproperty(final NamedElement pElement, final NamedElement pElement2) {
      // For elements A and B, returns the ID properties whose slots hold equal literals on both
      // elements.
      return rawAccumulateAllValuesOfproperty(new Object[]{
      pElement, 
      pElement2, 
      null
      });
    }
    
    @Override
    protected PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch tupleToMatch(final Tuple t) {
      try {
          // Tuple positions follow the POSITION constants. A tuple entry of the wrong type is
          // logged and yields null instead of throwing.
          return PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch.newMatch((NamedElement) t.get(POSITION_ELEMENT), (NamedElement) t.get(POSITION_ELEMENT2), (Property) t.get(POSITION_PROPERTY));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch arrayToMatch(final Object[] match) {
      try {
          // Same conversion from an array, giving an immutable match; a wrongly typed entry is
          // logged and yields null.
          return PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch.newMatch((NamedElement) match[POSITION_ELEMENT], (NamedElement) match[POSITION_ELEMENT2], (Property) match[POSITION_PROPERTY]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Mutable variant of arrayToMatch. The caller can keep filling the result, and a typing
          // failure is logged and yields null.
          return PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatch.newMutableMatch((NamedElement) match[POSITION_ELEMENT], (NamedElement) match[POSITION_ELEMENT2], (Property) match[POSITION_PROPERTY]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher> querySpecification() {
      // Returns the same singleton as instance(), typed as IQuerySpecification for the base
      // matcher constructor and the engine lookups in on(engine).
      return PropertyValueEqualsQuerySpecification.instance();
    }
  }
}
