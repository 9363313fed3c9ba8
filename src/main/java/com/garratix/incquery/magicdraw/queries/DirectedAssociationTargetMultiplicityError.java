package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery;
import com.garratix.incquery.magicdraw.queries2.AssociationRoleTypesQuery;
import com.garratix.incquery.magicdraw.queries2.DirectedAssociationTargetMultiplicityValueEqualsQuery;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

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
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class DirectedAssociationTargetMultiplicityError extends BaseGeneratedEMFQuerySpecification<DirectedAssociationTargetMultiplicityError.Matcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.DirectedAsssociationTargetMultiplicityError pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * @see Matcher
   * @see Match
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    /**
     * The field order elem, targetRole, expectedLower, expectedUpper is the parameter order used
     * everywhere: toArray, parameterNames and the Matcher's POSITION_ constants all depend on it.
     */
    private Association fElem;
    
    private Property fTargetRole;
    
    private LiteralUnlimitedNatural fExpectedLower;
    
    private LiteralUnlimitedNatural fExpectedUpper;
    
    /**
     * The names must stay in the same order as toArray, so that index i of both refers to the same
     * parameter.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "targetRole", "expectedLower", "expectedUpper");
    
    /**
     * Only the Mutable and Immutable subclasses call this constructor. Any argument may be null,
     * which means that parameter is unbound.
     */
    private Match(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      this.fElem = pElem;
      this.fTargetRole = pTargetRole;
      this.fExpectedLower = pExpectedLower;
      this.fExpectedUpper = pExpectedUpper;
    }
    
    /**
     * Returns null both for an unknown name and for an unbound parameter, so a null result does
     * not tell the two apart.
     */
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) {
      	return this.fElem;
      }
      if ("targetRole".equals(parameterName)) {
          return this.fTargetRole;
      }
      if ("expectedLower".equals(parameterName)) {
          return this.fExpectedLower;
      }
      if ("expectedUpper".equals(parameterName)) {
          return this.fExpectedUpper;
      }
      return null;
    }
    
    public Association getElem() {
      return this.fElem;
    }
    
    public Property getTargetRole() {
      return this.fTargetRole;
    }
    
    public LiteralUnlimitedNatural getExpectedLower() {
      return this.fExpectedLower;
    }
    
    public LiteralUnlimitedNatural getExpectedUpper() {
      return this.fExpectedUpper;
    }
    
    /**
     * Mutability is checked before the name, so an immutable match throws even for an unknown
     * name. On a mutable match an unknown name returns false and changes nothing. A value of the
     * wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
          this.fElem = (Association) newValue;
          return true;
      }
      if ("targetRole".equals(parameterName) ) {
          this.fTargetRole = (Property) newValue;
          return true;
      }
      if ("expectedLower".equals(parameterName) ) {
          this.fExpectedLower = (LiteralUnlimitedNatural) newValue;
          return true;
      }
      if ("expectedUpper".equals(parameterName) ) {
          this.fExpectedUpper = (LiteralUnlimitedNatural) newValue;
          return true;
      }
      return false;
    }
    
    public void setElem(final Association pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setTargetRole(final Property pTargetRole) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetRole = pTargetRole;
    }
    
    public void setExpectedLower(final LiteralUnlimitedNatural pExpectedLower) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedLower = pExpectedLower;
    }
    
    public void setExpectedUpper(final LiteralUnlimitedNatural pExpectedUpper) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedUpper = pExpectedUpper;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.DirectedAsssociationTargetMultiplicityError";
    }
    
    @Override
    public List<String> parameterNames() {
      return DirectedAssociationTargetMultiplicityError.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fTargetRole, fExpectedLower, fExpectedUpper};
    }
    
    /**
     * An immutable match returns itself. A mutable one is copied, so later set calls on it do not
     * change the returned match.
     */
    @Override
    public DirectedAssociationTargetMultiplicityError.Match toImmutable() {
      return isMutable() ? newImmutable(fElem, fTargetRole, fExpectedLower, fExpectedUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"targetRole\"=" + prettyPrintValue(fTargetRole) + ", ");
      result.append("\"expectedLower\"=" + prettyPrintValue(fExpectedLower) + ", ");
      result.append("\"expectedUpper\"=" + prettyPrintValue(fExpectedUpper));
      return result.toString();
    }
    
    /**
     * The hash covers only the four fields, not mutability, so equal mutable and immutable matches
     * get the same hash. Changing a mutable match while it is a key in a hash-based collection
     * changes its hash, and the collection can then no longer find it.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fElem, fTargetRole, fExpectedLower, fExpectedUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      // Any two Match objects with equal fields are equal, whichever of Mutable or Immutable they
      // are.
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      if ((obj instanceof DirectedAssociationTargetMultiplicityError.Match)) {
        DirectedAssociationTargetMultiplicityError.Match other = (DirectedAssociationTargetMultiplicityError.Match) obj;
        return Objects.equals(fElem, other.fElem) && Objects.equals(fTargetRole, other.fTargetRole) && Objects.equals(fExpectedLower, other.fExpectedLower) && Objects.equals(fExpectedUpper, other.fExpectedUpper);
      } else {
        // Any other IPatternMatch is equal only if it has the same specification and its toArray
        // is deepEquals to this one.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public DirectedAssociationTargetMultiplicityError specification() {
      return DirectedAssociationTargetMultiplicityError.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @return the empty match.
     * 
     */
    public static DirectedAssociationTargetMultiplicityError.Match newEmptyMutable() {
      // All four fields are null, so no parameter is bound. Used as a filter, it accepts every
      // match.
      return new DirectedAssociationTargetMultiplicityError.Match.Mutable(null, null, null, null);
    }
    
    /**
     * Returns a new (partial) mutable match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be mutable.</p>
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the new, partial match object.
     * 
     */
    public static DirectedAssociationTargetMultiplicityError.Match newMutable(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return new DirectedAssociationTargetMultiplicityError.Match.Mutable(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Returns a new (partial) immutable match.
     * This can be used internally to efficiently call the matcher with a partial match.
     * <p>The returned match will be immutable.</p>
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the new, partial match object.
     * 
     */
    public static DirectedAssociationTargetMultiplicityError.Match newImmutable(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return new DirectedAssociationTargetMultiplicityError.Match.Immutable(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * The mutable instance of the match is not connected to the pattern matcher, so it is possible to freely modify the contents.
     * <p>Since this is a minor variation of the match reference, it is not included in equality / hash code calculations.
     * 
     */
    private static final class Mutable extends DirectedAssociationTargetMultiplicityError.Match {
      Mutable(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
      }
      
      /**
       * This flag is what set and the setters test before writing.
       */
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * The immutable instance of the match is not connected to the pattern matcher.
     * 
     */
    private static final class Immutable extends DirectedAssociationTargetMultiplicityError.Match {
      Immutable(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.DirectedAsssociationTargetMultiplicityError pattern,
   * providing pattern-specific query methods.
   * 
   * @see Match
   * @see DirectedAssociationTargetMultiplicityError
   * 
   */
  public static class Matcher extends BaseMatcher<DirectedAssociationTargetMultiplicityError.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static DirectedAssociationTargetMultiplicityError.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      DirectedAssociationTargetMultiplicityError.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet.
      // getMatcher then builds and registers one, so repeated calls on the same engine share a
      // single matcher.
      if (matcher == null) {
        matcher = (DirectedAssociationTargetMultiplicityError.Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher that is not attached to any engine.
     * 
     */
    public static DirectedAssociationTargetMultiplicityError.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These indexes read values out of tuples and arrays. They must match the field order and the
     * order of GeneratedQuery.parameters; renumbering one without the others would put values in
     * the wrong parameters.
     */
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_TARGETROLE = 1;
    
    private final static int POSITION_EXPECTEDLOWER = 2;
    
    private final static int POSITION_EXPECTEDUPPER = 3;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DirectedAssociationTargetMultiplicityError.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<DirectedAssociationTargetMultiplicityError.Match> getAllMatches(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Array order follows the POSITION_ constants, and a null entry leaves that parameter
      // unbound.
      return rawGetAllMatches(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public DirectedAssociationTargetMultiplicityError.Match getOneArbitraryMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawHasMatch(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawCountMatches(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super DirectedAssociationTargetMultiplicityError.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public DirectedAssociationTargetMultiplicityError.Match newMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return DirectedAssociationTargetMultiplicityError.Match.newImmutable(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all elem values for the given parameter values, without duplicates
     * 
     */
    protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // The HashSet drops a value that occurs in several matches, and it keeps no order.
      final Set<Association> results = new HashSet<Association>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elem values, without duplicates
     * 
     */
    public Set<Association> getAllValuesOfelem() {
      return rawAccumulateAllValuesOfelem(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @param partialMatch a partial match of the pattern for the other parameter positions (targetRole, expectedLower, expectedUpper)
     * @return the Set of all elem values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<Association> getAllValuesOfelem(final DirectedAssociationTargetMultiplicityError.Match partialMatch) {
      // toArray passes all four positions, so an elem already set in partialMatch also restricts
      // the result.
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the Set of all elem values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<Association> getAllValuesOfelem(final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // The null at index 0 leaves elem free so that its values can be collected.
      return rawAccumulateAllValuesOfelem(new Object[]{null, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetRole.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all targetRole values for the given parameter values, without duplicates
     * 
     */
    protected Set<Property> rawAccumulateAllValuesOftargetRole(final Object[] parameters) {
      final Set<Property> results = new HashSet<Property>();
      rawAccumulateAllValues(POSITION_TARGETROLE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetRole.
     * @return the Set of all targetRole values, without duplicates
     * 
     */
    public Set<Property> getAllValuesOftargetRole() {
      return rawAccumulateAllValuesOftargetRole(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetRole.
     * @param partialMatch a partial match of the pattern for the other parameter positions (elem, expectedLower, expectedUpper)
     * @return the Set of all targetRole values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<Property> getAllValuesOftargetRole(final DirectedAssociationTargetMultiplicityError.Match partialMatch) {
      return rawAccumulateAllValuesOftargetRole(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetRole.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the Set of all targetRole values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<Property> getAllValuesOftargetRole(final Association pElem, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawAccumulateAllValuesOftargetRole(new Object[]{pElem, null, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all expectedLower values for the given parameter values, without duplicates
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedLower(final Object[] parameters) {
      final Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDLOWER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all expectedLower values, without duplicates
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower() {
      return rawAccumulateAllValuesOfexpectedLower(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @param partialMatch a partial match of the pattern for the other parameter positions (elem, targetRole, expectedUpper)
     * @return the Set of all expectedLower values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final DirectedAssociationTargetMultiplicityError.Match partialMatch) {
      return rawAccumulateAllValuesOfexpectedLower(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the Set of all expectedLower values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawAccumulateAllValuesOfexpectedLower(new Object[]{pElem, pTargetRole, null, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all expectedUpper values for the given parameter values, without duplicates
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedUpper(final Object[] parameters) {
      final Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDUPPER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all expectedUpper values, without duplicates
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper() {
      return rawAccumulateAllValuesOfexpectedUpper(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @param partialMatch a partial match of the pattern for the other parameter positions (elem, targetRole, expectedLower)
     * @return the Set of all expectedUpper values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final DirectedAssociationTargetMultiplicityError.Match partialMatch) {
      return rawAccumulateAllValuesOfexpectedUpper(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @return the Set of all expectedUpper values for the specified values of other parameters, without duplicates
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower) {
      return rawAccumulateAllValuesOfexpectedUpper(new Object[]{pElem, pTargetRole, pExpectedLower, null});
    }
    
    @Override
    protected DirectedAssociationTargetMultiplicityError.Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed element is logged and null is returned instead of an exception, so
          // callers must handle a null match.
          return DirectedAssociationTargetMultiplicityError.Match.newImmutable((Association) t.get(POSITION_ELEM), (Property) t.get(POSITION_TARGETROLE), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDLOWER), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDUPPER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DirectedAssociationTargetMultiplicityError.Match arrayToMatch(final Object[] match) {
      try {
          return DirectedAssociationTargetMultiplicityError.Match.newImmutable((Association) match[POSITION_ELEM], (Property) match[POSITION_TARGETROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DirectedAssociationTargetMultiplicityError.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result is mutable, so callers may fill or change it
          // afterwards.
          return DirectedAssociationTargetMultiplicityError.Match.newMutable((Association) match[POSITION_ELEM], (Property) match[POSITION_TARGETROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<DirectedAssociationTargetMultiplicityError.Matcher> querySpecification() {
      return DirectedAssociationTargetMultiplicityError.instance();
    }
  }
  
  private DirectedAssociationTargetMultiplicityError() {
    super(GeneratedQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DirectedAssociationTargetMultiplicityError instance() {
    try{
        // The first access runs LazyHolder's static initialization, which builds the singleton and
        // initializes its query.
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // A failure in that initialization arrives here as ExceptionInInitializerError, but only
        // on the first attempt. After that the JVM marks LazyHolder as failed, and later accesses
        // throw NoClassDefFoundError.
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected DirectedAssociationTargetMultiplicityError.Matcher instantiate(final ViatraQueryEngine engine) {
    return DirectedAssociationTargetMultiplicityError.Matcher.on(engine);
  }
  
  @Override
  public DirectedAssociationTargetMultiplicityError.Matcher instantiate() {
    return DirectedAssociationTargetMultiplicityError.Matcher.create();
  }
  
  @Override
  public DirectedAssociationTargetMultiplicityError.Match newEmptyMatch() {
    return DirectedAssociationTargetMultiplicityError.Match.newEmptyMutable();
  }
  
  @Override
  public DirectedAssociationTargetMultiplicityError.Match newMatch(final Object... parameters) {
    // parameters must hold at least four entries in POSITION_ order. Fewer throws
    // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
    return DirectedAssociationTargetMultiplicityError.Match.newImmutable((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[2], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link DirectedAssociationTargetMultiplicityError} to be created 
   *     <b>not</b> at the class load time of the outer class,
   *     but rather at the first call to {@link DirectedAssociationTargetMultiplicityError#instance()}.
   * 
   */
  private static class LazyHolder {
    /**
     * Static fields are initialized in textual order, so INSTANCE must stay above
     * STATIC_INITIALIZER. If they were swapped, ensureInitialized would find INSTANCE null and
     * throw NullPointerException.
     */
    private final static DirectedAssociationTargetMultiplicityError INSTANCE = new DirectedAssociationTargetMultiplicityError();
    
    /**
     * Initializes the query of the singleton as soon as the singleton is created.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Returns null only so that the call can initialize a field; STATIC_INITIALIZER is never read.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedQuery extends BaseGeneratedEMFPQuery {
    private static final DirectedAssociationTargetMultiplicityError.GeneratedQuery INSTANCE = new GeneratedQuery();
    
    /**
     * INOUT lets a caller either pass this parameter bound or leave it free. The namespace URI and
     * classifier name must match the registered metamodel package.
     */
    private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetRole = new PParameter("targetRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedLower = new PParameter("expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedUpper = new PParameter("expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This list defines the parameter positions and must match the POSITION_ constants and
     * parameterNames.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_targetRole, parameter_expectedLower, parameter_expectedUpper);
    
    private GeneratedQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.DirectedAsssociationTargetMultiplicityError";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("elem","targetRole","expectedLower","expectedUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The pattern has a single body, so a match must satisfy every constraint added below
      // together.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      PBody body = new PBody(this);
      PVariable var_elem = body.getOrCreateVariableByName("elem");
      PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
      PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
      PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
      // Each "_<n>" variable appears in just one call, so it only requires that some value exists
      // there and links nothing.
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
      // These variables are not exported. They exist only to join calls to one another within this
      // body.
      PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
      PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      // Type constraints repeat the parameter types, so values supplied as bound parameters are
      // checked as well.
      new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      // The exported parameters must be listed in the same order as the parameters list.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_elem, parameter_elem),
         new ExportedParameter(body, var_targetRole, parameter_targetRole),
         new ExportedParameter(body, var_expectedLower, parameter_expectedLower),
         new ExportedParameter(body, var_expectedUpper, parameter_expectedUpper)
      ));
      // schemaStereotypeInstance bound here is the join key for the calls on the following lines,
      // including both negative calls on it.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var__2_, var_schemaStereotypeInstance), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
      // expectedLower and expectedUpper come only from this call, so the values reported are the
      // ones it yields for this stereotype instance.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), TargetMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
      // Rejects the match whenever IsSchemaCustomizationUndirected matches this stereotype
      // instance.
      new NegativePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.instance().getInternalQueryRepresentation());
      // Rejects every association that AssociationBidirectionalQuery matches.
      new NegativePatternCall(body, Tuples.flatTupleOf(var_elem), AssociationBidirectionalQuery.instance().getInternalQueryRepresentation());
      // This is the only call that binds ownerRole, ownerClass and targetClass. The calls on lines
      // 746 and 747 depend on those bindings, and without this call the negation on line 747 would
      // not test one specific pair.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesQuery.instance().getInternalQueryRepresentation());
      // targetRole must be an attribute of ownerClass, while the next line requires that ownerRole
      // is not an attribute of targetClass.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerClass, var_targetRole), GetAttributesOfClassQuerySpecification.instance().getInternalQueryRepresentation());
      new NegativePatternCall(body, Tuples.flatTupleOf(var_targetClass, var_ownerRole), GetAttributesOfClassQuerySpecification.instance().getInternalQueryRepresentation());
      // A match is produced only where the equality query finds nothing for this target role and
      // stereotype instance.
      new NegativePatternCall(body, Tuples.flatTupleOf(var_targetRole, var_schemaStereotypeInstance), DirectedAssociationTargetMultiplicityValueEqualsQuery.getInstance().getInternalQueryRepresentation());
      bodies.add(body);
      return bodies;
    }
  }
}
