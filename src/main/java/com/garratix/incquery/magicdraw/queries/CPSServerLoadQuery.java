package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;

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
import org.eclipse.viatra.query.runtime.matchers.aggregators.sum;
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.AggregatorConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

@SuppressWarnings("all")
public final class CPSServerLoadQuery extends BaseGeneratedEMFQuerySpecification<CPSServerLoadQuery.Matcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.CPSServerLoad pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usually representing a match of the pattern.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    /**
     * A null field means the parameter is unbound in a partial match.
     */
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class cps;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class server;
    
    private Integer weight;
    
    private static List<String> parameterNames = makeImmutableList("cps", "server", "weight");
    
    private Match(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      this.cps = pCps;
      this.server = pServer;
      this.weight = pWeight;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("cps".equals(parameterName)) return this.cps;
      if ("server".equals(parameterName)) return this.server;
      if ("weight".equals(parameterName)) return this.weight;
      // An unknown parameter name yields null, which looks the same as an unbound parameter.
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getCps() {
      return this.cps;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getServer() {
      return this.server;
    }
    
    public Integer getWeight() {
      return this.weight;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every write. Obtain a mutable one through newMutableMatch or
      // newEmptyMatch instead.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("cps".equals(parameterName) ) {
          this.cps = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("server".equals(parameterName) ) {
          this.server = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("weight".equals(parameterName) ) {
          this.weight = (Integer) newValue;
          return true;
      }
      // An unknown parameter name changes nothing and is reported by returning false.
      return false;
    }
    
    public void setCps(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.cps = pCps;
    }
    
    public void setServer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.server = pServer;
    }
    
    public void setWeight(final Integer pWeight) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.weight = pWeight;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.CPSServerLoad";
    }
    
    @Override
    public List<String> parameterNames() {
      return CPSServerLoadQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{cps, server, weight};
    }
    
    @Override
    public CPSServerLoadQuery.Match toImmutable() {
      // An immutable match is returned as it is. A mutable one is copied, so later setters on the
      // original do not change the result.
      return isMutable() ? newMatch(cps, server, weight) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"cps\"=" + prettyPrintValue(cps) + ", ");
      result.append("\"server\"=" + prettyPrintValue(server) + ", ");
      result.append("\"weight\"=" + prettyPrintValue(weight));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, which keeps equal matches consistent in
      // hashed collections.
      return Objects.hash(cps, server, weight);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null) {
          return false;
      }
      if (obj instanceof CPSServerLoadQuery.Match) {
          CPSServerLoadQuery.Match other = (CPSServerLoadQuery.Match) obj;
          
          // This is the fast path for matches of this class. The fallback below compares any other
          // IPatternMatch by specification and positional values, so a generic match of the same
          // pattern with equal values is also equal.
          return Objects.equals(cps, other.cps) && Objects.equals(server, other.server) && Objects.equals(weight, other.weight);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public CPSServerLoadQuery specification() {
      return CPSServerLoadQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usually for later matcher invocation.
     * 
     * @return the empty match.
     * 
     */
    public static CPSServerLoadQuery.Match newEmptyMatch() {
      // All three parameters start unbound, so before any setter is called this match places no
      // restriction on a query.
      return new CPSServerLoadQuery.Match.Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usually for later matcher invocation.
     * 
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static CPSServerLoadQuery.Match newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      return new CPSServerLoadQuery.Match.Mutable(pCps, pServer, pWeight);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static CPSServerLoadQuery.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      return new CPSServerLoadQuery.Match.Immutable(pCps, pServer, pWeight);
    }
    
    private static final class Mutable extends CPSServerLoadQuery.Match {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
        super(pCps, pServer, pWeight);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends CPSServerLoadQuery.Match {
      Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
        super(pCps, pServer, pWeight);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.CPSServerLoad pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see CPSServerLoadQuery.Matcher#on(ViatraQueryEngine)
   * 
   */
  public static class Matcher extends BaseMatcher<CPSServerLoadQuery.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * 
     * @param engine the existing engine in which this matcher will be created; if not otherwise specified,  the tool features and indexers are also provisioned in the same engine. 
     * 
     */
    public static CPSServerLoadQuery.Matcher on(final ViatraQueryEngine engine) {
      // Looks up a matcher already held by the engine for this specification first, and asks the
      // engine to build one only when none exists.
      CPSServerLoadQuery.Matcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
          matcher = (CPSServerLoadQuery.Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher for this pattern.
     * 
     */
    public static CPSServerLoadQuery.Matcher create() {
      return new CPSServerLoadQuery.Matcher();
    }
    
    /**
     * These indices must agree with the order in parameterNames, toArray, the pattern's parameter
     * list and the exported parameters of the body. Changing one without the others makes matches
     * read the wrong column.
     */
    private static final int POSITION_CPS = 0;
    
    private static final int POSITION_SERVER = 1;
    
    private static final int POSITION_WEIGHT = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CPSServerLoadQuery.Matcher.class);
    
    /**
     * Matchers are obtained through on or create and are never constructed from outside.
     */
    private Matcher() {
      super(CPSServerLoadQuery.instance());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<CPSServerLoadQuery.Match> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      // Each null argument leaves that parameter free. The array positions follow POSITION_CPS,
      // POSITION_SERVER and POSITION_WEIGHT.
      return rawGetAllMatches(new Object[]{pCps, pServer, pWeight});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public CPSServerLoadQuery.Match getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      return rawGetOneArbitraryMatch(new Object[]{pCps, pServer, pWeight});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      return rawHasMatch(new Object[]{pCps, pServer, pWeight});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      return rawCountMatches(new Object[]{pCps, pServer, pWeight});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight, final IMatchProcessor<? super CPSServerLoadQuery.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pCps, pServer, pWeight}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pCps the fixed value of pattern parameter cps, or null if not bound.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public CPSServerLoadQuery.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      return CPSServerLoadQuery.Match.newMatch(pCps, pServer, pWeight);
    }
    
    /**
     * Retrieve the set of values that occur in matches for cps.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfcps(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      // Results go into a HashSet, so a cps that occurs in several matches appears once.
      rawAccumulateAllValues(POSITION_CPS, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for cps.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcps() {
      return rawAccumulateAllValuesOfcps(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for cps.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcps(final CPSServerLoadQuery.Match partialMatch) {
      // partialMatch must not be null. Its unbound fields act as wildcards.
      return rawAccumulateAllValuesOfcps(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for cps.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcps(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      // cps is left null so it stays free and its values are collected. The other two arguments
      // restrict the matches when they are non-null.
      return rawAccumulateAllValuesOfcps(new Object[]{null, pServer, pWeight});
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfserver(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      rawAccumulateAllValues(POSITION_SERVER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver() {
      return rawAccumulateAllValuesOfserver(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver(final CPSServerLoadQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfserver(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final Integer pWeight) {
      // server is left null so it stays free and its values are collected.
      return rawAccumulateAllValuesOfserver(new Object[]{pCps, null, pWeight});
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Integer> rawAccumulateAllValuesOfweight(final Object[] parameters) {
      Set<Integer> results = new HashSet<Integer>();
      // Distinct servers with the same summed weight contribute that weight only once to this set.
      rawAccumulateAllValues(POSITION_WEIGHT, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Integer> getAllValuesOfweight() {
      return rawAccumulateAllValuesOfweight(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Integer> getAllValuesOfweight(final CPSServerLoadQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfweight(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Integer> getAllValuesOfweight(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCps, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer) {
      // weight is left null so it stays free and its sums are collected.
      return rawAccumulateAllValuesOfweight(new Object[]{pCps, pServer, null});
    }
    
    /**
     * A tuple with wrongly typed elements is logged and turned into a null match instead of an
     * exception, so callers of these conversions must cope with null.
     */
    @Override
    protected CPSServerLoadQuery.Match tupleToMatch(final Tuple t) {
      try {
          return CPSServerLoadQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_CPS), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_SERVER), (Integer) t.get(POSITION_WEIGHT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CPSServerLoadQuery.Match arrayToMatch(final Object[] match) {
      try {
          return CPSServerLoadQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CPS], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_SERVER], (Integer) match[POSITION_WEIGHT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CPSServerLoadQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          return CPSServerLoadQuery.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CPS], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_SERVER], (Integer) match[POSITION_WEIGHT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<CPSServerLoadQuery.Matcher> querySpecification() {
      return CPSServerLoadQuery.instance();
    }
  }
  
  /**
   * Only the lazy holder constructs the specification, which keeps it a singleton.
   */
  private CPSServerLoadQuery() {
    super(CPSServerLoadQuery.PatternDefinition.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static CPSServerLoadQuery instance() {
    // The holder class is loaded on the first call here, so the specification and its pattern body
    // are built lazily. A failure during that initialization arrives as
    // ExceptionInInitializerError and is rethrown in the form processInitializerError gives it.
    try{
        return CPSServerLoadQuery.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static CPSServerLoadQuery getInstance() { return instance(); }
  
  @Override
  protected CPSServerLoadQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to Matcher.on, so instantiating against an engine reuses a matcher the engine
    // already holds.
    return CPSServerLoadQuery.Matcher.on(engine);
  }
  
  @Override
  public CPSServerLoadQuery.Matcher instantiate() {
    return CPSServerLoadQuery.Matcher.create();
  }
  
  @Override
  public CPSServerLoadQuery.Match newEmptyMatch() {
    return CPSServerLoadQuery.Match.newEmptyMatch();
  }
  
  @Override
  public CPSServerLoadQuery.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, this cast is not guarded. Fewer than three parameters throw
    // ArrayIndexOutOfBoundsException, and wrongly typed ones throw ClassCastException. Extra
    // elements are ignored.
    return CPSServerLoadQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (Integer) parameters[2]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link CPSServerLoadQuery} to be created
   * <b>not</b> at the class load time of the outer class,
   * but rather at the first call to {@link CPSServerLoadQuery#instance()}.
   * 
   */
  private static class LazyHolder {
    private static final CPSServerLoadQuery INSTANCE = new CPSServerLoadQuery();
    
    /**
     * This field must stay declared after INSTANCE. Static initializers run in textual order, and
     * ensureInitialized dereferences INSTANCE, which would still be null if this line came first.
     */
    private static final Object STATIC_INITIALIZER = CPSServerLoadQuery.LazyHolder.ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class PatternDefinition extends BaseGeneratedEMFPQuery {
    /**
     * cps and server are instances of the UML Class metaclass, and weight is a Java Integer. All
     * three are INOUT, so each may be given or left free.
     */
    private final PParameter cpsParameter = new PParameter("cps", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter serverParameter = new PParameter("server", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter weightParameter = new PParameter("weight", "java.lang.Integer", new JavaTransitiveInstancesKey(Integer.class), PParameterDirection.INOUT);
    
    /**
     * This order defines the positions used by every match array and tuple of this pattern.
     */
    private final List<PParameter> parameters = Arrays.asList(cpsParameter, serverParameter, weightParameter);
    
    private static final CPSServerLoadQuery.PatternDefinition INSTANCE = new PatternDefinition();
    
    private PatternDefinition() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.CPSServerLoad";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the names in the same order as parameters.
      return Arrays.asList("cps","server","weight");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // There is a single body, so the pattern has no alternatives. LinkedHashSet keeps the body
      // order stable.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
          PBody body = new PBody(this);
          PVariable var_cps = body.getOrCreateVariableByName("cps");
          PVariable var_server = body.getOrCreateVariableByName("server");
          PVariable var_weight = body.getOrCreateVariableByName("weight");
          PVariable var_serverStereotype = body.getOrCreateVariableByName("serverStereotype");
          PVariable var_childStereotype = body.getOrCreateVariableByName("childStereotype");
          // _<0> and #appweight are used only in the aggregator call below. #appweight names the
          // column that is summed.
          PVariable var__0 = body.getOrCreateVariableByName("_<0>");
          PVariable var__appweight = body.getOrCreateVariableByName("#appweight");
          new TypeConstraint(body, Tuples.flatTupleOf(var_cps), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          // This is a filter and does not enumerate values. It only checks that weight holds an
          // Integer once something else has bound it.
          new TypeFilterConstraint(body, Tuples.flatTupleOf(var_weight), new JavaTransitiveInstancesKey(Integer.class));
          // The order of the exported parameters must match the parameters list and the POSITION_*
          // indices of the matcher, because tuples are read back by position.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_cps, cpsParameter),
             new ExportedParameter(body, var_server, serverParameter),
             new ExportedParameter(body, var_weight, weightParameter)
          ));
          // cps is the UMLClass of server
          new TypeConstraint(body, Tuples.flatTupleOf(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
          // Virtual variables carry intermediate values of navigated features and constants. They
          // are never exported.
          PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_server, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier", "UMLClass")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          // Ties cps to the value of server's UMLClass feature, so cps is never chosen
          // independently of server. A server whose UMLClass is not a Class yields no match.
          new Equality(body, var_virtual_0_, var_cps);
          // serverStereotype is the stereotype named "Server", childStereotype is related to it via SuperClassOrSelf
          PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          new ConstantValue(body, var_virtual_1_, "Server");
          new TypeConstraint(body, Tuples.flatTupleOf(var_serverStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
          PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_serverStereotype, var_virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
          // Only stereotypes whose name equals the string "Server" exactly qualify, so case and
          // surrounding spaces count.
          new Equality(body, var_virtual_2_, var_virtual_1_);
          // The tuple order must follow the parameter order of the called pattern. Swapping the
          // two variables asks for the relation in the other direction.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_childStereotype, var_serverStereotype), SuperClassOrSelfQuery.instance().getInternalQueryRepresentation());
          
          // server has childStereotype applied
          new TypeConstraint(body, Tuples.flatTupleOf(var_server), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
          PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
          // Navigates from server, as an Element, to its applied stereotype instances, then to
          // their classifiers.
          new TypeConstraint(body, Tuples.flatTupleOf(var_server, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
          // Binding the classifier of an applied stereotype instance to childStereotype lets
          // server qualify through a stereotype related to "Server", not only through "Server"
          // itself. childStereotype is not exported, so several qualifying stereotypes still yield
          // a single match per (cps, server, weight).
          new Equality(body, var_virtual_4_, var_childStereotype);
          
          // weight is the sum of the application weights matched for server
          PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
          // The sum reads column 2 of the called pattern, #appweight, over all its matches whose
          // first column is server. _<0> appears nowhere else in this body, so it ranges freely.
          // Match sets are sets of whole tuples, so two matches that differ only in the middle
          // column both count, even when their weights are equal. For example, called-pattern
          // matches (server, a, 3) and (server, b, 3) give 6.
          new AggregatorConstraint(new sum().getAggregatorLogic(Integer.class), body, Tuples.flatTupleOf(var_server, var__0, var__appweight), CpsApplicationWeightSpecification.instance().getInternalQueryRepresentation(), var_virtual_5_, 2);
          // weight is bound only through this equality with the aggregate result. A weight
          // supplied by a caller therefore filters the matches and does not drive the search.
          new Equality(body, var_weight, var_virtual_5_);
          bodies.add(body);
      }
      return bodies;
    }
  }
}
