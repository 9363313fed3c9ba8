package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery;
import com.garratix.incquery.magicdraw.queries2.AssociationRoleTypesQuery;
import com.garratix.incquery.magicdraw.queries2.DirectedAssociationOwnerMultiplicityValueEquals;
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
public final class DirectedAssociationOwnerMultiplicityErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Matcher> {
  /**
   * Pattern-specific matcher of the com.garratix.incquery.magicdraw.queries.DirectedAsssociationOwnerMultiplicityError pattern,
   * providing type-safe query methods over {@link Match} objects.
   * 
   * @see Match
   * @see DirectedAssociationOwnerMultiplicityErrorQuerySpecification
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
    public static Matcher getOrCreateMatcher(final ViatraQueryEngine engine) {
      // getExistingMatcher returns null when the engine has none yet. getMatcher then builds one
      // and registers it, so later calls on the same engine get that same matcher.
      Matcher matcher = (Matcher) engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
      	matcher = (Matcher) engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Statically instantiates a new matcher instance.
     * 
     */
    public static Matcher create() {
      // Each call builds a new matcher instead of looking one up in an engine.
      return new Matcher();
    }
    
    /**
     * These indexes must follow the parameter order in OwnerMultiplicityErrorQuery.getParameters
     * and Match.toArray. Reordering one without the others mixes up values in tuples and arrays.
     */
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_OWNERROLE = 1;
    
    private final static int POSITION_EXPECTEDLOWER = 2;
    
