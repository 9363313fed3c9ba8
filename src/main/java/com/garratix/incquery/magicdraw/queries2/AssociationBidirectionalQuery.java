/*
 * Defines a query specification that matches each UML Association with two different member-end
 * Properties, each of which is an owned attribute of some Class. The nested descriptor declares
 * the single exported parameter and builds the one pattern body from type, feature, equality and
 * inequality constraints. The outer class wraps that descriptor and is reached only through the
 * lazily created holder singleton. The role properties and their owning classes stay local to the
 * body, so a matching association is reported once, however many role pairs satisfy it.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

public final class AssociationBidirectionalQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Initialization-on-demand holder: the JVM runs these static initializers once, in textual
   * order, on first access to INSTANCE, so the instance exists before initialize completes its
   * setup.
   */
  private static class AssociationBidirectionalQueryHolder {
    private final static AssociationBidirectionalQuery INSTANCE = new AssociationBidirectionalQuery();
    
    /**
     * Exists only to run initialize during class initialization; the null it stores is not used.
     */
    private final static Object initializer = initialize();
    
    public static Object initialize() {
      // Finishes the query's internal setup straight after construction, so any failure here
      // surfaces as an ExceptionInInitializerError that getInstance converts.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Describes the pattern itself: its name, its one parameter and its body; the outer
   * specification receives the single INSTANCE in its constructor.
   */
  private static class AssociationBidirectionalQueryDescriptor extends BaseGeneratedEMFPQuery {
    private final static AssociationBidirectionalQuery.AssociationBidirectionalQueryDescriptor INSTANCE = new AssociationBidirectionalQuery.AssociationBidirectionalQueryDescriptor();
    
    private final PParameter assocParameter;
    
    private final List<PParameter> parameters;
    
    private AssociationBidirectionalQueryDescriptor() {
      super(PVisibility.PRIVATE);
      // Typed to Association instances, including subtypes; INOUT lets a caller either bind it to
      // test one association or leave it free to list every match.
      assocParameter = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
      parameters = Arrays.asList(assocParameter);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.isAssociationBidirectional";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("assoc");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_assoc = body.getOrCreateVariableByName("assoc");
        PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
        PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
        // These two anonymous variables stand for the Classes that own ownerRole and targetRole;
        // nothing outside the body can see them.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        // Only assoc is exported, so ownerRole, targetRole and the owning classes are
        // existentially quantified.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_assoc, assocParameter)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Navigates Association.memberEnd into a virtual variable, checks that it is a Property
        // and equates it with ownerRole; the next block repeats the same steps for targetRole.
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new Equality(body, var_virtual_0_, var_ownerRole);
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_assoc, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new Equality(body, var_virtual_1_, var_targetRole);
        // Requires two distinct roles; without it one class-owned end could bind both roles.
        // Example: ends A (owned by a Class) and B (not owned by any Class) leave only A as a
        // candidate, so ownerRole = targetRole = A is the only pair and it is rejected here,
        // giving no match.
        new Inequality(body, var_ownerRole, var_targetRole);
        new TypeConstraint(body, Tuples.flatTupleOf(var__0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // ownedAttribute is declared on StructuredClassifier, which Class specializes, so the
        // Class constraint limits the owner while the feature comes from its supertype. The two
        // owning classes need not differ, so both ends may belong to the same Class.
        new TypeConstraint(body, Tuples.flatTupleOf(var__0_, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new Equality(body, var_virtual_2_, var_ownerRole);
        new TypeConstraint(body, Tuples.flatTupleOf(var__1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var__1_, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new Equality(body, var_virtual_3_, var_targetRole);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  private AssociationBidirectionalQuery() {
    super(AssociationBidirectionalQuery.AssociationBidirectionalQueryDescriptor.INSTANCE);
  }
  
  /**
   * Touching the holder triggers its initialization; an ExceptionInInitializerError raised there
   * is turned into the exception that processInitializerError builds.
   */
  public static AssociationBidirectionalQuery getInstance() {
    try{
    	return AssociationBidirectionalQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  /**
   * Alias that delegates to getInstance.
   */
  public static AssociationBidirectionalQuery instance() { return getInstance(); }
}
