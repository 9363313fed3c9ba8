package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 */
@SuppressWarnings("all")
public final class SourceMultiplicityQuery extends BaseGeneratedEMFQuerySpecification<SourceMultiplicityQuery.Matcher> {
  /**
   * A pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.getSchemaCustomizationSourceMultiplicityData pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   *
   * @see Matcher
   */
  public static abstract class Match extends BasePatternMatch {
    private InstanceSpecification fSchemaStereotypeInstance;
    
    private LiteralUnlimitedNatural fSourceLower;
    
    private LiteralUnlimitedNatural fSourceUpper;
    
    /**
     * This order must match toArray() and the pattern's parameter order.
     */
    private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "sourceLower", "sourceUpper");
    
    /**
     * The constructor is private, so every instance is either a Mutable or an Immutable subclass,
     * and mutability is fixed by the class chosen.
     */
    private Match(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
      this.fSourceLower = pSourceLower;
      this.fSourceUpper = pSourceUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
      if ("sourceLower".equals(parameterName)) return this.fSourceLower;
      if ("sourceUpper".equals(parameterName)) return this.fSourceUpper;
      // An unknown parameter name also yields null, so it cannot be told apart from an unassigned
      // parameter.
      return null;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    public LiteralUnlimitedNatural getSourceLower() {
      return this.fSourceLower;
    }
    
    public LiteralUnlimitedNatural getSourceUpper() {
      return this.fSourceUpper;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, whether the name is known or not.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("schemaStereotypeInstance".equals(parameterName)) {
    	// A value of the wrong type throws ClassCastException. An unknown name leaves all fields
    	// unchanged and returns false.
    	this.fSchemaStereotypeInstance = (InstanceSpecification) newValue; 
        return true;
      }
      if ("sourceLower".equals(parameterName)) {
    	this.fSourceLower = (LiteralUnlimitedNatural) newValue; 
        return true;
      }
      if ("sourceUpper".equals(parameterName)) {
    	this.fSourceUpper = (LiteralUnlimitedNatural) newValue; 
        return true;
      }
      return false;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    public void setSourceLower(final LiteralUnlimitedNatural pSourceLower) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSourceLower = pSourceLower;
    }
    
    public void setSourceUpper(final LiteralUnlimitedNatural pSourceUpper) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSourceUpper = pSourceUpper;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getSchemaCustomizationSourceMultiplicityData";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSchemaStereotypeInstance, fSourceLower, fSourceUpper};
    }
    
    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is already safe to
      // keep and returns itself.
      if (isMutable()) {
        return newMatch(fSchemaStereotypeInstance, fSourceLower, fSourceUpper);
      }
      return this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // The output takes the form "schemaStereotypeInstance"=a, "sourceLower"=b, "sourceUpper"=c,
      // with each value rendered by prettyPrintValue.
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
      result.append("\"sourceLower\"=" + prettyPrintValue(fSourceLower) + ", ");
      result.append("\"sourceUpper\"=" + prettyPrintValue(fSourceUpper));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash covers all three fields, so it changes when a mutable match is modified. A
      // mutable match should not be changed while it is a key in a hash-based collection.
      return Objects.hash(fSchemaStereotypeInstance, fSourceLower, fSourceUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // A Mutable and an Immutable with the same values compare equal, because both are Match.
      if ((obj instanceof Match)) {
        Match other = (Match) obj;
        return Objects.equals(fSchemaStereotypeInstance, other.fSchemaStereotypeInstance) && Objects.equals(fSourceLower, other.fSourceLower) && Objects.equals(fSourceUpper, other.fSourceUpper);
      } else {
        // Other IPatternMatch implementations count as equal when they have the same specification
        // and the same values in positional order.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public SourceMultiplicityQuery specification() {
      return SourceMultiplicityQuery.instance();
    }
    
    /**
     * @return an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     */
    public static Match newEmptyMatch() {
      // All three fields start as null, meaning fully unbound, and the result accepts setters.
      return new Mutable(null, null, null);
    }
    
    /**
     * @return a mutable match object with the given parameter values.
     * 
     * The match is suitable only for matcher manipulation (e.g. as matcher input).
     * 
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     */
    public static Match newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      return new Mutable(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
    }
    
    /**
     * @return a match object with the given parameter values.
     * 
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     */
    public static Match newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      // The result is immutable, so any setter on it throws UnsupportedOperationException.
      return new Immutable(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
    }
    
    private static final class Mutable extends Match {
      Mutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
        super(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
        super(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.getSchemaCustomizationSourceMultiplicityData pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see SourceMultiplicityQuery
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * 
     * 
     * @param engine
     *           the existing VIATRA Query engine in which this matcher will be created.
     * @throws ViatraQueryException
     *           if the pattern matcher could not be constructed.
     * 
     */
    public static SourceMultiplicityQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet.
      // getMatcher then builds and registers one, so repeated calls share a single matcher.
      if (matcher == null) {
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher that is not attached to any engine
     */
    public static Matcher create() {
      return new Matcher();
    }
    
    /**
     * These indices follow the parameter order declared in GeneratedPQuery. Changing that order
     * requires changing them too.
     */
    private static final int POSITION_SCHEMASTEREOTYPEINSTANCE = 0;
    
    private static final int POSITION_SOURCELOWER = 1;
    
    private static final int POSITION_SOURCEUPPER = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * The constructor is private, so matchers come only from create() or from an engine.
     */
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<SourceMultiplicityQuery.Match> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      // A null argument leaves that parameter unbound. For example, (instance, null, null) returns
      // every match for that instance.
      return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      // This returns null when no match fits the bound values.
      return (Match) rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper,
    		final IMatchProcessor<? super SourceMultiplicityQuery.Match> processor) {
      // The processor runs on at most one match. The return value is false when it did not run.
      return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower, pSourceUpper}, processor);
    }
    
    /**
     * Creates a new partial match of the pattern.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      // The match returned is immutable, not a mutable partial match.
      return Match.newMatch(pSchemaStereotypeInstance, pSourceLower, pSourceUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValues__schemaStereotypeInstance(final Object[] parameters) {
      // A set collapses duplicate values that appear in several matches.
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_SCHEMASTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
      // No parameter is fixed, so this collects the values from every match.
      return rawAccumulateAllValues__schemaStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final Match partialMatch) {
      // partialMatch must not be null, because toArray() is called on it. Its null fields act as
      // unbound parameters.
      return rawAccumulateAllValues__schemaStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final LiteralUnlimitedNatural pSourceLower, final LiteralUnlimitedNatural pSourceUpper) {
      // The queried parameter is passed as null so that it stays free while the other two act as
      // filters.
      return rawAccumulateAllValues__schemaStereotypeInstance(new Object[]{null, pSourceLower, pSourceUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValues__sourceLower(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_SOURCELOWER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfsourceLower() {
      return rawAccumulateAllValues__sourceLower(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfsourceLower(final Match partialMatch) {
      return rawAccumulateAllValues__sourceLower(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfsourceLower(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
      return rawAccumulateAllValues__sourceLower(new Object[]{pSchemaStereotypeInstance, null, pSourceUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValues__sourceUpper(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_SOURCEUPPER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper() {
      return rawAccumulateAllValues__sourceUpper(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final Match partialMatch) {
      return rawAccumulateAllValues__sourceUpper(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      return rawAccumulateAllValues__sourceUpper(new Object[]{pSchemaStereotypeInstance, pSourceLower, null});
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // Matches built from engine tuples are immutable. If an element has an unexpected type,
          // the error is logged and null is returned instead of throwing, so callers must handle
          // null.
          return Match.newMatch((InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE), (LiteralUnlimitedNatural) t.get(POSITION_SOURCELOWER), (LiteralUnlimitedNatural) t.get(POSITION_SOURCEUPPER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return Match.newMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_SOURCELOWER], (LiteralUnlimitedNatural) match[POSITION_SOURCEUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // This returns a mutable match, so its fields can still be set afterwards, for instance
          // when it is used as matcher input.
          return Match.newMutableMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_SOURCELOWER], (LiteralUnlimitedNatural) match[POSITION_SOURCEUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * @throws ViatraQueryException if the pattern definition could not be loaded
     */
    public static IQuerySpecification<SourceMultiplicityQuery.Matcher> querySpecification() {
      return SourceMultiplicityQuery.instance();
    }
  }
  
  /**
   * The private constructor allows only the single holder instance, which wraps the shared
   * GeneratedPQuery.
   */
  private SourceMultiplicityQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryException if the pattern definition could not be loaded
   */
  public static SourceMultiplicityQuery instance() {
    // The holder class initializes on first access, so the specification is built lazily and only
    // once. A failure during that initialization surfaces here as ExceptionInInitializerError and
    // is rethrown through processInitializerError.
    try{
        return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static SourceMultiplicityQuery getInstance() { return instance(); }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // An existing matcher in the engine is reused rather than duplicated.
    return Matcher.on(engine);
  }
  
  @Override
  public Matcher instantiate() {
    // This matcher belongs to no engine.
    return Matcher.create();
  }
  
  @Override
  public Match newEmptyMatch() {
    return Match.newEmptyMatch();
  }
  
  @Override
  public Match newMatch(final Object... parameters) {
    // This expects at least three parameters in the order schemaStereotypeInstance, sourceLower,
    // sourceUpper. Unlike arrayToMatch, a shorter array throws ArrayIndexOutOfBoundsException and
    // a wrongly typed element throws ClassCastException, and neither is caught.
    return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[2]);
  }
  
  private static class InstanceHolder {
    /**
     * INSTANCE must stay declared above STATIC_INITIALIZER. Static fields initialize in textual
     * order, so ensureInitialized() runs only once INSTANCE is assigned; swapping them would make
     * it dereference a null INSTANCE.
     */
    private static final SourceMultiplicityQuery INSTANCE = new SourceMultiplicityQuery();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final SourceMultiplicityQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * The parameter type keys are resolved from the UML metamodel when GeneratedPQuery.INSTANCE is
     * constructed.
     */
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_sourceLower = new PParameter("sourceLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    private final PParameter parameter_sourceUpper = new PParameter("sourceUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This list fixes the tuple positions: schemaStereotypeInstance is 0, sourceLower is 1 and
     * sourceUpper is 2.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_schemaStereotypeInstance, parameter_sourceLower, parameter_sourceUpper);
    
    private GeneratedPQuery() {
      // Public visibility lets other patterns call this one.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This name must equal the one returned by Match.patternName(), so the two stay in sync.
      return "com.garratix.incquery.magicdraw.queries.getSchemaCustomizationSourceMultiplicityData";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names and their order must match the parameters list and Match.parameterNames.
      return Arrays.asList("schemaStereotypeInstance","sourceLower","sourceUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order. This pattern has a single body, so it has no
      // alternatives.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_sourceLower = body.getOrCreateVariableByName("sourceLower");
        PVariable var_sourceUpper = body.getOrCreateVariableByName("sourceUpper");
        // Each variable is restricted to transitive instances of its EClass, so subclass instances
        // also qualify.
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // The exported parameters must keep the order of the parameters list, which is also the
        // order of the POSITION_ constants and of Match.toArray(). Reordering one without the
        // others would put values into the wrong fields.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance),
           new ExportedParameter(body, var_sourceLower, parameter_sourceLower),
           new ExportedParameter(body, var_sourceUpper, parameter_sourceUpper)
        ));
        // Both pattern calls share var_schemaStereotypeInstance, so a match exists only when one
        // instance satisfies both called patterns. sourceLower comes from the first call and
        // sourceUpper from the second. Several results from either call multiply into several
        // matches.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_sourceLower), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_sourceUpper), ClassifierAssociationQuery.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
