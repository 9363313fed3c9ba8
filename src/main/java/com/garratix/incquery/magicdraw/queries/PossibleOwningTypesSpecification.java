package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate PossibleOwningTypesMatcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class PossibleOwningTypesSpecification extends BaseGeneratedEMFQuerySpecification<PossibleOwningTypesSpecification.PossibleOwningTypesMatcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.getPossibleOwningTypes pattern,
   * to be used in conjunction with {@link PossibleOwningTypesMatcher}.
   * 
   */
  public abstract static class PossibleOwningTypesMatch extends BasePatternMatch {
    private InstanceSpecification fCustomizationStereotypeInstance;
    
    private Element fPossibleType;
    
    /**
     * Shared by every match and kept immutable; the order must match toArray() and the query
     * parameter list.
     */
    private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "possibleType");
    
    /**
     * Private, so only the Mutable and Immutable subclasses below can create matches.
     */
    private PossibleOwningTypesMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
      this.fPossibleType = pPossibleType;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
      if ("possibleType".equals(parameterName)) return this.fPossibleType;
      // An unknown parameter name gives null rather than an exception, which cannot be told apart
      // from an unbound parameter.
      return null;
    }
    
    /**
     * Returns the customizationStereotypeInstance value, or null when it is unbound.
     */
    public InstanceSpecification getInstance() {
      return this.fCustomizationStereotypeInstance;
    }
    
    /**
     * Returns the possibleType value, or null when it is unbound.
     */
    public Element newMatcher() {
      return this.fPossibleType;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change; a mutable match returns false for an unknown name
      // and leaves its fields as they are.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("customizationStereotypeInstance".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException here, before any field is changed.
          this.fCustomizationStereotypeInstance = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) newValue;
          return true;
      }
      if ("possibleType".equals(parameterName) ) {
          this.fPossibleType = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element) newValue;
          return true;
      }
      return false;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    public void setPossibleType(final Element pPossibleType) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fPossibleType = pPossibleType;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getPossibleOwningTypes";
    }
    
    @Override
    public List<String> parameterNames() {
      return PossibleOwningTypesMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fCustomizationStereotypeInstance, fPossibleType};
    }
    
    @Override
    public PossibleOwningTypesMatch toImmutable() {
      // A mutable match is copied into a new immutable one; an immutable match is returned as is.
      return isMutable() ? newMatch(fCustomizationStereotypeInstance, fPossibleType) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance) + ", ");
      result.append("\"possibleType\"=" + prettyPrintValue(fPossibleType));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Uses exactly the fields that equals compares, so equal matches hash alike.
      return Objects.hash(fCustomizationStereotypeInstance, fPossibleType);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and immutable matches with the same values compare equal, since both pass this
      // check.
      if ((obj instanceof PossibleOwningTypesMatch)) {
          PossibleOwningTypesMatch other = (PossibleOwningTypesMatch) obj;
          return Objects.equals(fCustomizationStereotypeInstance, other.fCustomizationStereotypeInstance) && Objects.equals(fPossibleType, other.fPossibleType);
          } else {
          // Any other IPatternMatch is equal only if it has the same specification and the same
          // values in the same order.
          if (!(obj instanceof IPatternMatch)) return false;
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
          }
    }
    
    @Override
    public PossibleOwningTypesSpecification specification() {
      return PossibleOwningTypesSpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @return the empty match.
     */
    public static PossibleOwningTypesMatch newEmptyMatch() {
      // Both fields start null, meaning unbound; fill them through the setters and then call
      // toImmutable().
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static PossibleOwningTypesMatch newMutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return new Mutable(pCustomizationStereotypeInstance, pPossibleType);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static PossibleOwningTypesMatch newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return new Immutable(pCustomizationStereotypeInstance, pPossibleType);
    }
    
    /**
     * Allows set and the setters; used for partial matches that are filled in step by step.
     */
    private static final class Mutable extends PossibleOwningTypesMatch {
      Mutable(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
        super(pCustomizationStereotypeInstance, pPossibleType);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Rejects every change; this is the form the matcher returns for results.
     */
    private static final class Immutable extends PossibleOwningTypesMatch {
      Immutable(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
        super(pCustomizationStereotypeInstance, pPossibleType);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  private PossibleOwningTypesSpecification() {
    super(PossibleOwningTypesQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static PossibleOwningTypesSpecification instance() {
    try{
        // The first access loads SpecificationHolder and builds the singleton lazily; a failure
        // during that load surfaces here as ExceptionInInitializerError.
        return SpecificationHolder.instance;
    } catch (ExceptionInInitializerError err) {
        // processInitializerError turns the initializer failure into the exception that is thrown,
        // so callers never see the raw ExceptionInInitializerError.
        throw processInitializerError(err);
    }
  }
  public static PossibleOwningTypesSpecification getInstance() { return instance(); }
  
  @Override
  protected PossibleOwningTypesMatcher instantiate(final ViatraQueryEngine engine) {
    return PossibleOwningTypesMatcher.on(engine);
  }
  
  @Override
  public PossibleOwningTypesMatcher instantiate() {
    return PossibleOwningTypesMatcher.create();
  }
  
  @Override
  public PossibleOwningTypesMatch newEmptyMatch() {
    return PossibleOwningTypesMatch.newEmptyMatch();
  }
  
  @Override
  public PossibleOwningTypesMatch newMatch(final Object... parameters) {
    // Expects at least two arguments in parameter order; a wrong type throws ClassCastException
    // and a shorter array throws ArrayIndexOutOfBoundsException.
    return PossibleOwningTypesMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link PossibleOwningTypesSpecification} to be created 
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link PossibleOwningTypesSpecification#instance()}.
   * 
   */
  private static class SpecificationHolder {
    /**
     * Java runs static initializers in textual order, so this field must stay above
     * staticInitializer, or ensureInitialized() would find it still null.
     */
    private static final PossibleOwningTypesSpecification instance = new PossibleOwningTypesSpecification();
    
    /**
     * Exists only to run ensureInitialized() once, when the holder class loads, so instance()
     * never hands out a specification whose query is not yet initialized.
     */
    private static final Object staticInitializer = ensureInitialized();
    
    /**
     * Initializes the singleton specification when this holder class is loaded.
     */
    public static Object ensureInitialized() {
      instance.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class PossibleOwningTypesQuery extends BaseGeneratedEMFPQuery {
    private final static PossibleOwningTypesQuery INSTANCE = new PossibleOwningTypesQuery();
    
    /**
     * INOUT means the parameter can be given as input or left unbound and filled from the matches.
     */
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_possibleType = new PParameter("possibleType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);
    
    /**
     * The order here must stay the same as parameterNames, toArray() and the POSITION_ constants,
     * because matches are read and written by index.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_customizationStereotypeInstance, parameter_possibleType);
    
    private PossibleOwningTypesQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getPossibleOwningTypes";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("customizationStereotypeInstance","possibleType");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps the bodies in insertion order; this query has one body, so any match
      // satisfies every constraint in it.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      { 
          PBody body = new PBody(this);
          // Only customizationStereotypeInstance and possibleType are exported below; targetSlot
          // and targetValue are local, so a pair is one match however many slots or values lead to
          // it.
          PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
          PVariable var_possibleType = body.getOrCreateVariableByName("possibleType");
          PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
          PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_possibleType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
             new ExportedParameter(body, var_possibleType, parameter_possibleType)
          	));
          // 	InstanceSpecification.slot(customizationStereotypeInstance, targetSlot)
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          // Each .virtual variable stands for one step of a path expression; the Equality that
          // follows ties it to the named pattern variable.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          new Equality(body, var__virtual_0_, var_targetSlot);
          // 	Slot.definingFeature.name(targetSlot, "possibleOwners")
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          // Only slots whose defining feature is named exactly "possibleOwners" match; the
          // comparison is a plain string equality with no trimming or case folding.
          new ConstantValue(body, var__virtual_1_, "possibleOwners");
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
          PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
          new Equality(body, var__virtual_3_, var__virtual_1_);
          // 	Slot.value(targetSlot, targetValue)
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
          new Equality(body, var__virtual_4_, var_targetValue);
          // Narrows the slot value to ElementValue, so slot values of any other ValueSpecification
          // kind yield no match.
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
          PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
          // 	ElementValue.element(_, possibleType)
          new Equality(body, var__virtual_5_, var_possibleType);
          bodies.add(body);
      }
      return bodies;
    }
  }
  
  public static class PossibleOwningTypesMatcher extends BaseMatcher<PossibleOwningTypesMatch> {
    /**
     * Initializes the matcher from an engine.
     */
    public static PossibleOwningTypesMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      PossibleOwningTypesMatcher matcher = (PossibleOwningTypesMatcher) engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
          // Only when none exists does the engine create and register one, which ends up in
          // create() through instantiate.
          matcher = (PossibleOwningTypesMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @noreference This method is for internal matcher initialization by the framework.
     */
    public static PossibleOwningTypesMatcher create() {
      // Builds a fresh, unregistered matcher; use on(engine) to get the shared one.
      return new PossibleOwningTypesMatcher();
    }
    
    /**
     * Index 0 of every match tuple and array, in the same order as the query parameters.
     */
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 0;
    
    /**
     * Index 1 of every match tuple and array.
     */
    private static final int POSITION_POSSIBLETYPE = 1;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(PossibleOwningTypesMatcher.class);
    
    private PossibleOwningTypesMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return matches represented as a PossibleOwningTypesMatch object.
     * 
     */
    public Collection<PossibleOwningTypesMatch> getAllMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      // A null argument leaves that parameter unbound, so getAllMatches(null, null) returns every
      // match of the pattern.
      return rawGetAllMatches(new Object[]{pCustomizationStereotypeInstance, pPossibleType});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return a match represented as a PossibleOwningTypesMatch object, or null if no match is found.
     * 
     */
    public PossibleOwningTypesMatch getOneMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      // Returns null when no match fits the bound values.
      return rawGetOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pPossibleType});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      // With both arguments null this reports whether the pattern has any match at all.
      return rawHasMatch(new Object[]{pCustomizationStereotypeInstance, pPossibleType});
    }
    
    /**
     * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return rawCountMatches(new Object[]{pCustomizationStereotypeInstance, pPossibleType});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType, final IMatchProcessor<? super PossibleOwningTypesMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pPossibleType}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link PossibleOwningTypesMatch#newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public PossibleOwningTypesMatch newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return PossibleOwningTypesMatch.newMatch(pCustomizationStereotypeInstance, pPossibleType);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
      // A HashSet keeps each value once, even when it occurs in several matches; with no matches
      // the set is empty.
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance() {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final PossibleOwningTypesMatch partialMatch) {
      // Takes the bound values from the partial match, so a null partialMatch throws
      // NullPointerException.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Element pPossibleType) {
      // Position 0 is left null, meaning unbound, so this collects every
      // customizationStereotypeInstance that reaches the given possibleType.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{ 
      null, 
      pPossibleType});
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Element> rawAccumulateAllValuesOfpossibleType(final Object[] parameters) {
      Set<Element> results = new HashSet<Element>();
      rawAccumulateAllValues(POSITION_POSSIBLETYPE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Element> getAllValuesOfpossibleType() {
      return rawAccumulateAllValuesOfpossibleType(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Element> getAllValuesOfpossibleType(final PossibleOwningTypesMatch partialMatch) {
      return rawAccumulateAllValuesOfpossibleType(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Element> getAllValuesOfpossibleType(final InstanceSpecification pCustomizationStereotypeInstance) {
      // Position 1 is left null, so this collects every possibleType reachable from the given
      // instance.
      return rawAccumulateAllValuesOfpossibleType(new Object[]{ 
      pCustomizationStereotypeInstance, 
      null});
    }
    
    @Override
    protected PossibleOwningTypesMatch tupleToMatch(final Tuple t) {
      // A tuple with wrongly typed entries is logged and turned into null instead of throwing, so
      // callers can receive null here.
      try {
          return PossibleOwningTypesMatch.newMatch((InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (Element) t.get(POSITION_POSSIBLETYPE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PossibleOwningTypesMatch arrayToMatch(final Object[] match) {
      try {
          // Same handling as tupleToMatch, for match values given as an array in parameter order.
          return PossibleOwningTypesMatch.newMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Element) match[POSITION_POSSIBLETYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected PossibleOwningTypesMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Same casts as arrayToMatch, but the result is mutable and can be filled further.
          return PossibleOwningTypesMatch.newMutableMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Element) match[POSITION_POSSIBLETYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<PossibleOwningTypesMatcher> querySpecification() {
      return PossibleOwningTypesSpecification.instance();
    }
  }
}
