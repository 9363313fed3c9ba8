/*
 * Defines a query that pairs a directed association with the stereotypes applied at its two ends.
 * One end is the class that holds the target role as an attribute, and the other is the class that
 * role points to. AssociationRoleTypesQuery supplies the role and both classes, and
 * GetAttributesOfClassQuerySpecification confirms which class owns the target role. The query then
 * follows each class's appliedStereotypeInstance to that instance's classifier. The outer class is
 * a lazily created singleton reached only through getInstance; its nested GeneratedPQuery supplies
 * the parameters and the one body.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.garratix.incquery.magicdraw.queries.GetAttributesOfClassQuerySpecification;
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
 * A directed association with the stereotypes applied to its ends: ownerSchemaType is a stereotype
 * of the class that holds the target role as an attribute, targetSchemaType one of the class the
 * target role is typed by. The counterpart of BidirectionalAssociationTypes for directed associations.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern DirectedAssociationTypes(assoc : Association, ownerSchemaType : Class, targetSchemaType : Class) {
 *   find roleTypes(assoc, _, targetRole, ownerClass, targetClass);
 *   find getAttributesOfClass(ownerClass, targetRole);
 *   ownerClass.appliedStereotypeInstance.classifier == ownerSchemaType;
 *   targetClass.appliedStereotypeInstance.classifier == targetSchemaType;
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class DirectedAssociationTypesQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private, so the only instance is the one LazyHolder creates around GeneratedPQuery.INSTANCE.
   */
  private DirectedAssociationTypesQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * The first call initializes LazyHolder and builds the specification once. An
   * ExceptionInInitializerError from that step is turned by processInitializerError into the
   * exception thrown here.
   */
  public static DirectedAssociationTypesQuery getInstance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  /**
   * Holder idiom: the JVM initializes this class once, the first time INSTANCE is read, with no
   * explicit locking.
   */
  private static class LazyHolder {
    private static final DirectedAssociationTypesQuery INSTANCE = new DirectedAssociationTypesQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final DirectedAssociationTypesQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * All three parameters are INOUT, so a caller may fix the association, either stereotype, or
     * none, and the engine enumerates the rest.
     */
    private final PParameter parameter_assoc = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownerSchemaType = new PParameter("ownerSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetSchemaType = new PParameter("targetSchemaType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * Match tuples follow this order: assoc, ownerSchemaType, targetSchemaType.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_assoc, parameter_ownerSchemaType, parameter_targetSchemaType);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // The engine identifies the query by this exact string.
      return "com.garratix.incquery.magicdraw.queries.DirectedAssociationTypes";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A single body, so every match satisfies all of the constraints below together.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_assoc = body.getOrCreateVariableByName("assoc");
        PVariable var_ownerSchemaType = body.getOrCreateVariableByName("ownerSchemaType");
        PVariable var_targetSchemaType = body.getOrCreateVariableByName("targetSchemaType");
        PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
        PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
        PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
        // ownerInstance and targetInstance are local steps from each class to a stereotype
        // instance applied to it; they are not exported.
        PVariable var_ownerInstance = body.getOrCreateVariableByName("ownerInstance");
        PVariable var_targetInstance = body.getOrCreateVariableByName("targetInstance");
        // This variable fills the second position of the role call and is constrained nowhere else
        // in the body, so any value there is accepted.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // Only the association and the two stereotypes are exported; roles, classes and stereotype
        // instances are joined internally and do not appear in results.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_assoc, parameter_assoc),
           new ExportedParameter(body, var_ownerSchemaType, parameter_ownerSchemaType),
           new ExportedParameter(body, var_targetSchemaType, parameter_targetSchemaType)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetSchemaType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Tuple positions are matched by order to the called query's parameters, so this list must
        // follow that query's parameter order.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_assoc, var__0_, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesQuery.getInstance().getInternalQueryRepresentation());
        // The association points from the class that holds the target role to the target class.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerClass, var_targetRole), GetAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // A class with no applied stereotype instance has no tuple for this feature, so an
        // association whose end classes carry no stereotype never matches.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass, var_ownerInstance), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerInstance, var_ownerSchemaType), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass, var_targetInstance), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        // Each classifier of each applied instance gives its own row. Example: an owner class
        // carrying S1 and a target class carrying S2 and S3 yield (assoc, S1, S2) and (assoc, S1,
        // S3).
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetInstance, var_targetSchemaType), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        bodies.add(body);
      }
      // The returned set holds just the one body built above.
      return bodies;
    }
  }
}
