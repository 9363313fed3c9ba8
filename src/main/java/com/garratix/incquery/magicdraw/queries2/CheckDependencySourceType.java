/*
 * Defines a private VIATRA graph pattern that pairs a Dependency with a customization stereotype
 * instance when a stereotype applied to one of the dependency's clients is the owner-side type
 * that the customization yields. The nested Specification builds a single body. In it, both
 * parameters are type-checked, the customization endpoint pattern supplies an owner type, and a
 * path from the dependency through client, applied stereotype instance and classifier must end at
 * that same type. The singleton is created lazily through InstanceHolder, whose static
 * initializers first assign the instance and then finish its internal initialization.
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
 * Query specification of a private pattern, instantiated with a generic matcher.
 */
@SuppressWarnings("all")
public final class CheckDependencySourceType extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private so that the holder's INSTANCE remains the only instance; it wraps
   * Specification.INSTANCE.
   */
  private CheckDependencySourceType() {
    super(Specification.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static CheckDependencySourceType getInstance()  {
    // The first access loads InstanceHolder, so construction and initialization happen once and on
    // demand. An ExceptionInInitializerError raised while loading goes through
    // processInitializerError, and its result is thrown.
    try{
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  private static class InstanceHolder {
    private static final CheckDependencySourceType INSTANCE = new CheckDependencySourceType();
    
    /**
     * Must stay below INSTANCE: static fields initialize in textual order, and ensureInitialized
     * dereferences INSTANCE.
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
   * Describes the pattern itself: its name, its two parameters and its one body. Its INSTANCE is
   * built when the outer constructor first reads it.
   */
  private static class Specification extends BaseGeneratedEMFPQuery {
    private static final CheckDependencySourceType.Specification INSTANCE = new CheckDependencySourceType.Specification();
    
    /**
     * An INOUT parameter typed by a transitive key, so an instance of any Dependency subtype
     * qualifies.
     */
    private final PParameter dependencyParameter = new PParameter("dep", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
    
    private final PParameter stereotypeParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Position 0 is dep and position 1 is the stereotype instance; getParameterNames and the
     * exported parameters in the body follow the same order.
     */
    private final List<PParameter> parameterList = Arrays.asList(dependencyParameter, stereotypeParameter);
    
    private Specification() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.CheckDependencySourceType";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("dep","customizationStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameterList;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set preserves insertion order; only one body is added, so the pattern has no
      // alternatives.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_dep = body.getOrCreateVariableByName("dep");
      	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      	// ownerChild is local and not exported. It links the owner type from the endpoint pattern
      	// to the classifier at the end of the client path.
      	PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
      	// This placeholder variable is used in only one constraint, so the target-side value of
      	// the endpoint pattern may be anything and is not compared with anything else.
      	PVariable var_ignored = body.getOrCreateVariableByName("_<0>");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_dep), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// Only dep and the stereotype instance are exported. ownerChild, the placeholder and the
      	// .virtual path variables stay hidden and are existentially bound.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      		new ExportedParameter(body, var_dep, dependencyParameter),
      		new ExportedParameter(body, var_customizationStereotypeInstance, stereotypeParameter)
      	));
      	// 	find customizationsEndpointTypes(customizationStereotypeInstance,ownerChild, _)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_ownerChild, var_ignored), CustomizationEndpointTypesQuery.getInstance().getInternalQueryRepresentation());
      	// 	Dependency.client(dep, clientSuperclass)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_dep), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
      	// Intermediate path steps get .virtual names. Each feature constraint ranges over every
      	// source–value pair, so if the dependency has several clients or a client has several
      	// applied stereotype instances, one combination that satisfies the rest is enough.
      	PVariable var_clientSuperclass = body.getOrCreateVariableByName(".virtual{0}");
      	// Relates dep to each of its client elements; the next constraint requires that client to
      	// be a NamedElement.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_dep, var_clientSuperclass), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency", "client")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_clientSuperclass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
      	// 	Element.appliedStereotypeInstance(clientSuperclass, appliedsterotypeInstance)
      	PVariable var_appliedsterotypeInstance = body.getOrCreateVariableByName(".virtual{1}");
      	// Follows each applied stereotype instance of the client; that instance must be an
      	// InstanceSpecification.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_clientSuperclass, var_appliedsterotypeInstance), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_appliedsterotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// 	InstanceSpecification.classifier(appliedsterotypeInstance, asterotype)
      	PVariable var_asterotype = body.getOrCreateVariableByName(".virtual{2}");
      	// Takes each classifier of the applied stereotype instance, which must be a Classifier;
      	// this is the value compared with ownerChild.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_appliedsterotypeInstance, var_asterotype), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_asterotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	// 	asterotype == ownerChild
      	new Equality(body, var_asterotype, var_ownerChild);
      	// The Equality just above unifies the path's classifier with ownerChild. For example, if
      	// the endpoint pattern yields (c, S, T) and a client of dep carries a stereotype instance
      	// classified by S, then (dep, c) is a match; a client stereotyped only by T produces none.
      	bodies.add(body);
      }
      // The returned set holds exactly this one body.
      return bodies;
    }
  }
}
