package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery;
import com.garratix.incquery.magicdraw.queries2.CheckBidirectionalAssociationEndPointTypes;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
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
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification for the BidirectionalAssociationTypeError pattern. A match binds an
 * association to the two stereotypes expected at its ends; the single shared instance is obtained
 * through instance().
 */
public final class BidirectionalAssociationTypeErrorQuery extends BaseGeneratedEMFQuerySpecification<BidirectionalAssociationTypeErrorQuery.Matcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypeError pattern,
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
    /**
     * A null field means the parameter is unbound. In a partial match passed to a matcher, it acts
     * as a wildcard.
     */
    private Association fElem;
    
    private Stereotype fExpectedStereotype1;
    
    private Stereotype fExpectedStereotype2;
    
    /**
     * Order must stay the same as toArray(), the POSITION_ constants in Matcher and the PParameter
     * list in GeneratedPQuery. Matcher methods read values by index, so reordering any one of them
     * silently swaps parameters.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "expectedStereotype1", "expectedStereotype2");
    
    private Match(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      this.fElem = pElem;
      this.fExpectedStereotype1 = pExpectedStereotype1;
      this.fExpectedStereotype2 = pExpectedStereotype2;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) return this.fElem;
      if ("expectedStereotype1".equals(parameterName)) return this.fExpectedStereotype1;
      if ("expectedStereotype2".equals(parameterName)) return this.fExpectedStereotype2;
      // Unknown names give null, which is the same value an unbound known parameter gives.
      return null;
    }
    
    public Association getElem() {
      return this.fElem;
    }
    
    public Stereotype getExpectedStereotype1() {
      return this.fExpectedStereotype1;
    }
    
    public Stereotype getExpectedStereotype2() {
      return this.fExpectedStereotype2;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every write, so results handed out by the matcher cannot be
      // altered by callers.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
        this.fElem = (Association) newValue;
        return true;
      }
      if ("expectedStereotype1".equals(parameterName) ) {
        this.fExpectedStereotype1 = (Stereotype) newValue;
        return true;
      }
      if ("expectedStereotype2".equals(parameterName) ) {
        this.fExpectedStereotype2 = (Stereotype) newValue;
        return true;
      }
      // An unknown parameter name leaves the match unchanged and reports false rather than
      // throwing.
      return false;
    }
    
    public void setElem(final Association pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setExpectedStereotype1(final Stereotype pExpectedStereotype1) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedStereotype1 = pExpectedStereotype1;
    }
    
    public void setExpectedStereotype2(final Stereotype pExpectedStereotype2) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedStereotype2 = pExpectedStereotype2;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypeError";
    }
    
    @Override
    public List<String> parameterNames() {
      return BidirectionalAssociationTypeErrorQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fExpectedStereotype1, fExpectedStereotype2};
    }
    
    @Override
    public BidirectionalAssociationTypeErrorQuery.Match toImmutable() {
      // A mutable match is copied into a new immutable one; an immutable match is already a
      // snapshot and is returned as is.
      return isMutable() ? newMatch(fElem, fExpectedStereotype1, fExpectedStereotype2) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      
      result.append("\"expectedStereotype1\"=" + prettyPrintValue(fExpectedStereotype1) + ", ");
      
      result.append("\"expectedStereotype2\"=" + prettyPrintValue(fExpectedStereotype2));
      return result.toString();
    }
    
    /**
     * Hashes the same three values equals() compares. Changing a mutable match while it sits in a
     * hash-based collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fElem, fExpectedStereotype1, fExpectedStereotype2);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      // Mutability is not compared, so a Mutable and an Immutable holding the same three values
      // are equal.
      if ((obj instanceof BidirectionalAssociationTypeErrorQuery.Match)) {
        BidirectionalAssociationTypeErrorQuery.Match other = (BidirectionalAssociationTypeErrorQuery.Match) obj;
        return Objects.equals(fElem, other.fElem) && Objects.equals(fExpectedStereotype1, other.fExpectedStereotype1) && Objects.equals(fExpectedStereotype2, other.fExpectedStereotype2);
      } else {
        // Other match types are equal only if they belong to the same specification and hold
        // element-wise equal values in parameter order.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public BidirectionalAssociationTypeErrorQuery specification() {
      return BidirectionalAssociationTypeErrorQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static BidirectionalAssociationTypeErrorQuery.Match newEmptyMatch() {
      // With all three parameters unbound, this match used as matcher input matches every result.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static BidirectionalAssociationTypeErrorQuery.Match newMutableMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return new Mutable(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static BidirectionalAssociationTypeErrorQuery.Match newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return new Immutable(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    private static final class Mutable extends BidirectionalAssociationTypeErrorQuery.Match {
      Mutable(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
        super(pElem, pExpectedStereotype1, pExpectedStereotype2);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends BidirectionalAssociationTypeErrorQuery.Match {
      Immutable(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
        super(pElem, pExpectedStereotype1, pExpectedStereotype2);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypeError pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(Notifier)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<BidirectionalAssociationTypeErrorQuery.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static BidirectionalAssociationTypeErrorQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      BidirectionalAssociationTypeErrorQuery.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Each engine keeps at most one matcher per specification; getMatcher creates and registers
      // it only when none exists yet.
      if (matcher == null) {
        matcher = (BidirectionalAssociationTypeErrorQuery.Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    public static BidirectionalAssociationTypeErrorQuery.Matcher create() {
      return new BidirectionalAssociationTypeErrorQuery.Matcher();
    }
    
    /**
     * These indices follow the order of the pattern parameters and must stay in step with
     * Match.toArray().
     */
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_EXPECTEDSTEREOTYPE1 = 1;
    
    private final static int POSITION_EXPECTEDSTEREOTYPE2 = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(BidirectionalAssociationTypeErrorQuery.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<BidirectionalAssociationTypeErrorQuery.Match> getAllMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // The array is indexed by the POSITION_ constants, and null entries leave that parameter
      // free.
      return rawGetAllMatches(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public BidirectionalAssociationTypeErrorQuery.Match getOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawHasMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawCountMatches(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2, final IMatchProcessor<? super BidirectionalAssociationTypeErrorQuery.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public BidirectionalAssociationTypeErrorQuery.Match newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return BidirectionalAssociationTypeErrorQuery.Match.newMatch(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // A set collapses repeats. An association appearing in three matches with different
      // stereotype pairs is returned once.
      Set<Association> results = new HashSet<Association>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Association> getAllValuesOfelem() {
      // With no bound parameters, every match contributes its elem value.
      return rawAccumulateAllValuesOfelem(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Association> getAllValuesOfelem(final BidirectionalAssociationTypeErrorQuery.Match partialMatch) {
      // Unbound (null) fields of the partial match do not restrict the result.
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Association> getAllValuesOfelem(final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // elem is left null here because it is the value being collected, not a filter.
      return rawAccumulateAllValuesOfelem(new Object[]{null, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype1(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_EXPECTEDSTEREOTYPE1, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype1() {
      return rawAccumulateAllValuesOfexpectedStereotype1(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype1(final BidirectionalAssociationTypeErrorQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfexpectedStereotype1(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype1(final Association pElem, final Stereotype pExpectedStereotype2) {
      // expectedStereotype1 is left null because it is the value being collected.
      return rawAccumulateAllValuesOfexpectedStereotype1(new Object[]{pElem, null, pExpectedStereotype2});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype2(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_EXPECTEDSTEREOTYPE2, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype2() {
      return rawAccumulateAllValuesOfexpectedStereotype2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype2(final BidirectionalAssociationTypeErrorQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfexpectedStereotype2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values, empty if there is no match.
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype2(final Association pElem, final Stereotype pExpectedStereotype1) {
      // expectedStereotype2 is left null because it is the value being collected.
      return rawAccumulateAllValuesOfexpectedStereotype2(new Object[]{pElem, pExpectedStereotype1, null});
    }
    
    @Override
    protected BidirectionalAssociationTypeErrorQuery.Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple is logged and turned into null instead of propagating the
          // ClassCastException, so callers must allow for a null match.
          return  BidirectionalAssociationTypeErrorQuery.Match.newMatch((Association) t.get(POSITION_ELEM), (Stereotype) t.get(POSITION_EXPECTEDSTEREOTYPE1), (Stereotype) t.get(POSITION_EXPECTEDSTEREOTYPE2));
            } catch(ClassCastException e) {
                  LOGGER.error("Element(s) in tuple not properly typed!",e);
                  return null;
              }
    }
    
    @Override
    protected BidirectionalAssociationTypeErrorQuery.Match arrayToMatch(final Object[] match) {
      try {
          return  BidirectionalAssociationTypeErrorQuery.Match.newMatch((Association) match[POSITION_ELEM], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
            } catch(ClassCastException e) {
                  LOGGER.error("Element(s) in array not properly typed!",e);
                  return null;
              }
    }
    
    @Override
    protected BidirectionalAssociationTypeErrorQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, but the result is mutable so it can be filled in
          // further as matcher input.
          return  BidirectionalAssociationTypeErrorQuery.Match.newMutableMatch((Association) match[POSITION_ELEM], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
            } catch(ClassCastException e) {
                  LOGGER.error("Element(s) in array not properly typed!",e);
                  return null;
              }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<BidirectionalAssociationTypeErrorQuery.Matcher> querySpecification() {
      return BidirectionalAssociationTypeErrorQuery.instance();
    }
  }
  
  private BidirectionalAssociationTypeErrorQuery() {
    // Backed by the single GeneratedPQuery instance, which holds the pattern's parameters and
    // body.
    super(BidirectionalAssociationTypeErrorQuery.GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static BidirectionalAssociationTypeErrorQuery instance() {
    // LazyHolder is loaded on first access only. An ExceptionInInitializerError from building the
    // query is converted by processInitializerError instead of escaping as an Error.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected BidirectionalAssociationTypeErrorQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to Matcher.on, so asking an engine twice yields the same matcher.
    return BidirectionalAssociationTypeErrorQuery.Matcher.on(engine);
  }
  
  @Override
  public BidirectionalAssociationTypeErrorQuery.Matcher instantiate() {
    // Creates a matcher that is not attached to any engine.
    return BidirectionalAssociationTypeErrorQuery.Matcher.create();
  }
  
  @Override
  public BidirectionalAssociationTypeErrorQuery.Match newEmptyMatch() {
    return BidirectionalAssociationTypeErrorQuery.Match.newEmptyMatch();
  }
  
  @Override
  public BidirectionalAssociationTypeErrorQuery.Match newMatch(final Object... parameters) {
    // Expects at least three values in parameter order. Fewer throw
    // ArrayIndexOutOfBoundsException, and wrongly typed values throw ClassCastException, which is
    // not caught here, unlike in the matcher's conversions.
    return BidirectionalAssociationTypeErrorQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (Stereotype) parameters[1], (Stereotype) parameters[2]);
  }
  
  private static class LazyHolder {
    /**
     * Must be declared before the initializer field. Static fields initialize in textual order, so
     * swapping them would run ensureInitialized while INSTANCE is still null.
     */
    private final static BidirectionalAssociationTypeErrorQuery INSTANCE = new BidirectionalAssociationTypeErrorQuery();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object initializer = ensureInitialized();
    
    /**
     * Returns null only so it can serve as a static field initializer.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private final static BidirectionalAssociationTypeErrorQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * All parameters are INOUT, so each can be bound by the caller or left for the engine to
     * enumerate. The key also admits instances of subclasses of Association.
     */
    private final PParameter parameter_elem = new PParameter("elem","com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedStereotype1 = new PParameter("expectedStereotype1","com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedStereotype2 = new PParameter("expectedStereotype2","com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    /**
     * This list order defines the tuple positions used by Match and Matcher.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_elem,parameter_expectedStereotype1,parameter_expectedStereotype2);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypeError";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names, in the same order, as Match.parameterNames.
      return Arrays.asList("elem","expectedStereotype1","expectedStereotype2");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps body order stable. With exactly one body, the pattern is a single
      // conjunction of the constraints below.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
        PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
        // These two variables are placeholders for positions of SchemaCustomizationQuery that this
        // pattern leaves unconstrained. They are not exported.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        // Local to the body, so these two are existentially quantified. Several customization
        // instances yielding the same elem and stereotype pair still produce one match.
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // Restricts the exported variables to the parameter types, so an elem bound to a
        // non-association gives no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        // Only these three variables form a match. Any other variable in the body never appears in
        // results.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, parameter_elem),
           new ExportedParameter(body, var_expectedStereotype1, parameter_expectedStereotype1),
           new ExportedParameter(body, var_expectedStereotype2, parameter_expectedStereotype2)
        ));
        // Arguments are positional: elem, two unconstrained slots, then the customization and
        // schema stereotype instances. This call binds both instances, so the later calls that use
        // them join on the same values.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
        // 	find CustomizationEndpointTypes(customizationStereotypeInstance, expectedStereotype1, expectedStereotype2)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2), CustomizationEndpointTypes.instance().getInternalQueryRepresentation());
        // Keeps only combinations whose schema stereotype instance satisfies
        // IsSchemaCustomizationUndirected.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.instance().getInternalQueryRepresentation());
        // 	find AssociationBidirectionalQuery(elem)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem), AssociationBidirectionalQuery.instance().getInternalQueryRepresentation());
        // 	neg find CheckBidirectionalAssociationEndPointTypes(elem, customizationStereotypeInstance)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_elem, var_customizationStereotypeInstance), CheckBidirectionalAssociationEndPointTypes.getInstance().getInternalQueryRepresentation());
        // A match also requires AssociationBidirectionalQuery to hold for elem and
        // CheckBidirectionalAssociationEndPointTypes to have no match for (elem, customization
        // instance). That negative check does not receive the expected stereotypes; they only come
        // from CustomizationEndpointTypes.
        bodies.add(body);
      }
      return bodies;
    }
  }
}
