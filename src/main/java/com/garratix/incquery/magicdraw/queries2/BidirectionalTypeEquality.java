/*
 * Defines a private two-body query that pairs an association with the classifiers of the
 * stereotype instances applied to its two end classes. Each body calls AssociationRoleTypesQuery
 * only for the end classes and ignores the role positions. It then follows
 * appliedStereotypeInstance and then classifier from each end class, and equates the classifiers
 * it reaches with the two exported type variables. The second body feeds the end classes into the
 * call in reverse, so the pattern reports each association's type pair in both orders. getInstance
 * builds one shared instance lazily through InstanceHolder, and the engine reads the parameters
 * and bodies from Pattern.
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Matches an association with the classifiers of the stereotype instances applied to its owner and target classes.
 * <p>
 * In each body, the owner class must have an applied stereotype instance classified by
 * {@code ownerOntologyType}, and the target class one classified by {@code targetOntologyType}.
 * The second body carries the same constraints with the association's owner and target roles swapped.
 * 
 * @see AssociationRoleTypesQuery
 */
@SuppressWarnings("all")
public final class BidirectionalTypeEquality extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  private BidirectionalTypeEquality() {
    // All instances wrap the single Pattern.INSTANCE, which is created when Pattern is first
    // initialized.
    super(Pattern.INSTANCE);
  }
  
  /**
   * @see Pattern
   */
  public static BidirectionalTypeEquality getInstance() {
    try{
    	// The first read here initializes the holder class, so construction and
    	// ensureInitializedInternal run once, and the same object is returned afterwards.
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// A failure during the holder's initialization surfaces as ExceptionInInitializerError,
    	// and the exception returned by processInitializerError is rethrown instead.
    	throw processInitializerError(err);
    }
    
  }
  
  private static class InstanceHolder {
    /**
     * Must stay before the static block, because static initializers run in textual order and
     * moving this field below would make ensureInitialized dereference null.
     */
    private static final BidirectionalTypeEquality INSTANCE = new BidirectionalTypeEquality();
    
    private static final Object initToken;
    
    static {
       // Forces internal initialization while the holder class loads; the stored token is always
       // null.
       initToken =  ensureInitialized();
    }
    
    public static Object ensureInitialized() {
         INSTANCE.ensureInitializedInternal();
         return null;
    }
  }
  
  private static class Pattern extends BaseGeneratedEMFPQuery {
    private static final BidirectionalTypeEquality.Pattern INSTANCE = new BidirectionalTypeEquality.Pattern();
    
    /**
     * Because ownerOntologyType and targetOntologyType are typed Class, only classifiers that are
     * Classes can satisfy the stereotype chains in the bodies.
     */
    private final PParameter assocParameter = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter ownerOntologyParameter = new PParameter("ownerOntologyType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter targetOntologyParameter = new PParameter("targetOntologyType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This order must agree with getParameterNames and with the ExportedParameter lists of both
     * bodies, since callers such as BidirectionalAssociationTypes bind by position.
     */
    private final List<PParameter> parameters = Arrays.asList(assocParameter, ownerOntologyParameter, targetOntologyParameter);
    
    private Pattern() {
      // The pattern is declared private; in the code shown it is reached only through the pattern
      // call in BidirectionalAssociationTypes.
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.bidirectionalTypeEquality";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("assoc","ownerOntologyType","targetOntologyType");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Insertion order puts the direct-orientation body first and the swapped body second; the
      // overall match set does not depend on this order.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      	PVariable var_ownerOntologyType = body.getOrCreateVariableByName("ownerOntologyType");
      	PVariable var_targetOntologyType = body.getOrCreateVariableByName("targetOntologyType");
      	// These two variables fill the role positions of the roleTypes call. Because they are
      	// distinct, unexported variables, they place no condition on the roles.
      	PVariable var__0 = body.getOrCreateVariableByName("_<0>");
      	PVariable var__1 = body.getOrCreateVariableByName("_<1>");
      	PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      	PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      	// Each body repeats the type checks on the exported variables, because constraints belong
      	// to a single body and are not shared.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// Only assoc and the two type variables are exported; ownerClass, targetClass and the role
      	// variables are bound only inside the body.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      		new ExportedParameter(body, var_assoc, assocParameter),
      		new ExportedParameter(body, var_ownerOntologyType, ownerOntologyParameter),
      		new ExportedParameter(body, var_targetOntologyType, targetOntologyParameter)
      	));
      	
      	// 	Association.roleTypes(assoc, _, _, ownerClass, targetClass)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_assoc, var__0, var__1, var_ownerClass, var_targetClass), AssociationRoleTypesQuery.getInstance().getInternalQueryRepresentation());
      	// 	Class(ownerClass)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// 	ownerClass.appliedStereotypeInstance.classifier == ownerOntologyType
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass, body.getOrCreateVariableByName(".virtual{0}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      	// The chain runs from ownerClass through appliedStereotypeInstance to ".virtual{0}", then
      	// through classifier to ".virtual{1}". Repeated getOrCreateVariableByName calls with the
      	// same name return the same variable, which is what links these constraints together.
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{0}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// If a feature holds several values, each source-value pair satisfies the feature
      	// constraint on its own. A stereotype instance with two classifiers can therefore give two
      	// ownerOntologyType values for one association.
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{0}"), body.getOrCreateVariableByName(".virtual{1}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{1}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	// The classifier reached by the chain is tied to ownerOntologyType by equality. Combined
      	// with the Classifier check above and the Class check on the parameter, the value must be
      	// a Class.
      	new Equality(body, body.getOrCreateVariableByName(".virtual{1}"), var_ownerOntologyType);
      	// 	Class(targetClass)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// 	targetClass.appliedStereotypeInstance.classifier == targetOntologyType
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass, body.getOrCreateVariableByName(".virtual{2}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      	// The target chain uses ".virtual{2}" and ".virtual{3}", so the target end's stereotype
      	// instance and classifier are found independently; reusing {0} or {1} would force both
      	// ends to share them.
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{2}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{2}"), body.getOrCreateVariableByName(".virtual{3}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{3}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	// For example, association A with end classes C1 and C2 in the last two roleTypes
      	// positions, where C1 has a stereotype instance classified by S and C2 one classified by
      	// T, gives (A, S, T) from this body.
      	new Equality(body, body.getOrCreateVariableByName(".virtual{3}"), var_targetOntologyType);
      	
      	// If either end class lacks a stereotype instance with a Class classifier, this body gives
      	// no match for the association. The swapped body gives none either, since it needs the
      	// same two chains.
      	bodies.add(body);
      }
      {
      	// This body has the same constraints as the first with the roleTypes roles swapped, built
      	// on its own fresh variables. A pattern's matches are the union of its bodies' matches.
      	PBody body = new PBody(this);
      	PVariable var_assoc = body.getOrCreateVariableByName("assoc");
      	PVariable var_ownerOntologyType = body.getOrCreateVariableByName("ownerOntologyType");
      	PVariable var_targetOntologyType = body.getOrCreateVariableByName("targetOntologyType");
      	PVariable var__0 = body.getOrCreateVariableByName("_<0>");
      	PVariable var__1 = body.getOrCreateVariableByName("_<1>");
      	PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      	PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_assoc), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetOntologyType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// Exports in the same order as the first body. Otherwise the two bodies would report their
      	// values in different parameter positions.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      		new ExportedParameter(body, var_assoc, assocParameter),
      		new ExportedParameter(body, var_ownerOntologyType, ownerOntologyParameter),
      		new ExportedParameter(body, var_targetOntologyType, targetOntologyParameter)
      	));
      	
      	// 	Association.roleTypes(assoc, _, _, targetClass, ownerClass)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_assoc, var__0, var__1, var_targetClass, var_ownerClass), AssociationRoleTypesQuery.getInstance().getInternalQueryRepresentation());
      	// 	Class(ownerClass)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// 	ownerClass.appliedStereotypeInstance.classifier == ownerOntologyType
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass, body.getOrCreateVariableByName(".virtual{0}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      	// Here ownerClass is bound to the last roleTypes position, so this chain reads the
      	// stereotype of the class that the first body treats as the target.
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{0}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{0}"), body.getOrCreateVariableByName(".virtual{1}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{1}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	// The same link between ".virtual{1}" and ownerOntologyType as in the first body. Both
      	// bodies must be edited together to keep them consistent.
      	new Equality(body, body.getOrCreateVariableByName(".virtual{1}"), var_ownerOntologyType);
      	// 	Class(targetClass)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// 	targetClass.appliedStereotypeInstance.classifier == targetOntologyType
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass, body.getOrCreateVariableByName(".virtual{2}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      	// Likewise, targetClass here sits in the fourth roleTypes position, the one the first body
      	// uses for ownerClass.
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{2}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{2}"), body.getOrCreateVariableByName(".virtual{3}")), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(body.getOrCreateVariableByName(".virtual{3}")), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	// Continuing the example, with C2 in ownerClass and C1 in targetClass this body gives (A,
      	// T, S). When S equals T, both bodies give (A, S, S), which appears once because the
      	// matches form a set.
      	new Equality(body, body.getOrCreateVariableByName(".virtual{3}"), var_targetOntologyType);
      	
      	bodies.add(body);
      }
      // Whenever one body matches, the other matches with the types swapped, so callers cannot
      // rely on ownerOntologyType belonging to the roleTypes owner-position class.
      return bodies;
    }
  }
}
