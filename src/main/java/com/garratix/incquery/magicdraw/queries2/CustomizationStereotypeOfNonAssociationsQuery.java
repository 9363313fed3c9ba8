/*
 * Pairs a Class c with an InstanceSpecification sInst that is reached through one of c's
 * customization instances, and excludes stereotypes that match associationStereotype. getInstance
 * lazily builds one query object from the single specification INSTANCE. doGetContainedBodies
 * builds one body joining three called patterns. customization links c to cInst,
 * StereotypeCustomizationWithSchema links a stereotype st and cInst to sInst, and a negative call
 * on AssociationStereotypeQuery rejects any st it matches.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries.CustomizationQuery;
import com.garratix.incquery.magicdraw.queries.StereotypeCustomizationWithSchemaQuery;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Only c and sInst are parameters; st, cInst and the placeholder variable stay inside the body, so
 * matches that differ only in those internal values yield the same (c, sInst) pair.
 */
@SuppressWarnings("all")
public final class CustomizationStereotypeOfNonAssociationsQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  private CustomizationStereotypeOfNonAssociationsQuery() {
    super(CustomizationStereotypeOfNonAssociationsSpecification.INSTANCE);
  }
  
  /**
   * The first call loads InstanceHolder, which builds the query and runs
   * ensureInitializedInternal; an initializer failure is routed through processInitializerError
   * and rethrown.
   */
  public static CustomizationStereotypeOfNonAssociationsQuery getInstance() {
    try{
    	return InstanceHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  private static class InstanceHolder {
    private static final CustomizationStereotypeOfNonAssociationsQuery instance = new CustomizationStereotypeOfNonAssociationsQuery();
    
    /**
     * Runs after instance is assigned because static initializers execute top to bottom.
     */
    private static final Object initialized = initialize();
    
    public static Object initialize() {
    	instance.ensureInitializedInternal();
    	return null;
    }
  }
  
  private static class CustomizationStereotypeOfNonAssociationsSpecification extends BaseGeneratedEMFPQuery {
    private static final CustomizationStereotypeOfNonAssociationsSpecification INSTANCE = new CustomizationStereotypeOfNonAssociationsSpecification();
    
    /**
     * The parameter name c must match the body variable name and the first entry of
     * getParameterNames.
     */
    private final PParameter classParameter = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter sInstParameter = new PParameter("sInst", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(classParameter, sInstParameter);
    
    private CustomizationStereotypeOfNonAssociationsSpecification() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // The pattern is identified by this lowercase name under the queries package, not by the
      // Java class name.
      return "com.garratix.incquery.magicdraw.queries.customizationStereotypeOfNonAssociations";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("c","sInst");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      PBody body = new PBody(this);
      PVariable var_c = body.getOrCreateVariableByName("c");
      PVariable var_sInst = body.getOrCreateVariableByName("sInst");
      // st appears in both the negative call and StereotypeCustomizationWithSchema, so the
      // positive call supplies its values and the negation filters them.
      PVariable var_st = body.getOrCreateVariableByName("st");
      // _<0> fills the second argument of associationStereotype and is used nowhere else, so any
      // st that matches with any value there is rejected.
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      // cInst joins customization(c, cInst) to StereotypeCustomizationWithSchema(st, cInst,
      // sInst), so sInst must come from a customization instance of this same c.
      PVariable var_cInst = body.getOrCreateVariableByName("cInst");
      new TypeConstraint(body, Tuples.<Object>flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      new TypeConstraint(body, Tuples.<Object>flatTupleOf(var_sInst), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_c, classParameter),
         new ExportedParameter(body, var_sInst, sInstParameter)
      ));
      // 	neg find associationStereotype(st, _);
      new NegativePatternCall(body, Tuples.<Object>flatTupleOf(var_st, var__0_), AssociationStereotypeQuery.getInstance().getInternalQueryRepresentation());
      //     find customization(c, cInst);
      new PositivePatternCall(body, Tuples.<Object>flatTupleOf(var_c, var_cInst), CustomizationQuery.getInstance().getInternalQueryRepresentation());
      //     find StereotypeCustomizationWithSchema(st, cInst, sInst);
      new PositivePatternCall(body, Tuples.<Object>flatTupleOf(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuery.getInstance().getInternalQueryRepresentation());
      // Only one body is added, so the pattern has no alternative bodies.
      bodies.add(body);
      return bodies;
    }
  }
}
