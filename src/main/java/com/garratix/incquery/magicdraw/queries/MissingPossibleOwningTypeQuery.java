package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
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
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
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
 * Generated pattern interface for <code>com.garratix.incquery.magicdraw.queries.MissingPossibleOwningType</code> pattern.
 *
 */
@SuppressWarnings("all")
public final class MissingPossibleOwningTypeQuery extends BaseGeneratedEMFQuerySpecification<MissingPossibleOwningTypeQuery.Matcher> {
  /**
   * Pattern-specific match representation of the <code>com.garratix.incquery.magicdraw.queries.MissingPossibleOwningType</code> pattern,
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
  public abstract static class Match extends BasePatternMatch {
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fC1;
    
    private Stereotype fOwnedType;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fC2;
    
    /**
     * The order matches toArray and the Matcher POSITION_* constants. get and set look parameters
     * up by these exact names.
     */
    private static List<String> parameterNames = makeImmutableList("c1", "ownedType", "c2");
    
    private Match(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      this.fC1 = pC1;
      this.fOwnedType = pOwnedType;
      this.fC2 = pC2;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("c1".equals(parameterName)) return this.fC1;
      if ("ownedType".equals(parameterName)) return this.fOwnedType;
      if ("c2".equals(parameterName)) return this.fC2;
      // null means either an unknown name or an unbound parameter; callers cannot tell the two
      // apart.
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getC1() {
      return this.fC1;
    }
    
    public Stereotype getOwnedType() {
      return this.fOwnedType;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getC2() {
      return this.fC2;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Mutability is checked before the name, so an immutable match throws even for an unknown
      // name. A value of the wrong type throws ClassCastException, and null unbinds the parameter.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("c1".equals(parameterName) ) {
          this.fC1 = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("ownedType".equals(parameterName) ) {
          this.fOwnedType = (Stereotype) newValue;
          return true;
      }
      if ("c2".equals(parameterName) ) {
          this.fC2 = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      // An unknown name leaves the match unchanged.
      return false;
    }
    
    public void setC1(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fC1 = pC1;
    }
    
    public void setOwnedType(final Stereotype pOwnedType) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fOwnedType = pOwnedType;
    }
    
    public void setC2(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fC2 = pC2;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MissingPossibleOwningType";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Positional layout: index 0 is c1, 1 is ownedType, 2 is c2. An unbound field appears as
      // null, which the matcher treats as unbound when this array is used as a filter.
      return new Object[]{fC1, fOwnedType, fC2};
    }
    
    @Override
    public Match toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later setter calls on it
      // do not reach the copy.
      return isMutable() ? newImmutableMatch(fC1, fOwnedType, fC2) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"c1\"=" + prettyPrintValue(fC1) + ", ");
      result.append("\"ownedType\"=" + prettyPrintValue(fOwnedType) + ", ");
      result.append("\"c2\"=" + prettyPrintValue(fC2));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      return Objects.hash(fC1, fOwnedType, fC2);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutable and Immutable both pass this check, so equality ignores mutability and compares
      // only the three values.
      if ((obj instanceof Match)) {
        Match other = (Match) obj;
        return Objects.equals(fC1, other.fC1) && Objects.equals(fOwnedType, other.fOwnedType) && Objects.equals(fC2, other.fC2);
      } else {
        // this should be infrequent
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        // A foreign IPatternMatch is equal only if it has the same query specification and equal
        // values in the same positional order.
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MissingPossibleOwningTypeQuery specification() {
      return MissingPossibleOwningTypeQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static Match emptyMutableMatch() {
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static Match newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      return new Mutable(pC1, pOwnedType, pC2);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #emptyMutableMatch()} to obtain a mutable match object.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newImmutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      return new Immutable(pC1, pOwnedType, pC2);
    }
    
    /**
     * The only subclass whose setters work. It is created by emptyMutableMatch, newMutableMatch
     * and arrayToMatchMutable.
     */
    private static final class Mutable extends Match {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
        super(pC1, pOwnedType, pC2);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Matcher results are built through newImmutableMatch, so they are of this kind and their
     * setters throw UnsupportedOperationException.
     */
    private static final class Immutable extends Match {
      Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
        super(pC1, pOwnedType, pC2);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MissingPossibleOwningType pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see MissingPossibleOwningTypeQuery
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static MissingPossibleOwningTypeQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher yields null when the engine has no matcher for this specification yet.
      // getMatcher then builds one, so repeated calls on one engine share a matcher.
      if (matcher == null) {
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher that is not attached to any engine.
     * 
     */
    public static MissingPossibleOwningTypeQuery.Matcher create() {
      return new Matcher();
    }
    
    /**
     * Slot indices into match tuples and arrays. They must agree with the exported parameter
     * order, parameterNames and toArray. POSITION_STEREOTYPE is the ownedType slot.
     */
    private static final int POSITION_C1 = 0;
    
    private static final int POSITION_STEREOTYPE = 1;
    
    private static final int POSITION_C2 = 2;
    
    private static final Logger logger = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Creates the matcher for the query specification of this pattern.
     * 
     */
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      // The array slots follow c1, ownedType, c2, and a null leaves that slot unbound.
      return rawGetAllMatches(new Object[]{pC1, pOwnedType, pC2});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      return rawGetOneArbitraryMatch(new Object[]{pC1, pOwnedType, pC2});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      return rawHasMatch(new Object[]{pC1, pOwnedType, pC2});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      return rawCountMatches(new Object[]{pC1, pOwnedType, pC2});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2, final IMatchProcessor<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pC1, pOwnedType, pC2}, processor);
    }
    
    /**
      * Returns a new (partial) match.
      * This can be used e.g. to call the matcher with a partial match.
      * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
      * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
      * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
      * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
      * @return the (partial) match object.
      * 
      */
    public Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      // The result is immutable. To get a fillable match, use newEmptyMatch on the specification.
      return Match.newImmutableMatch(pC1, pOwnedType, pC2);
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @return the Set of all values.
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC1Values(final Object[] parameters) {
      // The set drops duplicates, so a c1 that occurs in several matches appears once.
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      rawAccumulateAllValues(POSITION_C1, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @return the Set of all values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC1Values() {
      return getC1Values(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @param partialMatch a partial match of the pattern to be used as a filter
     * @return the Set of all values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC1Values(final Match partialMatch) {
      // partialMatch must not be null. Its null fields act as unbound slots in the filter.
      return getC1Values(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the Set of all values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC1ValuesForStereotype(final Stereotype pOwnedType, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      // The null in slot 0 leaves c1 unbound, so every c1 consistent with the given ownedType and
      // c2 is collected. A null argument likewise leaves that slot unbound.
      return getC1Values(new Object[]{ null, pOwnedType, pC2 });
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownedType.
     * @return the Set of all values.
     * 
     */
    protected Set<Stereotype> getStereotypeValues(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_STEREOTYPE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownedType.
     * @return the Set of all values.
     * 
     */
    public Set<Stereotype> getStereotypeValues() {
      return getStereotypeValues(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownedType.
     * @param partialMatch a partial match of the pattern to be used as a filter
     * @return the Set of all values.
     * 
     */
    public Set<Stereotype> getStereotypeValues(final Match partialMatch) {
      return getStereotypeValues(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownedType.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the Set of all values.
     * 
     */
    public Set<Stereotype> getStereotypeValuesForClasses(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC2) {
      // The null in slot 1 leaves ownedType unbound, and null arguments leave c1 or c2 unbound
      // too.
      return getStereotypeValues(new Object[]{ pC1, null, pC2 });
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @return the Set of all values.
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC2Values(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      rawAccumulateAllValues(POSITION_C2, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @return the Set of all values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC2Values() {
      return getC2Values(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @param partialMatch a partial match of the pattern to be used as a filter
     * @return the Set of all values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC2Values(final Match partialMatch) {
      return getC2Values(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwnedType the fixed value of pattern parameter ownedType, or null if not bound.
     * @return the Set of all values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getC2ValuesForC1Stereotype(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC1, final Stereotype pOwnedType) {
      // The null in slot 2 leaves c2 unbound, and null arguments leave c1 or ownedType unbound
      // too.
      return getC2Values(new Object[]{ pC1, pOwnedType, null });
    }
    
    @Override
    protected MissingPossibleOwningTypeQuery.Match tupleToMatch(final Tuple t) {
      try {
          // A mistyped tuple entry is logged and yields null instead of a match, so callers get
          // null rather than an exception.
          return Match.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_C1), (Stereotype) t.get(POSITION_STEREOTYPE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_C2));
      } catch(ClassCastException e) {
          logger.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingPossibleOwningTypeQuery.Match arrayToMatch(final Object[] match) {
      try {
          // Same contract as tupleToMatch: a mistyped entry gives a logged error and a null
          // result.
          return Match.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C1], (Stereotype) match[POSITION_STEREOTYPE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C2]);
      } catch(ClassCastException e) {
          logger.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingPossibleOwningTypeQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          // The resulting match is mutable, unlike those built by arrayToMatch.
          return Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C1], (Stereotype) match[POSITION_STEREOTYPE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C2]);
      } catch(ClassCastException e) {
          logger.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<MissingPossibleOwningTypeQuery.Matcher> querySpecification() {
      return MissingPossibleOwningTypeQuery.instance();
    }
  }
  
  private MissingPossibleOwningTypeQuery() {
    // Every instance shares the single PatternDefinition instance.
    super(PatternDefinition.INSTANCE);
  }
  
  /**
   * Holder creating the singleton instance on the first call to {@link MissingPossibleOwningTypeQuery#instance()}
   * and initializing it right after construction.
   */
  private static class InstanceHolder {
    /**
     * INSTANCE must be declared before c1Value. Static initializers run in textual order, and
     * ensureInitialized would otherwise find INSTANCE still null.
     */
    private static final MissingPossibleOwningTypeQuery INSTANCE = new MissingPossibleOwningTypeQuery();
    
    /**
     * This field exists only to run ensureInitialized during class initialization; its value is
     * always null.
     */
    private static final java.lang.Object c1Value = ensureInitialized();
    
    /**
     * Initializes the singleton instance.
     */
    public static java.lang.Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      // The null return only serves the field initializer above.
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static MissingPossibleOwningTypeQuery instance() {
    // The first access runs InstanceHolder initialization, which the JVM performs once even with
    // concurrent callers. If it fails, the ExceptionInInitializerError goes to
    // processInitializerError, and whatever that returns is thrown.
    try{
        return InstanceHolder.INSTANCE;
    } catch(ExceptionInInitializerError err) { 
        throw processInitializerError(err);
    }
  }
  public static MissingPossibleOwningTypeQuery getInstance() { return instance(); }
  
  @Override
  protected MissingPossibleOwningTypeQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    // Delegating to Matcher.on means an engine that already holds a matcher for this query gets
    // that same matcher back.
    return MissingPossibleOwningTypeQuery.Matcher.on(engine);
  }
  
  @Override
  public MissingPossibleOwningTypeQuery.Matcher instantiate() {
    // A matcher from this overload is not tied to any engine.
    return MissingPossibleOwningTypeQuery.Matcher.create();
  }
  
  @Override
  public MissingPossibleOwningTypeQuery.Match newEmptyMatch() {
    return Match.emptyMutableMatch();
  }
  
  @Override
  public MissingPossibleOwningTypeQuery.Match newMatch(final Object... parameters) {
    // ClassCastException is not caught here, unlike in the Matcher conversions. An array shorter
    // than three entries throws ArrayIndexOutOfBoundsException. The slots follow c1, ownedType,
    // c2.
    return Match.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
  
  /**
   * Internal representation of the pattern: its parameters and the constraints of its body.
   * 
   */
  @SuppressWarnings("all")
  private static class PatternDefinition extends BaseGeneratedEMFPQuery {
    private static final MissingPossibleOwningTypeQuery.PatternDefinition INSTANCE = new PatternDefinition();
    
    /**
     * INOUT lets callers either fix each parameter or leave it free.
     */
    private final PParameter parameter_c1 = new PParameter("c1", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownedType = new PParameter("ownedType", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_c2 = new PParameter("c2", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This order must match getParameterNames and the exported parameters of the body.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_c1, parameter_ownedType, parameter_c2);
    
    private PatternDefinition() {
      // Public visibility lets patterns outside this one call it.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MissingPossibleOwningType";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("c1","ownedType","c2");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // LinkedHashSet keeps insertion order. There is a single body, so a match must satisfy every
      // constraint in it together.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_c1 = body.getOrCreateVariableByName("c1");
        PVariable var_ownedType = body.getOrCreateVariableByName("ownedType");
        PVariable var_c2 = body.getOrCreateVariableByName("c2");
        // st1, c1Inst and c2Inst are local to the body. Matches keep only (c1, ownedType, c2), so
        // different local bindings that give the same triple count as one match.
        PVariable var_st1 = body.getOrCreateVariableByName("st1");
        PVariable var_c1Inst = body.getOrCreateVariableByName("c1Inst");
        PVariable var_c2Inst = body.getOrCreateVariableByName("c2Inst");
        PVariable var__0 = body.getOrCreateVariableByName("_<0>");
        // These restate the parameter types inside the body. c1 and c2 must be Class instances and
        // ownedType a Stereotype; instances of subtypes also qualify through the transitive
        // instances key.
        new TypeConstraint(body, Tuples.flatTupleOf(var_c1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownedType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_c2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // This export order fixes the tuple order c1, ownedType, c2. The POSITION_* constants,
        // Match.toArray and newMatch(Object...) all index by that order.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c1, parameter_c1), 
           new ExportedParameter(body, var_ownedType, parameter_ownedType), 
           new ExportedParameter(body, var_c2, parameter_c2)
        ));
        // The four positive calls are joined through shared variables. The first call binds st1
        // and c1Inst from c1, and c1Inst feeds the SuggestedOwnedTypesQuery call that binds
        // ownedType. ownedType then takes the same first slot in the c2 call that st1 takes in the
        // c1 call. Swapping tuple entries changes which slot each variable joins on.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st1, var_c1, var_c1Inst), StereotypeCustomizationQuerySpecification.instance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c1Inst, var_ownedType), SuggestedOwnedTypesQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_ownedType, var_c2, var_c2Inst), StereotypeCustomizationQuerySpecification.instance().getInternalQueryRepresentation());
        // "_<0>" is not exported and not reused. This call therefore only requires c2Inst to have
        // at least one PossibleOwningTypesSpecification result, and that value never reaches the
        // match.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c2Inst, var__0), PossibleOwningTypesSpecification.instance().getInternalQueryRepresentation());
        // st1 and c2Inst are already bound by the positive calls above. So this negation rejects
        // only the bindings where the exact pair (c2Inst, st1) is itself a
        // PossibleOwningTypesSpecification result.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_c2Inst, var_st1), PossibleOwningTypesSpecification.instance().getInternalQueryRepresentation());
        // c1 and c2 are excluded independently. A match needs neither class to be a
        // ClassifierInAuxResourceQuerySpecification result.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_c1), ClassifierInAuxResourceQuerySpecification.instance().getInternalQueryRepresentation());
        new NegativePatternCall(body, Tuples.flatTupleOf(var_c2), ClassifierInAuxResourceQuerySpecification.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
