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
 * Generated pattern interface for <code>com.garratix.incquery.magicdraw.queries.getSuggestedOwnedTypes</code>.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class SuggestedOwnedTypesQuery extends BaseGeneratedEMFQuerySpecification<SuggestedOwnedTypesQuery.Matcher> {
  private SuggestedOwnedTypesQuery() {
    super(SuggestedOwnedTypesPattern.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static SuggestedOwnedTypesQuery getInstance() {
    try{
    	// The first access triggers InstanceHolder's class initialisation. The JVM runs it once
    	// and every later caller sees the same object.
    	return InstanceHolder.INSTANCE;
    	} catch (ExceptionInInitializerError err) {
    	// Only the first failing access reaches this handler. After a failed class initialisation
    	// the JVM throws NoClassDefFoundError on later accesses instead.
    	throw processInitializerError(err);
    	}
  }
  
  /**
   * Initializes the pattern matcher within an existing VIATRA Query engine.
   * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
   *
   * @param engine the existing VIATRA Query engine in which this matcher will be created.
   * 
   */
  protected Matcher createMatcher(final ViatraQueryEngine engine) {
    return Matcher.getOrCreate(engine);
  }
  
  /**
   * Creates a new matcher instance.
   * 
   */
  public Matcher createMatcher() {
    return Matcher.create();
  }
  
  /**
   * @return an empty, mutable match.
   * Fixed values can be pre-set as well.
   * 
   */
  public Match createEmptyMatch() {
    return Match.createEmpty();
  }
  
  /**
   * @return an immutable match object with the parameter values set to the given values
   * 
   */
  public Match createMatch(final Object... arguments) {
    // Needs at least two arguments, in the order customizationStereotypeInstance then
    // possibleType; a shorter array throws ArrayIndexOutOfBoundsException. Null entries cast
    // without error and mean the parameter is unbound. A value of the wrong type throws
    // ClassCastException.
    return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) arguments[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element) arguments[1]);
  }
  
  /**
   * @return a new (partial) match.
   * This can be used e.g. to call the matcher with a partial match.
   * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
   * @param parameters the fixed value of pattern parameters, or null if not bound.
   * @return the (partial) match object.
   * 
   */
  @Override
  public IPatternMatch newMatch(Object[] parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public Matcher instantiate() {
    return createMatcher();
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    return createMatcher(engine);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return createEmptyMatch();
  }
  
  /**
   * Holder of the lazily created singleton instance of {@link SuggestedOwnedTypesQuery}.
   * 
   */
  private static class InstanceHolder {
    private static final SuggestedOwnedTypesQuery INSTANCE = new SuggestedOwnedTypesQuery();
    
    /**
     * Static fields initialise in textual order, so INSTANCE already exists when this runs. Moving
     * this line above INSTANCE would make ensureInitialized dereference null during class
     * initialisation.
     */
    private static final Object initResult = ensureInitialized();
    
    /**
    * Forces the initialization of the singleton query specification.
    */
    public static Object ensureInitialized() {
      // Completes the query specification inside the holder's class initialisation. Any failure
      // here surfaces as an ExceptionInInitializerError on the first call to getInstance.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.getSuggestedOwnedTypes pattern,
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
    private InstanceSpecification customizationStereotypeInstance;
    
    private Element possibleType;
    
    /**
     * This order must stay in step with toArray, the POSITION_ constants in Matcher, and the
     * pattern's parameters list and getParameterNames. Matches are exchanged as positional arrays
     * and tuples.
     */
    private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "possibleType");
    
    private Match(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
      this.possibleType = pPossibleType;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("customizationStereotypeInstance".equals(parameterName)) return this.customizationStereotypeInstance;
      if ("possibleType".equals(parameterName)) return this.possibleType;
      // An unknown name returns null, the same value as an unbound parameter, so a misspelt name
      // fails silently.
      return null;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.customizationStereotypeInstance;
    }
    
    public Element getPossibleType() {
      return this.possibleType;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, even to an unknown name. A mutable match returns
      // false for an unknown name, and the casts below throw ClassCastException on a value of the
      // wrong type.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("customizationStereotypeInstance".equals(parameterName) ) {
          this.customizationStereotypeInstance = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) newValue;
          return true;
      }
      if ("possibleType".equals(parameterName) ) {
          this.possibleType = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element) newValue;
          return true;
      }
      return false;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.customizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    public void setPossibleType(final Element pPossibleType) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.possibleType = pPossibleType;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getSuggestedOwnedTypes";
    }
    
    @Override
    public List<String> parameterNames() {
      return SuggestedOwnedTypesQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{customizationStereotypeInstance, possibleType};
    }
    
    public Match toImmutableMatch() {
      // An immutable match is returned as is. A mutable one is copied, so later setter calls on it
      // do not affect the copy.
      return isMutable() ? newMatch(customizationStereotypeInstance, possibleType) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(customizationStereotypeInstance) + ", ");
      
      result.append("\"possibleType\"=" + prettyPrintValue(possibleType));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends only on the two field values. Mutating a MutableMatch that is already
      // held in a hash-based collection leaves it in the wrong bucket.
      return Objects.hash(customizationStereotypeInstance, possibleType);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutable and immutable matches with the same values compare equal, because mutability is
      // not part of equality.
      if ((obj instanceof SuggestedOwnedTypesQuery.Match)) {
        SuggestedOwnedTypesQuery.Match other = (SuggestedOwnedTypesQuery.Match) obj;
        return Objects.equals(customizationStereotypeInstance, other.customizationStereotypeInstance) && Objects.equals(possibleType, other.possibleType);
      } else {
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        // Other IPatternMatch implementations are equal only if they belong to the same query
        // specification and their positional values are equal element by element.
        return Objects.equals(getQuerySpecification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    public SuggestedOwnedTypesQuery getQuerySpecification() {
      return SuggestedOwnedTypesQuery.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fixed parameters may be set later, using the set() method.
     * @return the empty match.
     * 
     */
    public static Match createEmpty() {
      // Both parameters start null, meaning unbound. A matcher given this match leaves both free.
      return new MutableMatch(null,null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fixed parameters may be set later, using the set() method.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static Match create(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return new MutableMatch(pCustomizationStereotypeInstance,pPossibleType);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #createEmpty()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return new ImmutableMatch(pCustomizationStereotypeInstance,pPossibleType);
    }
    
    @Override
    public IPatternMatch toImmutable() {
      return toImmutableMatch();
    }
    
    @Override
    public IQuerySpecification specification() {
      return getQuerySpecification();
    }
    
    private static final class MutableMatch extends SuggestedOwnedTypesQuery.Match {
      MutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
        super(pCustomizationStereotypeInstance,pPossibleType);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
      
      @Override
      public IPatternMatch toImmutable() {
        return super.toImmutableMatch();
      }
      
      @Override
      public IQuerySpecification specification() {
        return super.getQuerySpecification();
      }
    }
    
    private static final class ImmutableMatch extends SuggestedOwnedTypesQuery.Match {
      ImmutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
        super(pCustomizationStereotypeInstance,pPossibleType);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
      
      @Override
      public IPatternMatch toImmutable() {
        return super.toImmutableMatch();
      }
      
      @Override
      public IQuerySpecification specification() {
        return super.getQuerySpecification();
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.getSuggestedOwnedTypes pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use {@link #getOneArbitraryMatch} if only a single match is expected.
   *  
   * <p>Use {@link #getAllMatches} to obtain all matches.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see SuggestedOwnedTypesQuery
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     *
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static SuggestedOwnedTypesQuery.Matcher getOrCreate(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // A null result means the engine holds no matcher for this specification yet. getMatcher
      // then builds and registers one, so repeated calls share it.
      if (matcher == null) {
        // The engine returns a generically typed matcher. The cast holds because this
        // specification's instantiate(engine) creates a Matcher.
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher instance.
     * 
     */
    public static SuggestedOwnedTypesQuery.Matcher create() {
      return new Matcher();
    }
    
    /**
     * Index of customizationStereotypeInstance in match tuples and arrays. It must equal that
     * parameter's place in the pattern's parameter list.
     */
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 0;
    
    /**
     * Index of possibleType. It must equal that parameter's place in the pattern's parameter list,
     * after customizationStereotypeInstance.
     */
    private static final int POSITION_POSSIBLETYPE = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(SuggestedOwnedTypesQuery.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<SuggestedOwnedTypesQuery.Match> getAllMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      // A null argument acts as a wildcard. Passing (null, null) returns every match.
      return rawGetAllMatches(new Object[]{pCustomizationStereotypeInstance, pPossibleType});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      // Returns null when nothing matches the bound values.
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
      return rawHasMatch(new Object[]{pCustomizationStereotypeInstance, pPossibleType});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return rawCountMatches(new Object[]{pCustomizationStereotypeInstance, pPossibleType});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pPossibleType the fixed value of pattern parameter possibleType, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType, final IMatchProcessor<? super Match> processor) {
      // The processor runs at most once. It is not called when no match exists.
      return rawForOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pPossibleType}, processor);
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
    public Match newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Element pPossibleType) {
      return Match.newMatch(pCustomizationStereotypeInstance, pPossibleType);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> getAllCustomizationStereotypeInstances(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      // Every match consistent with the bound entries adds its value at this position. The HashSet
      // keeps each distinct stereotype instance once, even if it occurs in several matches.
      rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllCustomizationStereotypeInstances() {
      return getAllCustomizationStereotypeInstances(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllCustomizationStereotypeInstances(final SuggestedOwnedTypesQuery.Match partialMatch) {
      // partialMatch must not be null. Its possibleType field, when set, restricts the result.
      return getAllCustomizationStereotypeInstances(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllCustomizationStereotypeInstances(final Element pPossibleType) {
      // Position 0 is left null so customizationStereotypeInstance stays free while possibleType
      // is fixed.
      return getAllCustomizationStereotypeInstances(new Object[]{null, pPossibleType});
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Element> getAllPossibleTypes(final Object[] parameters) {
      Set<Element> results = new HashSet<Element>();
      // Every match consistent with the bound entries adds its value at this position. The HashSet
      // keeps each distinct element once, even if several instances suggest it.
      rawAccumulateAllValues(POSITION_POSSIBLETYPE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Element> getAllPossibleTypes() {
      return getAllPossibleTypes(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Element> getAllPossibleTypes(final SuggestedOwnedTypesQuery.Match partialMatch) {
      return getAllPossibleTypes(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for possibleType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Element> getAllPossibleTypes(final InstanceSpecification pCustomizationStereotypeInstance) {
      // Position 1 is left null so possibleType stays free while the stereotype instance is fixed.
      return getAllPossibleTypes(new Object[]{pCustomizationStereotypeInstance, null});
    }
    
    protected Match createMatchFromTuple(final Tuple t) {
      try {
          // A tuple holding objects of the wrong types is logged and turned into a null match
          // rather than thrown. Callers must therefore accept null here.
          return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element) t.get(POSITION_POSSIBLETYPE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    protected Match createMatchFromArray(final Object[] match) {
      try {
          // Expects at least two entries at the POSITION_ indices. A type mismatch is logged and
          // yields null.
          return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element) match[POSITION_POSSIBLETYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    protected Match createMutableMatchFromArray(final Object[] match) {
      try {
          // Same conversion as createMatchFromArray, except that the result stays mutable.
          return Match.create((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element) match[POSITION_POSSIBLETYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<SuggestedOwnedTypesQuery.Matcher> querySpecification() {
      return SuggestedOwnedTypesQuery.getInstance();
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      return createMatchFromTuple(t);
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      return createMutableMatchFromArray(match);
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      return createMatchFromArray(match);
    }
  }

  private static class SuggestedOwnedTypesPattern extends BaseGeneratedEMFPQuery {
    private static final SuggestedOwnedTypesQuery.SuggestedOwnedTypesPattern INSTANCE = new SuggestedOwnedTypesPattern();
    
    /**
     * A transitive-instances key accepts instances of subclasses of InstanceSpecification as well.
     * INOUT lets callers either bind this parameter or leave it free.
     */
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Typed as Element, so any model element referenced by an ElementValue qualifies as a possible
     * type.
     */
    private final PParameter parameter_possibleType = new PParameter("possibleType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")), PParameterDirection.INOUT);
    
    /**
     * This list's order must match getParameterNames and the Match parameter order.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_customizationStereotypeInstance, parameter_possibleType);
    
    private SuggestedOwnedTypesPattern() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must equal Match.patternName, so that matches and the query report one name.
      return "com.garratix.incquery.magicdraw.queries.getSuggestedOwnedTypes";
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
      // A LinkedHashSet keeps bodies in insertion order. This pattern has a single body, so its
      // matches are exactly that body's matches.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_possibleType = body.getOrCreateVariableByName("possibleType");
        PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
        PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_possibleType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        // Only these two variables are exported. targetSlot, targetValue and the intermediate
        // variables are projected away, so distinct slots or values that lead to the same pair
        // yield a single match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
           new ExportedParameter(body, var_possibleType, parameter_possibleType)
        ));
        // 	InstanceSpecification.slot(customizationStereotypeInstance, targetSlot)
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // An intermediate variable for the slot reached through the slot feature. It is equated to
        // targetSlot below.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Slot is multi-valued, so every slot of the instance is tried, not just the first.
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_targetSlot);
        // 	suggestedOwnedTypes == targetSlot.definingFeature.name
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // The slot is chosen by exact, case-sensitive comparison with this name. Renaming the
        // defining property in the model drops all matches.
        new ConstantValue(body, var__virtual_1_, "suggestedOwnedTypes");
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // A slot without a defining feature has no value for this step, so it can never match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Reads name from the defining feature through the NamedElement feature. A feature with no
        // name gives no value and so cannot equal the constant.
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // Ties the feature's name to the constant. This equality is what limits the pattern to the
        // suggestedOwnedTypes slot.
        new Equality(body, var__virtual_3_, var__virtual_1_);
        // 	targetValue == targetSlot.value
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        // Each value of the slot is considered separately, so a slot listing several elements
        // produces one match per element.
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var__virtual_4_, var_targetValue);
        // 	ElementValue.element(targetValue, possibleType)
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
        PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        // An ElementValue with no referenced element gives no value here and contributes no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
        // The element referenced by the ElementValue becomes possibleType. Repeated references to
        // the same element collapse into one match.
        new Equality(body, var__virtual_5_, var_possibleType);
        bodies.add(body);
      }
      return bodies;
    }
  }
}
