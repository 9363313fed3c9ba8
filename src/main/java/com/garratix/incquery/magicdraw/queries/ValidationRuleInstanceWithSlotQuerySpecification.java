package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class ValidationRuleInstanceWithSlotQuerySpecification extends BaseGeneratedEMFQuerySpecification<ValidationRuleInstanceWithSlotQuerySpecification.Matcher> {
  /**
   * Holds the singleton so that it is created only when instance() first touches this class. JVM
   * class initialization runs that creation once, even when several threads reach it together.
   */
  private static class InstanceHolder {
    private final static ValidationRuleInstanceWithSlotQuerySpecification querySpecification = new ValidationRuleInstanceWithSlotQuerySpecification();
    
    /**
     * Its initializer calls ensureInitializedInternal when the holder class loads, so the
     * singleton is fully built before any caller receives it; the stored value itself is always
     * null. It must stay below querySpecification, because static initializers run in textual
     * order and querySpecification would still be null here otherwise.
     */
    private final static Object initialized = getSpecification();
    
    public static Object getSpecification() {
      querySpecification.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.ValidationRuleInstanceWithSlot pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private InstanceSpecification specification;
    
    private Slot slot;
    
    /**
     * The order must match toArray, where the specification comes first and the slot second.
     */
    private static List<String> PARAMETER_NAMES = makeImmutableList("queryDefStereotypeInstance", "defStringSlot");
    
    private Match(final InstanceSpecification pSpecification, final Slot pSlot) {
      this.specification = pSpecification;
      this.slot = pSlot;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Only the two names in PARAMETER_NAMES are recognized. Any other name, including null,
      // yields null.
      if ("queryDefStereotypeInstance".equals(parameterName)) return this.specification;
      if ("defStringSlot".equals(parameterName)) return this.slot;
      return null;
    }
    
    public InstanceSpecification getSpecification() {
      return this.specification;
    }
    
    public Slot getSlot() {
      return this.slot;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches throw here before the name is checked. Unknown names return false, and a
      // newValue of the wrong type throws ClassCastException.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("queryDefStereotypeInstance".equals(parameterName)) {
      	this.specification = (InstanceSpecification) newValue;
      	return true;
      }
      if ("defStringSlot".equals(parameterName)) {
      	this.slot = (Slot) newValue;
      	return true;
      }
      return false;
    }
    
    public void setSpecification(final InstanceSpecification pSpecification) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.specification = pSpecification;
    }
    
    public void setSlot(final Slot pSlot) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.slot = pSlot;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.ValidationRuleInstanceWithSlot";
    }
    
    @Override
    public List<String> parameterNames() {
      return PARAMETER_NAMES;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{specification, slot};
    }
    
    @Override
    public Match toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later setter calls do
      // not reach the copy.
      return isMutable() ? newMatch(specification, slot) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"queryDefStereotypeInstance\"=" + prettyPrintValue(specification) + ", ");
      result.append("\"defStringSlot\"=" + prettyPrintValue(slot));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Uses the same two fields as equals, so equal matches always share a hash.
      return Objects.hash(specification, slot);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Another Match is compared field by field. Any other IPatternMatch must have the same query
      // specification and element-wise equal arrays, so a match of a different pattern that holds
      // the same values is not equal.
      if ((obj instanceof Match)) {
          Match other = (Match) obj;
          return Objects.equals(specification, other.specification) && Objects.equals(slot, other.slot);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ValidationRuleInstanceWithSlotQuerySpecification specification() {
      return ValidationRuleInstanceWithSlotQuerySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static Match newEmptyMatch() {
      // Both fields are null, so both parameters are unbound when this match is used as matcher
      // input.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static Match newMutableMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
      return new Mutable(pSpecification, pSlot);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
      return new Immutable(pSpecification, pSlot);
    }
    
    private static final class Mutable extends Match {
      Mutable(final InstanceSpecification pSpecification, final Slot pSlot) {
        super(pSpecification, pSlot);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final InstanceSpecification pSpecification, final Slot pSlot) {
        super(pSpecification, pSlot);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.ValidationRuleInstanceWithSlot pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see ValidationRuleInstanceWithSlotQuerySpecification
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * These are indices into match tuples and arrays, and they follow the order of
     * PatternDefinition's parameters.
     */
    private static final int POSITION_SPECIFICATION = 0;
    
    private static final int POSITION_SLOT = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Initializes the pattern matcher within an existing {@link ViatraQueryEngine}.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @throws ViatraQueryRuntimeException if an error occurs during pattern matcher creation
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // reuse the matcher if the engine already has one
      Matcher matcher = (Matcher) engine.getExistingMatcher(querySpecification());
      // A new matcher is requested from the engine only when no existing one is registered for
      // this specification.
      if (matcher == null) {
          matcher = (Matcher) engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher instance for this pattern.
     * @return the new matcher
     * 
     */
    public static Matcher create() {
      // Unlike on(), this builds a fresh matcher on every call.
      return new Matcher();
    }
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final InstanceSpecification pSpecification, final Slot pSlot) {
      return rawGetAllMatches(new Object[]{pSpecification, pSlot});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
      return rawGetOneArbitraryMatch(new Object[]{pSpecification, pSlot});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
      return rawHasMatch(new Object[]{pSpecification, pSlot});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pSpecification, final Slot pSlot) {
      return rawCountMatches(new Object[]{pSpecification, pSlot});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pSpecification, final Slot pSlot, final IMatchProcessor<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSpecification, pSlot}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSpecification the fixed value of pattern parameter queryDefStereotypeInstance, or null if not bound.
     * @param pSlot the fixed value of pattern parameter defStringSlot, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final InstanceSpecification pSpecification, final Slot pSlot) {
      return ValidationRuleInstanceWithSlotQuerySpecification.Match.newMatch(pSpecification, pSlot);
    }
    
    /**
     * Retrieve the set of values that occur in matches for queryDefStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfspecification(final Object[] parameters) {
      // The HashSet drops duplicates, so a specification that matches through several slots
      // appears only once.
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_SPECIFICATION, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for queryDefStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfspecification() {
      return rawAccumulateAllValuesOfspecification(emptyArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfspecification(final Match partialMatch) {
      // partialMatch must be non-null, and its toArray order supplies the bound values. Null
      // fields count as unbound.
      return rawAccumulateAllValuesOfspecification(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfspecification(final Slot pSlot) {
      // Null in position 0 leaves queryDefStereotypeInstance unbound, so every specification that
      // owns the given slot is collected.
      return rawAccumulateAllValuesOfspecification(new Object[]{
      null, 
      pSlot
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for defStringSlot.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Slot> rawAccumulateAllValuesOfslot(final Object[] parameters) {
      Set<Slot> results = new HashSet<Slot>();
      rawAccumulateAllValues(POSITION_SLOT, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for defStringSlot.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Slot> getAllValuesOfslot() {
      return rawAccumulateAllValuesOfslot(emptyArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Slot> getAllValuesOfslot(final Match partialMatch) {
      return rawAccumulateAllValuesOfslot(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Slot> getAllValuesOfslot(final InstanceSpecification pSpecification) {
      return rawAccumulateAllValuesOfslot(new Object[]{
      pSpecification, 
      null
      });
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      // A tuple holding values of other types is logged and becomes null rather than an exception,
      // so callers must accept null.
      try {
          return ValidationRuleInstanceWithSlotQuerySpecification.Match.newMatch((InstanceSpecification) t.get(POSITION_SPECIFICATION), (Slot) t.get(POSITION_SLOT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return ValidationRuleInstanceWithSlotQuerySpecification.Match.newMatch((InstanceSpecification) match[POSITION_SPECIFICATION], (Slot) match[POSITION_SLOT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      // Performs the same conversion as arrayToMatch, but yields a mutable match.
      try {
          return ValidationRuleInstanceWithSlotQuerySpecification.Match.newMutableMatch((InstanceSpecification) match[POSITION_SPECIFICATION], (Slot) match[POSITION_SLOT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
     * 
     */
    public static IQuerySpecification<ValidationRuleInstanceWithSlotQuerySpecification.Matcher> querySpecification() {
      return ValidationRuleInstanceWithSlotQuerySpecification.instance();
    }
  }
  
  private ValidationRuleInstanceWithSlotQuerySpecification() {
    // PatternDefinition.INSTANCE is created when that nested class initializes, which happens the
    // first time this constructor runs.
    super(PatternDefinition.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static ValidationRuleInstanceWithSlotQuerySpecification instance() {
    // A failure while the holder class initializes surfaces here as ExceptionInInitializerError.
    // It is passed to processInitializerError, and whatever that returns is thrown in its place.
    try{
        return InstanceHolder.querySpecification;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ValidationRuleInstanceWithSlotQuerySpecification.Matcher instantiate(final ViatraQueryEngine engine) {
    // Goes through on(), so an engine reuses the matcher it already holds.
    return ValidationRuleInstanceWithSlotQuerySpecification.Matcher.on(engine);
  }
  
  @Override
  public ValidationRuleInstanceWithSlotQuerySpecification.Matcher instantiate() {
    return ValidationRuleInstanceWithSlotQuerySpecification.Matcher.create();
  }
  
  @Override
  public ValidationRuleInstanceWithSlotQuerySpecification.Match newEmptyMatch() {
    return ValidationRuleInstanceWithSlotQuerySpecification.Match.newEmptyMatch();
  }
  
  @Override
  public ValidationRuleInstanceWithSlotQuerySpecification.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, wrong types here throw ClassCastException to the caller. Fewer than two
    // parameters throw ArrayIndexOutOfBoundsException, and any extra parameters are ignored.
    return ValidationRuleInstanceWithSlotQuerySpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot) parameters[1]);
  }
  
  /**
   * Check expression of the pattern: whether the defining feature name contains "implementation".
   */
  private static boolean containsImplementation(final String defStringID) {
    // This is a case-sensitive substring test. A feature named "implementationRef" or
    // "hasimplementation" passes, while "Implementation" does not. A null argument throws
    // NullPointerException.
    return defStringID.contains("implementation");
  }
  
  /**
   * Inner class allowing the singleton instance of {@link com.garratix.incquery.magicdraw.queries.ValidationRuleInstanceWithSlotQuerySpecification}
   * 
   */
  private static class PatternDefinition extends BaseGeneratedEMFPQuery {
    private final static ValidationRuleInstanceWithSlotQuerySpecification.PatternDefinition INSTANCE = new PatternDefinition();
    
    /**
     * The parameter order, instance first and slot second, fixes positions 0 and 1. Matcher's
     * POSITION constants, Match.toArray, PARAMETER_NAMES and getParameterNames all rely on it, so
     * they must change together.
     */
    private final PParameter specificationParameter = new PParameter("queryDefStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter slotParameter = new PParameter("defStringSlot", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(specificationParameter, slotParameter);
    
    private PatternDefinition() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.ValidationRuleInstanceWithSlot";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names, in the same order, as the parameters list above.
      return Arrays.asList("queryDefStereotypeInstance","defStringSlot");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps the bodies in insertion order. This pattern has a single body.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      
      {
        PBody body = new PBody(this);
        PVariable var_queryDefStereotypeInstance = body.getOrCreateVariableByName("queryDefStereotypeInstance");
        PVariable var_defStringSlot = body.getOrCreateVariableByName("defStringSlot");
        PVariable var_defStringID = body.getOrCreateVariableByName("defStringID");
        // These type constraints mirror the parameter types. The same constraints are restated
        // further down by each path expression; constraints are combined by conjunction, so the
        // repeats leave the result unchanged.
        new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_defStringSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        // The ExportedParameters must follow the order of the parameters list, since positions 0
        // and 1 of every match tuple come from it.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_queryDefStereotypeInstance, specificationParameter),
           new ExportedParameter(body, var_defStringSlot, slotParameter)
        ));
        // 	InstanceSpecification.slot(queryDefStereotypeInstance, defStringSlot)
        new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Each virtual variable stands for an intermediate value of one path expression. The
        // Equality constraints then tie them to named variables, for example .virtual{0} to
        // defStringSlot and .virtual{2} to defStringID.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_defStringSlot);
        // 	Slot.definingFeature(defStringSlot, feature)
        new TypeConstraint(body, Tuples.flatTupleOf(var_defStringSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_defStringSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        // 	NamedElement.name(feature, defStringID)
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // defStringID is not exported, so it only feeds the check. A slot whose definingFeature or
        // its name is absent has no edge to bind and yields no match.
        new Equality(body, var__virtual_2_, var_defStringID);
        // 	check(containsImplementation(defStringID))
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern ValidationRuleInstanceWithSlot";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.asList("defStringID");
          }
          
          // The call creating this evaluator gives no output variable, so the boolean result acts
          // as a filter: only bindings for which it is true remain matches.
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            // The key "defStringID" must equal both the name from getInputParameterNames and the
            // body variable of that name, or the provider has no value to hand out.
            String defStringID = (String) provider.getValue("defStringID");
            return ValidationRuleInstanceWithSlotQuerySpecification.containsImplementation(defStringID);
          }
        }, null);
        bodies.add(body);
      }
      return bodies;
    }
  }
}
