/*
 * Defines a query specification that matches an InstanceSpecification when the
 * possible-owning-types pattern links it to at least one NamedElement whose name equals the string
 * Package. The descriptor builds the single body. It exports the instance, calls the imported
 * pattern to produce candidate types, and compares each candidate's name attribute with a
 * constant. The outer class is created and set up lazily through a holder and is reached through
 * getInstance.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries.PossibleOwningTypesSpecification;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

public final class IsPackageQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Holder idiom: first access creates INSTANCE, and then the initializer field runs
   * ensureInitializedInternal, in that declared order, once per class loading.
   */
  private static class IsPackageQueryHolder {
    private final static IsPackageQuery INSTANCE = new IsPackageQuery();
    
    private final static Object initializer = initialize();
    
    public static Object initialize() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern description handed once to the outer specification's constructor; its body is built by
   * doGetContainedBodies.
   */
  private static class IsPackageQueryDescriptor extends BaseGeneratedEMFPQuery {
    private final static IsPackageQuery.IsPackageQueryDescriptor INSTANCE = new IsPackageQuery.IsPackageQueryDescriptor();
    
    private final PParameter stereotypeInstanceParameter;
    
    private final List<PParameter> parameters;
    
    private IsPackageQueryDescriptor() {
      super(PVisibility.PRIVATE);
      // The engine sees the string name customizationStereotypeInstance, not the field name, so it
      // must match getParameterNames and the body variable exported below.
      stereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
      parameters = Arrays.asList(stereotypeInstanceParameter);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.isPackage";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("customizationStereotypeInstance");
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
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // possibleType is not exported, so an instance yields one match even when several of its
        // candidate types are named Package.
        PVariable var_possibleType = body.getOrCreateVariableByName("possibleType");
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customizationStereotypeInstance, stereotypeInstanceParameter)
        ));
        // The call is positional: the tuple must follow the called pattern's parameter order,
        // instance first and candidate type second. Being positive, it keeps only instances for
        // which that pattern has at least one match.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_possibleType), PossibleOwningTypesSpecification.getInstance().getInternalQueryRepresentation());
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The literal is bound to a virtual variable so that it can be compared with the name
        // value through the Equality constraint below.
        new ConstantValue(body, var_virtual_0_, "Package");
        new TypeConstraint(body, Tuples.flatTupleOf(var_possibleType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Reads NamedElement.name as a String value. Example: candidate types named Package and
        // Class give one match, through the first; a candidate named package fails the equality
        // because the comparison is case-sensitive.
        new TypeConstraint(body, Tuples.flatTupleOf(var_possibleType, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_1_, var_virtual_0_);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  private IsPackageQuery() {
    super(IsPackageQuery.IsPackageQueryDescriptor.INSTANCE);
  }
  
  /**
   * An ExceptionInInitializerError from holder initialization is replaced by the exception built
   * by processInitializerError.
   */
  public static IsPackageQuery getInstance() {
    try{
    	return IsPackageQueryHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
}
