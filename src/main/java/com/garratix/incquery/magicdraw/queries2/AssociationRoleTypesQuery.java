/*
 * Describes the roleTypes pattern, which relates an association to two distinct member ends and to
 * the classes typing each end. Unlike the query classes with their own Match and Matcher,
 * AssociationRoleTypesQuery extends the base class that supplies a generic matcher. Its results
 * come as generic matches over five parameters in the order assoc, ownerRole, targetRole,
 * ownerClass, targetClass. The pattern is declared with private visibility, and the specification
 * is a lazily created singleton reached through getInstance or instance.
 */
package com.garratix.incquery.magicdraw.queries2;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * The two ends of an association with the classes they are typed by: ownerRole is typed by
 * ownerClass and targetRole by targetClass. The owner class holds the target role as an attribute
 * when the association is navigable towards the target.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern roleTypes(assoc : Association, ownerRole : Property, targetRole : Property,
 *     ownerClass : Class, targetClass : Class) {
 *   Association.memberEnd(assoc, ownerRole);
 *   Association.memberEnd(assoc, targetRole);
 *   ownerRole != targetRole;
 *   Property.type(ownerRole, ownerClass);
 *   Property.type(targetRole, targetClass);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class AssociationRoleTypesQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  private AssociationRoleTypesQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  public static AssociationRoleTypesQuery getInstance() {
    // The holder class is initialized once, on first access; a failure while building the pattern
    // arrives as ExceptionInInitializerError and is rethrown as the exception that
    // processInitializerError returns.
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  /**
   * Returns the same singleton as getInstance, under a second name.
   */
  public static AssociationRoleTypesQuery instance() { return getInstance(); }
  
  private static class LazyHolder {
    private static final AssociationRoleTypesQuery INSTANCE = new AssociationRoleTypesQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this class is first initialized, which the AssociationRoleTypesQuery constructor
     * triggers.
     */
    private static final AssociationRoleTypesQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    private final PParameter parameter_assoc = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownerRole = new PParameter("ownerRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetRole = new PParameter("targetRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownerClass = new PParameter("ownerClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetClass = new PParameter("targetClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This order fixes the position of each value in every match; all five parameters are INOUT,
     * so any of them may be bound or free.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_assoc, parameter_ownerRole, parameter_targetRole, parameter_ownerClass, parameter_targetClass);
    
    private GeneratedPQuery() {
      // PVisibility.PRIVATE, where the other patterns here pass PUBLIC.
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.roleTypes";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A single body, so only its constraints decide the matches.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_assoc = body.getOrCreateVariableByName("assoc");
        PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
        PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
        PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
        PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_assoc, parameter_assoc),
           new ExportedParameter(body, var_ownerRole, parameter_ownerRole),
           new ExportedParameter(body, var_targetRole, parameter_targetRole),
           new ExportedParameter(body, var_ownerClass, parameter_ownerClass),
           new ExportedParameter(body, var_targetClass, parameter_targetClass)
        ));
        // For example, association A with end e1 typed by C1 and end e2 typed by C2 yields (A, e1,
        // e2, C1, C2) and (A, e2, e1, C2, C1); an association with three ends gives six ordered
        // pairs of distinct ends.
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        // The two memberEnd constraints are independent, so without the inequality below both
        // could bind the same end.
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc, var_ownerRole), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc, var_targetRole), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
        // Both orders of the two ends match, so the role names alone imply no direction; the callers tell
        // the ends apart by which class holds which role as an attribute.
        new Inequality(body, var_ownerRole, var_targetRole);
        // TypedElement.type is the inherited feature that holds a Property's type. An untyped end
        // has no type pair, so the association then gives no match in either order.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerRole, var_ownerClass), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
        // Drops ends typed by anything other than a Class, such as a DataType, again in both
        // orders.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetRole, var_targetClass), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        bodies.add(body);
      }
      // Every variable is exported, so nothing is projected away and each ordered pair of distinct
      // ends appears once.
      return bodies;
    }
  }
}
