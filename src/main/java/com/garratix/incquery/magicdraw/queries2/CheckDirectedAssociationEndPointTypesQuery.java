/*
 * Matches an Association with an InstanceSpecification when both lead to the same owner and target
 * schema types. getInstance hands out one lazily built query object, whose constructor passes the
 * single specification INSTANCE to the base class. The specification's doGetContainedBodies builds
 * one body that types both parameters and joins two called patterns through two variables that are
 * not exported. Building that body calls getInstance on CustomizationEndpointTypesQuery and
 * DirectedAssociationTypesQuery.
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
 * Checks whether the owner and the target schema type of the customization
 * stereotype instance corresponds to the directed association's source and target types.
 */
@SuppressWarnings("all")
public final class CheckDirectedAssociationEndPointTypesQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  private CheckDirectedAssociationEndPointTypesQuery() {
    super(CheckDirectedAssociationEndPointTypesSpecification.INSTANCE);
  }
  
  /**
   * Reading InstanceHolder.instance initializes the holder class on the first call only; a failure
   * there arrives as ExceptionInInitializerError, and the result of processInitializerError is
   * thrown instead of the raw error.
   */
  public static CheckDirectedAssociationEndPointTypesQuery getInstance() {
    try{
    	return InstanceHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  /**
   * Holder idiom: the JVM initializes this nested class once, under its own lock, the first time
   * getInstance touches it.
   */
  private static class InstanceHolder {
    private static final CheckDirectedAssociationEndPointTypesQuery instance = new CheckDirectedAssociationEndPointTypesQuery();
    
    /**
     * Static fields initialize in textual order, so instance is already assigned when initialize()
     * runs; placing this field above instance would make ensureInitializedInternal run on null.
     */
    private static final Object initialized = initialize();
    
    public static Object initialize() {
    	instance.ensureInitializedInternal();
    	return null;
    }
  }
  
  private static class CheckDirectedAssociationEndPointTypesSpecification extends BaseGeneratedEMFPQuery {
    private static final CheckDirectedAssociationEndPointTypesSpecification INSTANCE = new CheckDirectedAssociationEndPointTypesSpecification();
    
    /**
     * INOUT lets a caller either bind assoc to a known Association or leave it open to enumerate
     * matches; the type key admits Association and its subtypes.
     */
    private final PParameter assocParameter = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * This order must agree with getParameterNames and with the exported parameters in the body,
     * because match tuples are positional.
     */
    private final List<PParameter> parameters = Arrays.asList(assocParameter, customizationStereotypeInstanceParameter);
    
    private CheckDirectedAssociationEndPointTypesSpecification() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This string, not the Java class name or its queries2 package, is the pattern's name.
      return "com.garratix.incquery.magicdraw.queries.CheckDirectedAssociationEndPointTypes";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("assoc","customizationStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // With a single body added, the pattern is one conjunction of the constraints below, with no
      // alternatives.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      PBody body = new PBody(this);
      PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      // ownerSchemaType and targetSchemaType stay local to the body, and both pattern calls use
      // the same two variables. A match therefore exists only when the customization's endpoint
      // types equal the association's types in the same positions. For example, customization
      // (Person, Address) matches an association typed (Person, Address) but not one typed
      // (Address, Person).
      PVariable var_ownerSchemaType = body.getOrCreateVariableByName("ownerSchemaType");
      PVariable var_targetSchemaType = body.getOrCreateVariableByName("targetSchemaType");
      // These constraints restate the parameter types inside the body, so the types are checked
      // even when a caller binds a parameter.
      new TypeConstraint(body, Tuples.<Object>flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, Tuples.<Object>flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      
      // Ties the body variables to the declared parameters in the same order as parameters.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_assoc, assocParameter),
         new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
      ));
      // 	find CustomizationEndpointTypes(customizationStereotypeInstance, ownerSchemaType, targetSchemaType);
      new PositivePatternCall(body, Tuples.<Object>flatTupleOf(var_customizationStereotypeInstance, var_ownerSchemaType, var_targetSchemaType), CustomizationEndpointTypesQuery.getInstance().getInternalQueryRepresentation());
      //     find DirectedAssociationTypes(assoc, ownerSchemaType, targetSchemaType);
      new PositivePatternCall(body, Tuples.<Object>flatTupleOf(var_assoc, var_ownerSchemaType, var_targetSchemaType), DirectedAssociationTypesQuery.getInstance().getInternalQueryRepresentation());
      bodies.add(body);
      return bodies;
    }
  }
}
