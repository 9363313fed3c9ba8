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
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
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

/**
 * A pattern-specific query specification that can instantiate CpsApplicationWeightMatcher in a type-safe way.
 * 
 * <p>The pattern matches a server and an application whose properties are the member ends of an
 * association stereotyped as "Allocate" (or a sub-stereotype), where the application carries an
 * "Application" stereotype (or a sub-stereotype) instance with a "weight" slot holding a LiteralInteger value.
 * 
 * @see CpsApplicationWeightMatcher
 * @see CpsApplicationWeightMatch
 */
@SuppressWarnings("all")
public final class CpsApplicationWeightSpecification extends BaseGeneratedEMFQuerySpecification<CpsApplicationWeightSpecification.CpsApplicationWeightMatcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.CPSApplicationWeight pattern,
   * to be used in conjunction with {@link CpsApplicationWeightMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see CpsApplicationWeightMatcher
   * 
   */
  public abstract static class CpsApplicationWeightMatch extends BasePatternMatch {
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fServer;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fApplication;
    
    private Integer fWeight;
    
    /**
     * This order gives the toArray positions their meaning and must stay server, application,
     * weight.
     */
    private static List<String> parameterNames = makeImmutableList("server", "application", "weight");
    
    /**
     * The constructor is private, so only MutableMatch and ImmutableMatch can be created.
     * Mutability is fixed by the subclass when the match is built.
     */
    private CpsApplicationWeightMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      this.fServer = pServer;
      this.fApplication = pApplication;
      this.fWeight = pWeight;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("server".equals(parameterName)) return this.fServer;
      if ("application".equals(parameterName)) return this.fApplication;
      if ("weight".equals(parameterName)) return this.fWeight;
      // An unknown name returns null, which looks the same as an unbound parameter.
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getServer() {
      return this.fServer;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getApplication() {
      return this.fApplication;
    }
    
    public Integer getWeight() {
      return this.fWeight;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Only matches from newEmptyMatch, newMutableMatch or arrayToMatchMutable accept changes.
      // Matches built by newMatch, including those from tupleToMatch, throw on every setter.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("server".equals(parameterName) ) {
        // A value of the wrong type throws ClassCastException before the field changes. Null is
        // accepted and leaves the parameter unbound.
        this.fServer = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
        return true;
      }
      if ("application".equals(parameterName) ) {
        this.fApplication = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
        return true;
      }
      if ("weight".equals(parameterName) ) {
        this.fWeight = (Integer) newValue;
        return true;
      }
      // An unknown parameter name changes nothing and returns false.
      return false;
    }
    
    public void setServer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fServer = pServer;
    }
    
    public void setApplication(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fApplication = pApplication;
    }
    
    public void setWeight(final Integer pWeight) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fWeight = pWeight;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.CPSApplicationWeight";
    }
    
    @Override
    public List<String> parameterNames() {
      return CpsApplicationWeightMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fServer, fApplication, fWeight};
    }
    
    @Override
    public CpsApplicationWeightMatch toImmutable() {
      // A mutable match is copied into a new immutable one holding its current values, and later
      // setter calls on the original do not reach the copy. An immutable match is returned as is.
      return isMutable() ? newMatch(fServer, fApplication, fWeight) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"server\"=" + prettyPrintValue(fServer) + ", ");
      result.append("\"application\"=" + prettyPrintValue(fApplication) + ", ");
      result.append("\"weight\"=" + prettyPrintValue(fWeight));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hashes the same three fields that equals compares, in the same order, so equal matches of
      // this class hash alike.
      return Objects.hash(fServer, fApplication, fWeight);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // A match of this class compares by field values only. A mutable and an immutable match
      // holding the same values are equal and hash alike.
      if ((obj instanceof CpsApplicationWeightMatch)) {
        CpsApplicationWeightMatch other = (CpsApplicationWeightMatch) obj;
        return Objects.equals(fServer, other.fServer) && Objects.equals(fApplication, other.fApplication) && Objects.equals(fWeight, other.fWeight);
      } else {
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        // Another IPatternMatch is equal when it belongs to the same specification and its toArray
        // holds equal values in the same order.
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public com.garratix.incquery.magicdraw.queries.CpsApplicationWeightSpecification specification() {
      return CpsApplicationWeightSpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static CpsApplicationWeightMatch newEmptyMatch() {
      // All three parameters start unbound.
      return new MutableMatch(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static CpsApplicationWeightMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      return new MutableMatch(pServer, pApplication, pWeight);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static CpsApplicationWeightMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      return new ImmutableMatch(pServer, pApplication, pWeight);
    }
    
    private static final class MutableMatch extends CpsApplicationWeightMatch {
      MutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
        super(pServer, pApplication, pWeight);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMatch extends CpsApplicationWeightMatch {
      ImmutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
        super(pServer, pApplication, pWeight);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.CPSApplicationWeight pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches()},
   * e.g. in conjunction with {@link CpsApplicationWeightMatch}.
   * 
   * <p>Matches of the pattern will be represented as {@link CpsApplicationWeightMatch}.
   * 
   * <p>Different usage patterns are available for the API depending on what kind of matches are needed.
   * You can use the <b>one arbitrary match only</b> for pattern matching, <b>all matches</b>, or a <b>specified subset of matches</b> only.
   * 
   * @see CpsApplicationWeightMatch
   * @see CpsApplicationWeightSpecification
   * 
   */
  public static class CpsApplicationWeightMatcher extends BaseMatcher<CpsApplicationWeightMatch> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is stored.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static CpsApplicationWeightMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      CpsApplicationWeightMatcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when this engine has no matcher for the pattern yet. Only
      // in that case is getMatcher asked for one.
      if (matcher == null) {
        matcher = (CpsApplicationWeightMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static CpsApplicationWeightMatcher create() {
      // Each call builds a new matcher. on(engine) is the path that reuses an engine's existing
      // matcher.
      return new CpsApplicationWeightMatcher();
    }
    
    /**
     * These positions index both the engine's tuples and the Object arrays passed to the raw
     * methods. For example, getAllValuesOfweight(s, a) builds {s, a, null} and collects slot 2 of
     * each match.
     */
    private static final int POSITION_SERVER = 0;
    
    private static final int POSITION_APPLICATION = 1;
    
    private static final int POSITION_WEIGHT = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CpsApplicationWeightMatcher.class);
    
    /**
     * Creates a matcher for the query specification of this pattern.
     * 
     */
    private CpsApplicationWeightMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return matches represented as a CpsApplicationWeightMatch object.
     * 
     */
    public Collection<CpsApplicationWeightMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      // Null in any position leaves that parameter free. Passing three nulls returns every match.
      return rawGetAllMatches(new Object[]{pServer, pApplication, pWeight});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return a match represented as a CpsApplicationWeightMatch object, or null if no match is found.
     * 
     */
    public CpsApplicationWeightMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      return rawGetOneArbitraryMatch(new Object[]{pServer, pApplication, pWeight});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      return rawHasMatch(new Object[]{pServer, pApplication, pWeight});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      // Counts distinct matching tuples, not model paths that lead to them.
      return rawCountMatches(new Object[]{pServer, pApplication, pWeight});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight, final IMatchProcessor<? super CpsApplicationWeightMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pServer, pApplication, pWeight}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pServer the fixed value of pattern parameter server, or null if not bound.
     * @param pApplication the fixed value of pattern parameter application, or null if not bound.
     * @param pWeight the fixed value of pattern parameter weight, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public CpsApplicationWeightMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      return CpsApplicationWeightMatch.newMatch(pServer, pApplication, pWeight);
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values, empty if no value found.
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfserver(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      // The HashSet keeps each server once, even when several matches share it.
      rawAccumulateAllValues(POSITION_SERVER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver() {
      return rawAccumulateAllValuesOfserver(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver(final CpsApplicationWeightMatch partialMatch) {
      // The partial match's own server value is passed as well. If it is set, the result is either
      // empty or holds only that value.
      return rawAccumulateAllValuesOfserver(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for server.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfserver(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication, final Integer pWeight) {
      // Server is left null at position 0 so that its values are the ones collected.
      Object[] parameters = {null, pApplication, pWeight};
      return rawAccumulateAllValuesOfserver(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for application.
     * @return the Set of all values, empty if no value found.
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfapplication(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      rawAccumulateAllValues(POSITION_APPLICATION, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for application.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfapplication() {
      return rawAccumulateAllValuesOfapplication(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for application.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfapplication(final CpsApplicationWeightMatch partialMatch) {
      return rawAccumulateAllValuesOfapplication(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for application.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfapplication(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final Integer pWeight) {
      // Application is left null at position 1 so that its values are the ones collected.
      Object[] parameters = {pServer, null, pWeight};
      return rawAccumulateAllValuesOfapplication(parameters);
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values, empty if no value found.
     * 
     */
    protected Set<Integer> rawAccumulateAllValuesOfweight(final Object[] parameters) {
      Set<Integer> results = new HashSet<Integer>();
      rawAccumulateAllValues(POSITION_WEIGHT, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<Integer> getAllValuesOfweight() {
      return rawAccumulateAllValuesOfweight(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<Integer> getAllValuesOfweight(final CpsApplicationWeightMatch partialMatch) {
      return rawAccumulateAllValuesOfweight(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for weight.
     * @return the Set of all values, empty if no value found.
     * 
     */
    public Set<Integer> getAllValuesOfweight(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pServer, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pApplication) {
      // Weight is left null at position 2 so that its values are the ones collected.
      Object[] parameters = {pServer, pApplication, null};
      return rawAccumulateAllValuesOfweight(parameters);
    }
    
    @Override
    protected CpsApplicationWeightMatch tupleToMatch(final Tuple t) {
      try {
          return CpsApplicationWeightMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_SERVER), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_APPLICATION), (Integer) t.get(POSITION_WEIGHT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CpsApplicationWeightMatch arrayToMatch(final Object[] match) {
      try {
          // The array must have at least three elements. A shorter one throws
          // ArrayIndexOutOfBoundsException, which is not caught here.
          return CpsApplicationWeightMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_SERVER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_APPLICATION], (Integer) match[POSITION_WEIGHT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CpsApplicationWeightMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Unlike arrayToMatch, this builds a mutable match that can be edited and then used as
          // input.
          return CpsApplicationWeightMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_SERVER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_APPLICATION], (Integer) match[POSITION_WEIGHT]);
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
    public static IQuerySpecification<CpsApplicationWeightMatcher> querySpecification() {
      return CpsApplicationWeightSpecification.instance();
    }
  }
  
  private CpsApplicationWeightSpecification() {
    // Every specification instance is built on the single QueryPattern instance.
    super(CpsApplicationWeightSpecification.QueryPattern.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * @throws ViatraQueryRuntimeException if the pattern definition could not be loaded
   * 
   */
  public static CpsApplicationWeightSpecification instance() {
    try{
        // The holder class is loaded on the first read of INSTANCE here. The specification and its
        // pattern are therefore built lazily and at most once, and the JVM's class-initialization
        // lock covers concurrent first calls.
        return CpsApplicationWeightSpecification.SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // A failure while the holder initializes, including one thrown by
        // ensureInitializedInternal, arrives here wrapped in ExceptionInInitializerError and is
        // rethrown through processInitializerError.
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected CpsApplicationWeightMatcher instantiate(final ViatraQueryEngine engine) {
    // Goes through on, so repeated calls with one engine return that engine's existing matcher.
    return CpsApplicationWeightMatcher.on(engine);
  }
  
  @Override
  public CpsApplicationWeightMatcher instantiate() {
    // Builds a new matcher on every call.
    return CpsApplicationWeightMatcher.create();
  }
  
  @Override
  public CpsApplicationWeightMatch newEmptyMatch() {
    return CpsApplicationWeightMatch.newEmptyMatch();
  }
  
  @Override
  public CpsApplicationWeightMatch newMatch(final Object... parameters) {
    // Parameters must hold at least three elements, in server, application, weight order. Extra
    // elements are ignored, and a wrong type throws ClassCastException.
    return CpsApplicationWeightMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (Integer) parameters[2]);
  }
  
  private static class SpecificationHolder {
    /**
     * Static fields are initialized in textual order, so INSTANCE must stay above
     * STATIC_INITIALIZER. If they were swapped, ensureInitialized would run while INSTANCE is
     * still null.
     */
    private static final CpsApplicationWeightSpecification INSTANCE = new CpsApplicationWeightSpecification();
    
    // Loading the holder also initializes the specification eagerly
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Internal query representation of the com.garratix.incquery.magicdraw.queries.CPSApplicationWeight pattern.
   * 
   * @see CpsApplicationWeightMatcher
   * @see CpsApplicationWeightMatch
   * @noinstantiate This class is not intended to be instantiated by clients.
   * @noextend This class is not intended to be subclassed by clients.
   * 
   */
  private static class QueryPattern extends BaseGeneratedEMFPQuery {
    /**
     * Created when QueryPattern is first loaded, which happens through the specification
     * constructor.
     */
    private final static CpsApplicationWeightSpecification.QueryPattern INSTANCE = new QueryPattern();
    
    /**
     * Private constructor.
     */
    private QueryPattern() {
      super(PVisibility.PUBLIC);
    }
    
    /**
     * INOUT lets each parameter be either fixed by the caller or produced by the match.
     */
    private final PParameter parameter_server = new PParameter("server", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")))), PParameterDirection.INOUT);
    
    private final PParameter parameter_application = new PParameter("application", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")))), PParameterDirection.INOUT);
    
    /**
     * Weight is a plain Java Integer, so it is keyed by the Java class rather than by an EMF
     * classifier.
     */
    private final PParameter parameter_weight = new PParameter("weight", "java.lang.Integer", new JavaTransitiveInstancesKey((Integer.class)), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_server, parameter_application, parameter_weight);
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.CPSApplicationWeight";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names must keep the same order as the parameters list above.
      return Arrays.asList("server","application","weight");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // There is one body, so a match must satisfy every constraint added to it at once.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        // Variables are looked up by name, so requesting the same name again returns the same
        // variable. The ".virtual{n}" names hold intermediate feature values and constants.
        PVariable var_server = body.getOrCreateVariableByName("server");
        PVariable var_application = body.getOrCreateVariableByName("application");
        PVariable var_weight = body.getOrCreateVariableByName("weight");
        PVariable var_allocateStereotype = body.getOrCreateVariableByName("allocateStereotype");
        PVariable var_allocateChildStereotype = body.getOrCreateVariableByName("allocateChildStereotype");
        PVariable var_allocate = body.getOrCreateVariableByName("allocate");
        PVariable var_appRole = body.getOrCreateVariableByName("appRole");
        PVariable var_serverRole = body.getOrCreateVariableByName("serverRole");
        PVariable var_appStereotype = body.getOrCreateVariableByName("appStereotype");
        PVariable var_appChildStereotype = body.getOrCreateVariableByName("appChildStereotype");
        PVariable var_appChildStereotypeInstance = body.getOrCreateVariableByName("appChildStereotypeInstance");
        PVariable var_weightslot = body.getOrCreateVariableByName("weightslot");
        PVariable var_weightValue = body.getOrCreateVariableByName("weightValue");
        new TypeConstraint(body, Tuples.flatTupleOf(var_server), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")))));
        new TypeConstraint(body, Tuples.flatTupleOf(var_application), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")))));
        // Weight is only checked against Integer here, not enumerated. Its candidate values come
        // from the LiteralInteger value bound at the end of the body.
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_weight), new JavaTransitiveInstancesKey((Integer.class)));
        // The order of these exported parameters must match POSITION_SERVER, POSITION_APPLICATION
        // and POSITION_WEIGHT, the parameters list, getParameterNames, the match's parameterNames
        // and toArray. Tuples and arrays are read by position only.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_server, parameter_server),
           new ExportedParameter(body, var_application, parameter_application),
           new ExportedParameter(body, var_weight, parameter_weight)
        ));
        
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // The stereotype is found by comparing its name as an exact, case-sensitive string. A
        // stereotype named "allocate" or "Allocate " is not found.
        new ConstantValue(body, var__virtual_0_, "Allocate");
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocateStereotype), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")))));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocateStereotype, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EDataTypeInSlotsKey((EDataType) (((EDataType) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")))));
        new Equality(body, var__virtual_1_, var__virtual_0_);
        
        // Arguments go in as (child, named stereotype), and the called pattern reads them by
        // position. The child found here is what the association's stereotype instance must be
        // classified by.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_allocateChildStereotype, var_allocateStereotype), SuperClassOrSelfQuery.instance().getInternalQueryRepresentation());
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocate), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")))));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocate, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")))));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")))));
        // The association's applied stereotype instance must have the child stereotype from the
        // call above among its classifiers. An association with no such instance gives no match.
        new Equality(body, var__virtual_3_, var_allocateChildStereotype);
        
        // Each navigation step restates the type of its source variable. Repeating the constraint
        // on allocate does not narrow the match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocate), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")))));
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocate, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")))));
        // Every member end of the association is tried as appRole.
        new Equality(body, var__virtual_4_, var_appRole);
        
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocate), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")))));
        PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_allocate, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association", "memberEnd")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")))));
        // Every member end of the association is likewise tried as serverRole.
        new Equality(body, var__virtual_5_, var_serverRole);
        
        new TypeConstraint(body, Tuples.flatTupleOf(var_appRole), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")))));
        PVariable var__virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_appRole, var__virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_6_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")))));
        // The application is the type of appRole. The Class constraint on application above
        // rejects ends typed by other kinds of Type.
        new Equality(body, var__virtual_6_, var_application);
        
        new TypeConstraint(body, Tuples.flatTupleOf(var_serverRole), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")))));
        PVariable var__virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_serverRole, var__virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_7_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Type")))));
        // The server is the type of serverRole, and it must also be a Class by the constraint at
        // the top of the body.
        new Equality(body, var__virtual_7_, var_server);
        
        PVariable var__virtual_8_ = body.getOrCreateVariableByName(".virtual{8}");
        // The same exact, case-sensitive name lookup as for "Allocate", now for "Application".
        new ConstantValue(body, var__virtual_8_, "Application");
        new TypeConstraint(body, Tuples.flatTupleOf(var_appStereotype), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")))));
        PVariable var__virtual_9_ = body.getOrCreateVariableByName(".virtual{9}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_appStereotype, var__virtual_9_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_9_), new EDataTypeInSlotsKey((EDataType) (((EDataType) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")))));
        new Equality(body, var__virtual_9_, var__virtual_8_);
        
        // The application must carry an applied stereotype instance classified by the child
        // returned here for the "Application" stereotype.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_appChildStereotype, var_appStereotype), SuperClassOrSelfQuery.instance().getInternalQueryRepresentation());
        new TypeConstraint(body, Tuples.flatTupleOf(var_application), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")))));
        PVariable var__virtual_10_ = body.getOrCreateVariableByName(".virtual{10}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_application, var__virtual_10_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_10_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")))));
        new Equality(body, var__virtual_10_, var_appChildStereotypeInstance);
        
        new TypeConstraint(body, Tuples.flatTupleOf(var_appChildStereotypeInstance), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")))));
        PVariable var__virtual_11_ = body.getOrCreateVariableByName(".virtual{11}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_appChildStereotypeInstance, var__virtual_11_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_11_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")))));
        new Equality(body, var__virtual_11_, var_appChildStereotype);
        
        new TypeConstraint(body, Tuples.flatTupleOf(var_appChildStereotypeInstance), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")))));
        PVariable var__virtual_12_ = body.getOrCreateVariableByName(".virtual{12}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_appChildStereotypeInstance, var__virtual_12_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_12_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")))));
        // Every slot of that stereotype instance is a candidate. The next step keeps only slots
        // whose defining feature is named exactly "weight".
        new Equality(body, var__virtual_12_, var_weightslot);
        
        PVariable var__virtual_13_ = body.getOrCreateVariableByName(".virtual{13}");
        new ConstantValue(body, var__virtual_13_, "weight");
        new TypeConstraint(body, Tuples.flatTupleOf(var_weightslot), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")))));
        PVariable var__virtual_14_ = body.getOrCreateVariableByName(".virtual{14}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_weightslot, var__virtual_14_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_14_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")))));
        PVariable var__virtual_15_ = body.getOrCreateVariableByName(".virtual{15}");
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_14_, var__virtual_15_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_15_), new EDataTypeInSlotsKey((EDataType) (((EDataType) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")))));
        new Equality(body, var__virtual_15_, var__virtual_13_);
        
        new TypeConstraint(body, Tuples.flatTupleOf(var_weightslot), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")))));
        PVariable var__virtual_16_ = body.getOrCreateVariableByName(".virtual{16}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_weightslot, var__virtual_16_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_16_), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")))));
        // Each value of the weight slot is tried separately.
        new Equality(body, var__virtual_16_, var_weightValue);
        
        // Only LiteralInteger values pass this constraint, and their integer value becomes the
        // weight parameter.
        new TypeConstraint(body, Tuples.flatTupleOf(var_weightValue), new EClassTransitiveInstancesKey((EClass) (((EClass) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")))));
        PVariable var__virtual_17_ = body.getOrCreateVariableByName(".virtual{17}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_weightValue, var__virtual_17_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_17_), new EDataTypeInSlotsKey((EDataType) (((EDataType) getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")))));
        // Each distinct (server, application, weight) tuple is one match. If an application's
        // weight slot holds LiteralIntegers 3 and 5, it yields two matches with that server. If it
        // holds 3 twice, or two allocations link the same pair, it yields only one. Slot values of
        // any other ValueSpecification kind produce no match.
        new Equality(body, var__virtual_17_, var_weight);
        bodies.add(body);
      }
      return bodies;
    }
  }
}
