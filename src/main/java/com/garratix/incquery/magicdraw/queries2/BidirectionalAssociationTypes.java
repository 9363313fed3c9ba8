/*
 * Defines a private query specification whose single body joins four called patterns. It finds an
 * association's roles and end classes, requires each end class to own the opposite role as an
 * attribute, and takes the two type classes from BidirectionalTypeEquality. getInstance hands out
 * one shared specification, built lazily through InstanceHolder, whose constructor pulls in
 * Pattern.INSTANCE. The engine then reads the parameters and the body from Pattern. The role and
 * class variables stay inside the body, so a match holds only the association and the two type
 * classes.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries.GetAttributesOfClassQuerySpecification;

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
 * Matches associations whose owner and target classes each own the opposite role as an attribute,
 * together with the owner and target types found by {@link BidirectionalTypeEquality}.
 * <p>
 * Example pattern expression
 * <pre>pattern BidirectionalAssociationTypes(
 *     assoc : Association,
 *     ownerSchemaType : Class, 
 *     targetSchemaType : Class
 * ) {
 *     Association.roleTypes(assoc, ownerRole, targetRole, ownerClass, targetClass);
 *     Class.attribute(ownerClass, targetRole);
 *     Class.attribute(targetClass, ownerRole);
 *     bidirectionalTypeEquality.find(assoc, ownerSchemaType, targetSchemaType);
 * }</pre>
 * 
 * 
 * @see BidirectionalTypeEquality
 * @see AssociationRoleTypesQuery
 * @see GetAttributesOfClassQuerySpecification
 */
@SuppressWarnings("all")
public final class BidirectionalAssociationTypes extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Every instance of this specification wraps the one Pattern.INSTANCE, so all callers share a
   * single internal query representation.
   */
  private BidirectionalAssociationTypes() {
    super(Pattern.INSTANCE);
  }
  
  /**
   * @see Pattern
   */
  public static BidirectionalAssociationTypes getInstance() {
    // Reading InstanceHolder.INSTANCE initializes that class on the first call only, and every
    // later call returns the same object.
    try{
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// If building the instance fails during the holder's static initialization, the failure
    	// arrives wrapped in ExceptionInInitializerError, and the exception returned by
    	// processInitializerError is thrown in its place.
    	throw processInitializerError(err);
    }
    
  }
  
  private static class InstanceHolder {
    /**
     * This field must stay above the static block, because Java runs static initializers in
     * textual order and ensureInitialized would otherwise dereference a null INSTANCE.
     */
    private static final BidirectionalAssociationTypes INSTANCE = new BidirectionalAssociationTypes();
    
    private static final Object initToken;
    
    static {
       // Completes initialization of the specification while the holder class loads, before
       // getInstance can return it; the stored token is always null.
       initToken =  ensureInitialized();
    }
    
    public static Object ensureInitialized() {
         INSTANCE.ensureInitializedInternal();
         return null;
    }
  }
  
  private static class Pattern extends BaseGeneratedEMFPQuery {
    private static final BidirectionalAssociationTypes.Pattern INSTANCE = new BidirectionalAssociationTypes.Pattern();
    
    /**
     * The parameters are typed Association, Class and Class, and their order in the parameters
     * list fixes the tuple positions that callers and the engine use.
     */
    private final PParameter assocParameter = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter ownerSchemaParameter = new PParameter("ownerSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter targetSchemaParameter = new PParameter("targetSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * Must list the parameters in the same order as getParameterNames and as the body's exported
     * parameters.
     */
    private final List<PParameter> parameters = Arrays.asList(assocParameter, ownerSchemaParameter, targetSchemaParameter);
    
    private Pattern() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypes";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("assoc","ownerSchemaType","targetSchemaType");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order; this pattern has exactly one body.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      	PVariable var_ownerSchemaType = body.getOrCreateVariableByName("ownerSchemaType");
      	PVariable var_targetSchemaType = body.getOrCreateVariableByName("targetSchemaType");
      	// These four variables are not exported, so they act as internal join variables: a match
      	// exists whenever some binding of them satisfies all four calls.
      	PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
      	PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
      	PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      	PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// Exporting binds body variables to the pattern parameters by position, so this order must
      	// match the parameters list.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      		new ExportedParameter(body, var_assoc, assocParameter),
      		new ExportedParameter(body, var_ownerSchemaType, ownerSchemaParameter),
      		new ExportedParameter(body, var_targetSchemaType, targetSchemaParameter)
      	));
      	
      	// 	Association.roleTypes(assoc, ownerRole, targetRole, ownerClass, targetClass)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_assoc, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesQuery.getInstance().getInternalQueryRepresentation());
      	// 	Class.attribute(ownerClass, targetRole)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerClass, var_targetRole), GetAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
      	// 	Class.attribute(targetClass, ownerRole)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_targetClass, var_ownerRole), GetAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
      	//	bidirectionalTypeEquality.find(assoc, ownerSchemaType, targetSchemaType)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_assoc, var_ownerSchemaType, var_targetSchemaType), BidirectionalTypeEquality.getInstance().getInternalQueryRepresentation());
      	
      	// For example, association A with roles r1 and r2 in the first two positions and end
      	// classes C1 and C2 matches only if C1 owns r2 and C2 owns r1. BidirectionalTypeEquality
      	// matches both orientations, so if C1 has a stereotype instance classified by S and C2 one
      	// classified by T, both (A, S, T) and (A, T, S) are matches.
      	bodies.add(body);
      }
      return bodies;
    }
  }
}
