/*
 * Defines a private VIATRA graph pattern that pairs a Dependency with a customization stereotype
 * instance when a stereotype applied to one of the dependency's suppliers is the target-side type
 * that the customization yields. The nested Specification builds one body. In it, both parameters
 * are type-checked, the customization endpoint pattern supplies a target type, and a path from the
 * dependency through supplier, applied stereotype instance and classifier must reach that same
 * type. getInstance loads InstanceHolder on demand; its static initializers assign the singleton
 * first and then complete its internal initialization.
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
public final class CheckDependencyTargetType extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private so that instances come only from InstanceHolder; it passes the single
   * Specification.INSTANCE to the base class.
   */
  private CheckDependencyTargetType() {
    super(Specification.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static CheckDependencyTargetType getInstance()  {
    // Accessing InstanceHolder.INSTANCE loads the holder the first time, so the pattern is built
    // lazily and only once. A failure during that loading arrives as ExceptionInInitializerError,
    // is passed to processInitializerError, and the returned value is thrown.
    try{
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  
  private static class InstanceHolder {
    private static final CheckDependencyTargetType INSTANCE = new CheckDependencyTargetType();
    
    /**
     * Java initializes these static fields top to bottom, so ensureInitialized sees INSTANCE
     * already assigned. Moving this field above INSTANCE would make it dereference null.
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
   * Carries the pattern's name, its parameters and its single body. Its INSTANCE is created when
   * the outer constructor first reads it.
   */
  private static class Specification extends BaseGeneratedEMFPQuery {
    private static final CheckDependencyTargetType.Specification INSTANCE = new CheckDependencyTargetType.Specification();
    
    /**
     * An INOUT parameter with a transitive instance key, so an instance of any Dependency subtype
     * is accepted.
     */
    private final PParameter dependencyParameter = new PParameter("dep", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
    
    private final PParameter stereotypeParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Index 0 is dep and index 1 is the stereotype instance; this order must match
     * getParameterNames and the exported parameters.
     */
    private final List<PParameter> parameterList = Arrays.asList(dependencyParameter, stereotypeParameter);
    
    private Specification() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.CheckDependencyTargetType";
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
      // The linked set keeps insertion order; it receives only one body, so the pattern has a
      // single alternative.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_dep = body.getOrCreateVariableByName("dep");
      	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      	// This placeholder is referenced once, in the owner-side slot of the endpoint call, so any
      	// owner type is allowed and is never compared.
      	PVariable var_ignored = body.getOrCreateVariableByName("_<0>");
      	// targetChild is not exported. It ties the target type from the endpoint pattern to the
      	// classifier found at the end of the supplier path.
      	PVariable var_targetChild = body.getOrCreateVariableByName("targetChild");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_dep), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// Exports dep and the stereotype instance in parameterList order. The placeholder,
      	// targetChild and the .virtual variables remain hidden and existentially bound.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      		new ExportedParameter(body, var_dep, dependencyParameter),
      		new ExportedParameter(body, var_customizationStereotypeInstance, stereotypeParameter)
      	));
      	// 	find customizationsEndpointTypes(customizationStereotypeInstance,_, targetChild)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_ignored, var_targetChild), CustomizationEndpointTypesQuery.getInstance().getInternalQueryRepresentation());
      	// 	Dependency.supplier(dep,supplierSuperclass)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_dep), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
      	// Path steps use .virtual variable names. Because each feature constraint ranges over all
      	// pairs, with several suppliers or applied stereotype instances one combination that
      	// satisfies the rest is enough for a match.
      	PVariable var_supplierSuperclass = body.getOrCreateVariableByName(".virtual{0}");
      	// Relates dep to each supplier element; the next constraint requires that supplier to be a
      	// NamedElement.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_dep, var_supplierSuperclass), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency", "supplier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_supplierSuperclass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
      	// 	Element.appliedStereotypeInstance(supplierSuperclass, appliedsterotypeInstance)
      	PVariable var_appliedsterotypeInstance = body.getOrCreateVariableByName(".virtual{1}");
      	// Follows each stereotype instance applied to the supplier and requires it to be an
      	// InstanceSpecification.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_supplierSuperclass, var_appliedsterotypeInstance), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_appliedsterotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// 	InstanceSpecification.classifier(appliedsterotypeInstance, asterotype)
      	PVariable var_asterotype = body.getOrCreateVariableByName(".virtual{2}");
      	// Takes each classifier of that applied instance, required to be a Classifier; this value
      	// is then equated with targetChild.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_appliedsterotypeInstance, var_asterotype), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_asterotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	// 	asterotype == targetChild
      	new Equality(body, var_asterotype, var_targetChild);
      	// The Equality just above merges the path's classifier with targetChild. For example, if
      	// the endpoint pattern yields (c, S, T) and a supplier of dep carries a stereotype
      	// instance classified by T, then (dep, c) matches; a supplier stereotyped only by S gives
      	// no match.
      	bodies.add(body);
      }
      // The returned set contains only the body built above.
      return bodies;
    }
  }
}
