package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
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
 * Pattern-specific traits for pattern com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypes
 * 
 */
@SuppressWarnings("all")
public final class CustomizationEndpointTypes extends BaseGeneratedEMFQuerySpecification<CustomizationEndpointTypes.Matcher> {
  /**
   * Private, so the only instance is the one in Holder. It is bound to the single
   * QuerySpecificationImpl.INSTANCE.
   */
  private CustomizationEndpointTypes() {
    super(CustomizationEndpointTypes.QuerySpecificationImpl.INSTANCE);
  }
  
  /**
   * @see Matcher
   */
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    return CustomizationEndpointTypes.Matcher.on(engine);
  }
  
  /**
   * @see Matcher
   */
  @Override
  public Matcher instantiate() {
    return CustomizationEndpointTypes.Matcher.create();
  }
  
  /**
   * @see Match
   */
  @Override
  public CustomizationEndpointTypes.Match newEmptyMatch() {
    return CustomizationEndpointTypes.Match.newEmptyMatch();
  }
  
  /**
   * @see Match
   */
  @Override
  public CustomizationEndpointTypes.Match newMatch(final Object... parameters) {
    // Parameters are read by position: 0 is the stereotype instance, 1 is source, 2 is target. An
    // array shorter than three throws ArrayIndexOutOfBoundsException. A value of the wrong type
    // throws ClassCastException.
    return CustomizationEndpointTypes.Match.newMatch((InstanceSpecification) parameters[0], (Class) parameters[1], (Class) parameters[2]);
  }
  
  /**
   * Whether the slot ID names the slot holding the target types.
   */
  private static boolean isTargetSlot(final String slotID) {
    // The test is contains, not equals, so any defining feature whose name includes this text
    // counts as a target slot. Matching is case-sensitive.
    return slotID.contains("typesForTarget");
  }
  
  /**
   * Whether the slot ID names the slot holding the source types.
   */
  private static boolean isSourceSlot(final String slotID) {
    // The test is contains, so any feature name that includes this text counts as a source slot.
    // If a name includes both texts, that slot is taken as both the source and the target slot.
    return slotID.contains("typesForSource");
  }
  
  /**
   * This holder gives lazy, thread-safe creation of the singleton through JVM class
   * initialization. The specification is built and initialized on the first access to Holder, and
   * only once.
   */
  private static class Holder {
    private final static CustomizationEndpointTypes INSTANCE = new CustomizationEndpointTypes();
    
    private final static Object initResult = Holder.initLazy();
    
    /**
     * INSTANCE is declared before initResult, so it is already assigned when this runs during
     * class initialization. If the two fields were swapped, this would dereference null.
     */
    public static Object initLazy() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   */
  public static CustomizationEndpointTypes getInstance() {
    // The first call triggers initialization of Holder. A failure there surfaces as
    // ExceptionInInitializerError, which is caught here and passed through
    // processInitializerError.
    try{
    	return Holder.INSTANCE;
    } catch (final ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static CustomizationEndpointTypes instance() { return getInstance(); }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypes pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private InstanceSpecification fCustomizationStereotypeInstance;
    
    private Class fSource;
    
    private Class fTarget;
    
    private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "source", "target");
    
    /**
     * Private, so every match is either a Mutable or an Immutable. isMutable decides which setters
     * are allowed.
     */
    private Match(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
      this.fSource = pSource;
      this.fTarget = pTarget;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name also returns null. That result cannot be told apart from a
      // parameter that is known but unbound.
      if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
      if ("source".equals(parameterName)) return this.fSource;
      if ("target".equals(parameterName)) return this.fTarget;
      return null;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.fCustomizationStereotypeInstance;
    }
    
    public Class getSource() {
      return this.fSource;
    }
    
    public Class getTarget() {
      return this.fTarget;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches always reject writes. An unknown name returns false and leaves the match
      // unchanged. A value of the wrong type throws ClassCastException from the cast.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("customizationStereotypeInstance".equals(parameterName) ) {
          this.fCustomizationStereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      if ("source".equals(parameterName) ) {
          this.fSource = (Class) newValue;
          return true;
      }
      if ("target".equals(parameterName) ) {
          this.fTarget = (Class) newValue;
          return true;
      }
      return false;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      // Same guard as set: only a Mutable match may be changed.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    public void setSource(final Class pSource) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSource = pSource;
    }
    
    public void setTarget(final Class pTarget) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTarget = pTarget;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypes";
    }
    
    @Override
    public List<String> parameterNames() {
      return CustomizationEndpointTypes.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fCustomizationStereotypeInstance, fSource, fTarget};
    }
    
    @Override
    public CustomizationEndpointTypes.Match toImmutable() {
      // A mutable match is copied into a new immutable one, so later edits to the original do not
      // reach the copy. An immutable match is returned as is.
      return isMutable() ? newMatch(fCustomizationStereotypeInstance, fSource, fTarget) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance) + ", ");
      result.append("\"source\"=" + prettyPrintValue(fSource) + ", ");
      result.append("\"target\"=" + prettyPrintValue(fTarget));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Null fields are allowed. A Mutable and an Immutable holding the same three values hash
      // alike, which agrees with equals.
      return Objects.hash(fCustomizationStereotypeInstance, fSource, fTarget);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // For two matches of this type, only the three fields are compared; mutability does not
      // matter.
      if (obj instanceof CustomizationEndpointTypes.Match) {
          CustomizationEndpointTypes.Match other = (CustomizationEndpointTypes.Match) obj;
          return Objects.equals(fCustomizationStereotypeInstance, other.fCustomizationStereotypeInstance) && Objects.equals(fSource, other.fSource) && Objects.equals(fTarget, other.fTarget);
      } else {
          // For any other IPatternMatch, the two are equal when the specification is the same and
          // the value arrays are deep-equal, in parameter order.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(this.toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public CustomizationEndpointTypes specification() {
      // Calling this may trigger the lazy initialization of the singleton.
      return CustomizationEndpointTypes.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static CustomizationEndpointTypes.Match newEmptyMatch() {
      // All three fields are null, so every parameter is unbound. Used as matcher input, it places
      // no restriction on any parameter.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static CustomizationEndpointTypes.Match newMutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      return new Mutable(pCustomizationStereotypeInstance, pSource, pTarget);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static CustomizationEndpointTypes.Match newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      return new Immutable(pCustomizationStereotypeInstance, pSource, pTarget);
    }
    
    private static final class Mutable extends CustomizationEndpointTypes.Match {
      Mutable(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
        super(pCustomizationStereotypeInstance, pSource, pTarget);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends CustomizationEndpointTypes.Match {
      Immutable(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
        super(pCustomizationStereotypeInstance, pSource, pTarget);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypes pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with a {@link CustomizationEndpointTypes}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see CustomizationEndpointTypes
   * 
   */
  public static class Matcher extends BaseMatcher<CustomizationEndpointTypes.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static CustomizationEndpointTypes.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // An existing matcher registered in the engine is reused. getMatcher is asked only when none
      // exists yet.
      if (matcher == null) {
          // The cast relies on the engine returning the matcher built by this specification's
          // instantiate.
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Returns a new matcher on every call. Unlike on, it never looks up an existing one.
     */
    public static CustomizationEndpointTypes.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These positions must match the order in parameterNames, in toArray and in the parameters
     * list of QuerySpecificationImpl. Changing one without the others mixes up the stereotype
     * instance, source and target.
     */
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 0;
    
    private static final int POSITION_SOURCE = 1;
    
    private static final int POSITION_TARGET = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<CustomizationEndpointTypes.Match> getAllMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      // A null entry leaves that parameter free. For example, (instance, null, null) returns every
      // source and target pair for that one instance.
      return rawGetAllMatches(new Object[]{pCustomizationStereotypeInstance, pSource, pTarget});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public CustomizationEndpointTypes.Match getOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      return rawGetOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pSource, pTarget});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      // True when at least one match agrees with every non-null argument.
      return rawHasMatch(new Object[]{pCustomizationStereotypeInstance, pSource, pTarget});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      // Each distinct triple counts once. An instance with 2 source types and 3 target types gives
      // 6 when only the instance is bound.
      return rawCountMatches(new Object[]{pCustomizationStereotypeInstance, pSource, pTarget});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget, final IMatchProcessor<? super CustomizationEndpointTypes.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pSource, pTarget}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSource the fixed value of pattern parameter source, or null if not bound.
     * @param pTarget the fixed value of pattern parameter target, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public CustomizationEndpointTypes.Match newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource, final Class pTarget) {
      return CustomizationEndpointTypes.Match.newMatch(pCustomizationStereotypeInstance, pSource, pTarget);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
      // Using a HashSet collapses a value that occurs in several matches into one entry, and it
      // keeps no order. With no matches, the result is empty, not null.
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
      // No parameter is fixed, so this collects the value from every match.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final CustomizationEndpointTypes.Match partialMatch) {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Class pSource, final Class pTarget) {
      // The sought position is passed as null so that it stays free; only source and target
      // restrict the result.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{
      null, pSource, pTarget});
    }
    
    /**
     * Retrieve the set of values that occur in matches for source.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfsource(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_SOURCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for source.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfsource() {
      return rawAccumulateAllValuesOfsource(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for source.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfsource(final CustomizationEndpointTypes.Match partialMatch) {
      return rawAccumulateAllValuesOfsource(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for source.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfsource(final InstanceSpecification pCustomizationStereotypeInstance, final Class pTarget) {
      // The source position is null so that it stays free while the other two filter.
      return rawAccumulateAllValuesOfsource(new Object[]{
      pCustomizationStereotypeInstance, null, pTarget});
    }
    
    /**
     * Retrieve the set of values that occur in matches for target.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOftarget(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_TARGET, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for target.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOftarget() {
      return rawAccumulateAllValuesOftarget(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for target.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOftarget(final CustomizationEndpointTypes.Match partialMatch) {
      return rawAccumulateAllValuesOftarget(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for target.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOftarget(final InstanceSpecification pCustomizationStereotypeInstance, final Class pSource) {
      // The target position is null so that it stays free while the other two filter.
      return rawAccumulateAllValuesOftarget(new Object[]{
      pCustomizationStereotypeInstance, pSource, null});
    }
    
    @Override
    protected CustomizationEndpointTypes.Match tupleToMatch(final Tuple t) {
      try {
          // A tuple whose elements have the wrong types is logged and turned into null instead of
          // throwing. Callers can therefore receive a null match.
          return CustomizationEndpointTypes.Match.newMatch((InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (Class) t.get(POSITION_SOURCE), (Class) t.get(POSITION_TARGET));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CustomizationEndpointTypes.Match arrayToMatch(final Object[] match) {
      try {
          // Same conversion as for tuples. A wrongly typed array gives null after being logged.
          return CustomizationEndpointTypes.Match.newMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Class) match[POSITION_SOURCE], (Class) match[POSITION_TARGET]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CustomizationEndpointTypes.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion, but the result is mutable, so callers may fill or change it further.
          return CustomizationEndpointTypes.Match.newMutableMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Class) match[POSITION_SOURCE], (Class) match[POSITION_TARGET]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<CustomizationEndpointTypes.Matcher> querySpecification() {
      return CustomizationEndpointTypes.getInstance();
    }
  }
  
  private static class QuerySpecificationImpl extends BaseGeneratedEMFPQuery {
    private static final CustomizationEndpointTypes.QuerySpecificationImpl INSTANCE = new QuerySpecificationImpl();
    
    /**
     * INOUT lets each parameter be either bound by the caller or left free and produced by the
     * query.
     */
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_source = new PParameter("source", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_target = new PParameter("target", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This order defines positions 0, 1 and 2 used by the matcher and by Match.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_customizationStereotypeInstance, parameter_source, parameter_target);
    
    private QuerySpecificationImpl() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypes";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names, in the same order, as the parameters field.
      return Arrays.asList("customizationStereotypeInstance","source","target");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps the bodies in insertion order. There is only one body, so the
      // pattern has no alternatives.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
          // Target and source are reached separately through slots of the same stereotype
          // instance. Every pairing of a source value with a target value is a match. For example,
          // 2 source classes and 3 target classes give 2 × 3 = 6 matches. An instance with an
          // empty source or target slot gives no match at all.
          PBody body = new PBody(this);
          PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
          PVariable var_source = body.getOrCreateVariableByName("source");
          PVariable var_target = body.getOrCreateVariableByName("target");
          PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
          PVariable var_targetSlotID = body.getOrCreateVariableByName("targetSlotID");
          PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
          PVariable var_sourceSlot = body.getOrCreateVariableByName("sourceSlot");
          PVariable var_sourceSlotID = body.getOrCreateVariableByName("sourceSlotID");
          PVariable var_sourceValue = body.getOrCreateVariableByName("sourceValue");
          // Declares the types of the three exported variables, so only Class elements can end up
          // as source or target.
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_source), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_target), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          // Ties the body variables to the public parameters. The order must match the parameters
          // list.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
             new ExportedParameter(body, var_source, parameter_source),
             new ExportedParameter(body, var_target, parameter_target)
          ));
          // 	InstanceSpecification.slot(customizationStereotypeInstance, targetSlot)
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          // Virtual variables hold intermediate values of a navigation. Each one is then unified
          // with a named variable through an Equality.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // One tuple for each slot the instance owns, so every slot is a candidate for
          // targetSlot.
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          new Equality(body, var__virtual_0_, var_targetSlot);
          // 	Slot.definingFeature(targetSlot, targetSlotDefiningFeature)
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          // Navigates to the feature the slot is defined by. A slot without a defining feature
          // cannot match.
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
          // 	StructuralFeature.name(targetSlotDefiningFeature, targetSlotID)
          PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
          // The name comes from NamedElement, the owner of the attribute, although the navigation
          // starts at a StructuralFeature.
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          // Only String values of the name take part. The name is then compared by isTargetSlot.
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
          new Equality(body, var__virtual_2_, var_targetSlotID);
          // 	check(isTargetSlot(targetSlotID))
          new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
              @Override
              public String getShortDescription() {
                  return "Expression evaluation from pattern getCustomizationEndpointTypes";
              }
              
              @Override
              public Iterable<String> getInputParameterNames() {
                  return Arrays.asList("targetSlotID");
              }
              
              @Override
              public Object evaluateExpression(IValueProvider provider) throws Exception {
                  // The value arrives untyped and is cast to String before the name check.
                  String targetSlotID = (String) provider.getValue("targetSlotID");
                  return CustomizationEndpointTypes.isTargetSlot(targetSlotID);
              }
          }, null);
          
          // 	Slot.value(targetSlot, targetValue)
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
          // A slot may hold several values. Each value produces its own candidate for targetValue.
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
          new Equality(body, var__virtual_3_, var_targetValue);
          // 	ElementValue.element(targetValue, target)
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
          PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
          // Together with the Class constraint on target, an element that is not a Class is
          // excluded.
          new Equality(body, var__virtual_4_, var_target);
          // 	InstanceSpecification.slot(customizationStereotypeInstance, sourceSlot)
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
          // Source navigation starts again from the instance's slots. It is independent of
          // targetSlot, so the same slot could serve both roles if its name passes both checks.
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          new Equality(body, var__virtual_5_, var_sourceSlot);
          // 	Slot.definingFeature(sourceSlot, sourceSlotDefiningFeature)
          new TypeConstraint(body, Tuples.flatTupleOf(var_sourceSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          PVariable var__virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
          // Navigates to the feature the slot is defined by. A slot without a defining feature
          // cannot be the source slot.
          new TypeConstraint(body, Tuples.flatTupleOf(var_sourceSlot, var__virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
          // 	StructuralFeature.name(sourceSlotDefiningFeature, sourceSlotID)
          PVariable var__virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
          // As on the target side, the name is read through the NamedElement attribute.
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_6_, var__virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_7_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
          new Equality(body, var__virtual_7_, var_sourceSlotID);
          // 	check(isSourceSlot(sourceSlotID))
          new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
              @Override
              public String getShortDescription() {
                  return "Expression evaluation from pattern getCustomizationEndpointTypes";
              }
              
              @Override
              public Iterable<String> getInputParameterNames() {
                  return Arrays.asList("sourceSlotID");
              }
              
              @Override
              public Object evaluateExpression(IValueProvider provider) throws Exception {
                  // The value arrives untyped and is cast to String before the name check.
                  String sourceSlotID = (String) provider.getValue("sourceSlotID");
                  return CustomizationEndpointTypes.isSourceSlot(sourceSlotID);
              }
          }, null);
          
          // 	Slot.value(sourceSlot, sourceValue)
          new TypeConstraint(body, Tuples.flatTupleOf(var_sourceSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          PVariable var__virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
          // Each value of a multi-valued source slot gives a separate sourceValue candidate.
          new TypeConstraint(body, Tuples.flatTupleOf(var_sourceSlot, var__virtual_8_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_8_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
          new Equality(body, var__virtual_8_, var_sourceValue);
          // 	ElementValue.element(sourceValue, source)
          new TypeConstraint(body, Tuples.flatTupleOf(var_sourceValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
          PVariable var__virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_sourceValue, var__virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_9_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
          // Because of the Class constraint on source, non-Class elements are dropped here as
          // well.
          new Equality(body, var__virtual_9_, var_source);
          // The body is added only after all constraints are attached, so the engine sees the
          // complete pattern.
          bodies.add(body);
      }
      return bodies;
    }
  }
}
