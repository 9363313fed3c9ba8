/*
 * Defines a private VIATRA graph pattern over the UML model that relates an Association to a
 * customization stereotype instance, and serves it through a lazily created singleton. The nested
 * Specification builds one pattern body: both parameters are type-checked, then two called
 * patterns are joined on a shared pair of owner and target type variables. getInstance triggers
 * the holder class, whose static initializers first create the singleton and then complete its
 * internal initialization, so callers get either an initialized specification or an error.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries.CustomizationEndpointTypesQuery;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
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
 * Query specification of a private pattern, instantiated with a generic matcher.
 */
@SuppressWarnings("all")
public final class CheckBidirectionalAssociationEndPointTypes extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private so that the only instance is the one held by InstanceHolder; it wraps the single
   * Specification.INSTANCE.
   */
  private CheckBidirectionalAssociationEndPointTypes() {
    super(Specification.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static CheckBidirectionalAssociationEndPointTypes getInstance()  {
    // Reading InstanceHolder.INSTANCE loads the holder class on the first call, so the query is
    // built only when first requested. A failure in its static initializers surfaces here as
    // ExceptionInInitializerError, which is handed to processInitializerError, and the result is
    // thrown.
    try{
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  private static class InstanceHolder {
    private static final CheckBidirectionalAssociationEndPointTypes INSTANCE = new CheckBidirectionalAssociationEndPointTypes();
    
    /**
     * Static initializers run in textual order, so this runs after INSTANCE is assigned. Placing
     * it above INSTANCE would call ensureInitializedInternal on null.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     *
     * @return a dummy constant
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Holds the pattern's parameters and body. Its own INSTANCE is created when this class is
   * initialized, which happens when the outer constructor reads it.
   */
  private static class Specification extends BaseGeneratedEMFPQuery {
    private static final CheckBidirectionalAssociationEndPointTypes.Specification INSTANCE = new CheckBidirectionalAssociationEndPointTypes.Specification();
    
    /**
     * Both parameters are INOUT and typed by transitive instance keys, so instances of subtypes of
     * Association and InstanceSpecification are accepted as well.
     */
    private final PParameter assocParameter = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter stereotypeParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * The order here must match getParameterNames and the exported parameters in the body:
     * position 0 is assoc and position 1 is the stereotype instance.
     */
    private final List<PParameter> parameterList = Arrays.asList(assocParameter, stereotypeParameter);
    
    private Specification() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.CheckBidirectionalAssociationEndPointTypes";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("assoc","customizationStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameterList;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps insertion order; only one body is added, so the pattern has a single
      // alternative.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      	// ownerSchemaType and targetSchemaType are not exported, so they are existentially bound
      	// and shared by the two pattern calls below, and a match requires both called patterns to
      	// yield the same pair. For example, if the stereotype instance yields (A, B) and the
      	// association also yields (A, B), then (assoc, instance) matches; if the association
      	// yields only (A, C), it does not.
      	PVariable var_ownerSchemaType = body.getOrCreateVariableByName("ownerSchemaType");
      	PVariable var_targetSchemaType = body.getOrCreateVariableByName("targetSchemaType");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// Binds the body's variables to the declared parameters in the same order as
      	// parameterList. Variables left out of this list act as hidden join variables.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      		new ExportedParameter(body, var_assoc, assocParameter),
      		new ExportedParameter(body, var_customizationStereotypeInstance, stereotypeParameter)
      	));
      	// 	find customizationsEndpointTypes(customizationStereotypeInstance, ownerSchemaType, targetSchemaType)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_ownerSchemaType, var_targetSchemaType), CustomizationEndpointTypesQuery.getInstance().getInternalQueryRepresentation());
      	// 	find bidirectionalAssociationTypes(assoc, ownerSchemaType, targetSchemaType)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_assoc, var_ownerSchemaType, var_targetSchemaType), BidirectionalAssociationTypes.getInstance().getInternalQueryRepresentation());
      	bodies.add(body);
      }
      // The set holds exactly the one body built above.
      return bodies;
    }
  }
}