    private final static int POSITION_EXPECTEDUPPER = 3;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns ALL matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Arguments are placed in parameter order, and a null leaves that parameter unbound. For
      // example, passing only pElem returns every match for that association.
      return rawGetAllMatches(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawHasMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawCountMatches(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match.newMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Association> collectAssociations(final Object[] parameters) {
      Set<Association> results = new HashSet<Association>();
      // Values are collected into a HashSet, so an association appearing in several matches is
      // returned once.
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Association> allAssociations() {
      // An empty array binds nothing, so this gathers values from every current match.
      return collectAssociations(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Association> associationsOf(final Match partialMatch) {
      // Every non-null field of the partial match acts as a filter, including its own elem value.
      // If elem is set, the result is at most that one association.
      return collectAssociations(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Association> associationsByOwnerRoleAndBounds(final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Null in the elem slot leaves elem free, so the result holds every association matching the
      // other three values.
      return collectAssociations(new Object[]{null, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Property> collectOwnerRoles(final Object[] parameters) {
      Set<Property> results = new HashSet<Property>();
      rawAccumulateAllValues(POSITION_OWNERROLE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Property> allOwnerRoles() {
      return collectOwnerRoles(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Property> ownerRolesOf(final Match partialMatch) {
      return collectOwnerRoles(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Property> ownerRolesByAssociationAndBounds(final Association pElem, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return collectOwnerRoles(new Object[]{pElem, null, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> collectExpectedLowers(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDLOWER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> allExpectedLowers() {
      return collectExpectedLowers(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> expectedLowersOf(final Match partialMatch) {
      return collectExpectedLowers(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> lowerBoundsByAssociationAndRole(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedUpper) {
      return collectExpectedLowers(new Object[]{pElem, pOwnerRole, null, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> collectExpectedUppers(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDUPPER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> allExpectedUppers() {
      return collectExpectedUppers(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> expectedUppersOf(final Match partialMatch) {
      return collectExpectedUppers(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> upperBoundsByAssociationAndRole(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower) {
      return collectExpectedUppers(new Object[]{pElem, pOwnerRole, pExpectedLower, null});
    }
    
    @Override
    protected DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match tupleToMatch(final Tuple t) {
      try {
          	// A tuple with wrongly typed elements is logged and turned into null instead of
          	// throwing. Callers of this conversion must accept a null match.
          	return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) t.get(POSITION_ELEM), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) t.get(POSITION_OWNERROLE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDLOWER), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDUPPER));
          } catch(ClassCastException e) {
          	LOGGER.error("Element(s) in tuple not properly typed!",e);
          	return null;
          }
    }
    
    @Override
    protected DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match arrayToMatch(final Object[] match) {
      try {
          	// As in tupleToMatch, a badly typed array gives null, so the wrong type surfaces only
          	// in the log.
          	return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) match[POSITION_ELEM], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) match[POSITION_OWNERROLE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
          } catch(ClassCastException e) {
          	LOGGER.error("Element(s) in array not properly typed!",e);
          	return null;
          }
    }
    
    @Override
    protected DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match arrayToMatchMutable(final Object[] match) {
      try {
          	return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) match[POSITION_ELEM], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) match[POSITION_OWNERROLE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
          } catch(ClassCastException e) {
          	LOGGER.error("Element(s) in array not properly typed!",e);
          	return null;
          }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Matcher> querySpecification() {
      return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.instance();
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.DirectedAsssociationOwnerMultiplicityError pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * @see Matcher
   * @see DirectedAssociationOwnerMultiplicityErrorQuerySpecification
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private Association fElem;
    
    private Property fOwnerRole;
    
    private LiteralUnlimitedNatural fExpectedLower;
    
    private LiteralUnlimitedNatural fExpectedUpper;
    
    /**
     * This order must follow toArray and the exported parameters, since name lookup and positional
     * access both rely on it.
     */
    private final static List<String> parameterNames = makeImmutableList("elem", "ownerRole", "expectedLower", "expectedUpper");
    
    private Match(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      this.fElem = pElem;
      this.fOwnerRole = pOwnerRole;
      this.fExpectedLower = pExpectedLower;
      this.fExpectedUpper = pExpectedUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name also gives null, so a null result cannot tell an unbound
      // parameter from a misspelled name.
      if ("elem".equals(parameterName)) return this.fElem;
      if ("ownerRole".equals(parameterName)) return this.fOwnerRole;
      if ("expectedLower".equals(parameterName)) return this.fExpectedLower;
      if ("expectedUpper".equals(parameterName)) return this.fExpectedUpper;
      return null;
    }
    
    public Association getAssociation() {
      return this.fElem;
    }
    
    public Property getOwnerRole() {
      return this.fOwnerRole;
    }
    
    public LiteralUnlimitedNatural getExpectedLower() {
      return this.fExpectedLower;
    }
    
    public LiteralUnlimitedNatural getExpectedUpper() {
      return this.fExpectedUpper;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change. An unknown name returns false without changing
      // anything, and a value of the wrong type throws ClassCastException from the cast.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
          this.fElem = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) newValue;
          return true;
      }
      if ("ownerRole".equals(parameterName) ) {
          this.fOwnerRole = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) newValue;
          return true;
      }
      if ("expectedLower".equals(parameterName) ) {
          this.fExpectedLower = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      if ("expectedUpper".equals(parameterName) ) {
          this.fExpectedUpper = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      return false;
    }
    
    public void setAssociation(final Association pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setOwnerRole(final Property pOwnerRole) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fOwnerRole = pOwnerRole;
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
      // This name must stay identical, spelling included, to getFullyQualifiedName in
      // OwnerMultiplicityErrorQuery.
      return "com.garratix.incquery.magicdraw.queries.DirectedAsssociationOwnerMultiplicityError";
    }
    
    @Override
    public List<String> parameterNames() {
      return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fOwnerRole, fExpectedLower, fExpectedUpper};
    }
    
    @Override
    public DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match toImmutable() {
      // A mutable match is copied into a new immutable one, while an immutable match is returned
      // as is. Later changes to the mutable source do not reach the copy.
      return isMutable() ? newMatch(fElem, fOwnerRole, fExpectedLower, fExpectedUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"ownerRole\"=" + prettyPrintValue(fOwnerRole) + ", ");
      result.append("\"expectedLower\"=" + prettyPrintValue(fExpectedLower) + ", ");
      result.append("\"expectedUpper\"=" + prettyPrintValue(fExpectedUpper));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash is built from the current field values, so a mutable match changes its hash when
      // set is called. Do not change it while it is held in a hash-based collection.
      return Objects.hash(fElem, fOwnerRole, fExpectedLower, fExpectedUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutable and Immutable instances with equal fields are equal, because only the four values
      // are compared and never mutability.
      if ((obj instanceof DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match)) {
        DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match other = (DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match) obj;
        return Objects.equals(fElem, other.fElem) && Objects.equals(fOwnerRole, other.fOwnerRole) && Objects.equals(fExpectedLower, other.fExpectedLower) && Objects.equals(fExpectedUpper, other.fExpectedUpper);
      } else {
        // this should be infrequent
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        // Other pattern match implementations are equal only when they belong to the same
        // specification and hold the same values in the same positions.
        return Objects.equals(specification(), otherSig.specification()) &&
          Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public DirectedAssociationOwnerMultiplicityErrorQuerySpecification specification() {
      return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
     * 
     * @return the empty match.
     * 
     */
    public static DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match newEmptyMatch() {
      // All four fields start as null, so this match left unchanged leaves every parameter unbound
      // and matches everything.
      return new Mutable(null, null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match newMutableMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return new Mutable(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return new Immutable(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Mutable is the only subclass that setters accept. It is reachable only through newEmptyMatch
     * and newMutableMatch.
     */
    private static final class Mutable extends DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match {
      Mutable(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Matches built by newMatch and by the matcher conversions are of this kind, so calling set on
     * them throws.
     */
    private static final class Immutable extends DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match {
      Immutable(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  private DirectedAssociationOwnerMultiplicityErrorQuerySpecification() {
    // The specification wraps the single OwnerMultiplicityErrorQuery instance, so every
    // specification and matcher shares one query definition.
    super(DirectedAssociationOwnerMultiplicityErrorQuerySpecification.OwnerMultiplicityErrorQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DirectedAssociationOwnerMultiplicityErrorQuerySpecification instance() {
    try{
        // The first access triggers LazyHolder initialization. If that fails, the
        // ExceptionInInitializerError is converted here rather than reaching callers raw, and
        // later calls fail again because the holder class stays unusable.
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Matcher instantiate(final ViatraQueryEngine engine) {
    // With an engine, the engine's cached matcher is reused. The overload without an engine builds
    // a new matcher each time.
    return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Matcher.getOrCreateMatcher(engine);
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Matcher instantiate() {
    return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Matcher.create();
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match newEmptyMatch() {
    return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match.newEmptyMatch();
  }
  
  @Override
  public DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match newMatch(final Object... parameters) {
    // Unlike arrayToMatch, this does not catch ClassCastException. An array shorter than four
    // elements fails with ArrayIndexOutOfBoundsException, and a wrongly typed element fails with
    // ClassCastException.
    return DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[2], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link DirectedAssociationOwnerMultiplicityErrorQuerySpecification} to be created
   * <b>not</b> at the classloading of {@link DirectedAssociationOwnerMultiplicityErrorQuerySpecification}, but only when the instance is first needed.
   */
  private static class LazyHolder {
    private final static DirectedAssociationOwnerMultiplicityErrorQuerySpecification INSTANCE = new DirectedAssociationOwnerMultiplicityErrorQuerySpecification();
    
    /**
     * This initializer runs after INSTANCE in textual order, so getAssociation sees a non-null
     * INSTANCE. Declaring this field above INSTANCE would make ensureInitializedInternal run on
     * null and fail class initialization.
     */
    private final static Object ASSOCIATION = getAssociation();
    
    /**
     * In case this class got initialized, initialize base query group instance.
     * <p> Executed only by Thread that initialize the Class via default constructor.
     */
    public static Object getAssociation() {
      // This runs once, as part of LazyHolder class initialization. The JVM guards class
      // initialization, so concurrent first callers of instance() all wait for it. The returned
      // null only serves to give ASSOCIATION an initializer.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * This class holds the pattern itself: four exported parameters and one body, built on demand by
   * doGetContainedBodies.
   */
  private static class OwnerMultiplicityErrorQuery extends BaseGeneratedEMFPQuery {
    private final static DirectedAssociationOwnerMultiplicityErrorQuerySpecification.OwnerMultiplicityErrorQuery INSTANCE = new OwnerMultiplicityErrorQuery();
    
    private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownerRole = new PParameter("ownerRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedLower = new PParameter("expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedUpper = new PParameter("expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This list fixes the parameter order that the Matcher positions and the exported parameters
     * in the body rely on.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_ownerRole, parameter_expectedLower, parameter_expectedUpper);
    
    private OwnerMultiplicityErrorQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.DirectedAsssociationOwnerMultiplicityError";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names must match the PParameter names and Match.parameterNames, in the same order.
      return Arrays.asList("elem","ownerRole","expectedLower","expectedUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps the bodies in insertion order. There is only one body, so all
      // conditions below must hold together.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
          PBody body = new PBody(this);
          PVariable var_elem = body.getOrCreateVariableByName("elem");
          PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
          PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
          PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
          // Each anonymous variable needs its own name. If two positions shared one name, the
          // engine would require equal values there and would silently drop rows where they
          // differ.
          PVariable var_ = body.getOrCreateVariableByName("_<0>");
          PVariable var__1 = body.getOrCreateVariableByName("_<1>");
          PVariable var__2 = body.getOrCreateVariableByName("_<2>");
          // These four variables are internal to the body and are not exported. Matches that
          // differ only in them collapse into one four-parameter match, so one association and
          // owner role yields one result even when several target roles or classes fit.
          PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
          PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
          PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
          PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
          // These type constraints repeat the declared parameter types inside the body. Bound
          // values of another type then fail to match rather than reaching the pattern calls.
          new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_ownerRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
          
          // Exported parameters must follow the order of the parameters list. The Matcher POSITION
          // constants, toArray and parameterNames all assume elem, ownerRole, expectedLower,
          // expectedUpper in that order.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_elem, parameter_elem),
             new ExportedParameter(body, var_ownerRole, parameter_ownerRole),
             new ExportedParameter(body, var_expectedLower, parameter_expectedLower),
             new ExportedParameter(body, var_expectedUpper, parameter_expectedUpper)
          ));
          // The three anonymous variables fill the unused positions of the
          // SchemaCustomizationQuery call, so this call only ties elem to
          // schemaStereotypeInstance. Any values in those positions satisfy it, and because the
          // variables are not exported, several such rows for one association still give one match
          // here.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var_, var__1, var__2, var_schemaStereotypeInstance), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
          // expectedLower and expectedUpper come only from this call, keyed by the stereotype
          // instance. Changing their source here changes the bounds every caller gets.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), SourceMultiplicityQuery.instance().getInternalQueryRepresentation());
          // Negative calls only filter and bind nothing. schemaStereotypeInstance is already bound
          // by the positive calls above, so the check runs on a known value.
          new NegativePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.instance().getInternalQueryRepresentation());
          // Associations matched by AssociationBidirectionalQuery are excluded, leaving only those
          // treated as one-directional.
          new NegativePatternCall(body, Tuples.flatTupleOf(var_elem), AssociationBidirectionalQuery.instance().getInternalQueryRepresentation());
          // This call is the only place that binds ownerRole, targetRole, ownerClass and
          // targetClass for elem. The checks below depend on its role order: owner first, then
          // target.
          new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesQuery.instance().getInternalQueryRepresentation());
          // the owner class holds the target role, but the target class does not hold the owner role
          new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerClass, var_targetRole), GetAttributesOfClassQuerySpecification.instance().getInternalQueryRepresentation());
          new NegativePatternCall(body, Tuples.flatTupleOf(var_targetClass, var_ownerRole), GetAttributesOfClassQuerySpecification.instance().getInternalQueryRepresentation());
          // Only owner roles for which DirectedAssociationOwnerMultiplicityValueEquals has no
          // match with this stereotype instance are reported. A match of this pattern is therefore
          // the error case, not the conforming one.
          new NegativePatternCall(body, Tuples.flatTupleOf(var_ownerRole, var_schemaStereotypeInstance), DirectedAssociationOwnerMultiplicityValueEquals.instance().getInternalQueryRepresentation());
          bodies.add(body);
      }
      return bodies;
    }
  }
}
