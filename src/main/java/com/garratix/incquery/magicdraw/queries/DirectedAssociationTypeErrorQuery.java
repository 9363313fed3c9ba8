/*
 * Defines an incremental graph query that reports each UML Association paired with the two
 * stereotypes its customization expects at its ends, when the schema customization is not
 * undirected, the association is not bidirectional and the directed end-point type check finds no
 * match. The outer specification is a lazily created singleton wrapping the nested PQuery, whose
 * single body joins the schema customization and endpoint-type patterns and then filters by three
 * negated patterns. The matcher evaluates that body inside a query engine and turns each result
 * tuple into a match object. Match objects come in mutable and immutable variants, and partial
 * matches with null fields act as filters when querying. The field order elem,
 * expectedStereotype1, expectedStereotype2 is shared by the position constants, toArray, the
 * parameter list and the exported parameters.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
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
 * Query specification of the com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeError pattern.
 * 
 * <p>Matches of the pattern will be represented as {@link DirectedAssociationTypeErrorMatch}.
 * 
 * <p>Pattern body:
 * <code><pre>
 * pattern DirectedAssociationTypeError(
 * 		    elem: Association, 
 * 		    expectedStereotype1: Stereotype, 
 * 		    expectedStereotype2: Stereotype
 * 		) {
 * 			find SchemaCustomization(elem, _, _, customizationStereotypeInstance, schemaStereotypeInstance);
 * 			find CustomizationEndpointTypes(customizationStereotypeInstance, expectedStereotype1, expectedStereotype2);
 * 			neg find IsSchemaCustomizationUndirected(schemaStereotypeInstance);
 * 			neg find AssociationBidirectional(elem);
 * 			neg find CheckDirectedAssociationEndPointTypes(elem, customizationStereotypeInstance);
 * 		}
 * </pre></code>
 * 
 * @see DirectedAssociationTypeErrorMatch
 * @see DirectedAssociationTypeErrorMatcher
 * 
 */
@SuppressWarnings("all")
public final class DirectedAssociationTypeErrorQuery extends BaseGeneratedEMFQuerySpecification<DirectedAssociationTypeErrorQuery.DirectedAssociationTypeErrorMatcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeError pattern,
   * to be used in conjunction with {@link DirectedAssociationTypeErrorMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see DirectedAssociationTypeErrorMatcher
   * 
   */
  public static abstract class DirectedAssociationTypeErrorMatch extends BasePatternMatch {
    /**
     * Bound value of the elem parameter; null means unbound in a partial match. The fields are
     * non-final so a Mutable instance can be filled in through the setters.
     */
    private Association fElem;
    
    /**
     * Holds the value the endpoint-types pattern yields at its second position;
     * getSourceStereotype reads this same field.
     */
    private Stereotype fExpectedStereotype1;
    
    private Stereotype fExpectedStereotype2;
    
    /**
     * Shared by every instance. Its order must stay the same as toArray and the matcher's position
     * constants, because callers read values by index.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "expectedStereotype1", "expectedStereotype2");
    
    /**
     * Private, so instances come only from the Mutable and Immutable subclasses, which fix
     * isMutable. References are stored as given, with no null checks.
     */
    private DirectedAssociationTypeErrorMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      this.fElem = pElem;
      this.fExpectedStereotype1 = pExpectedStereotype1;
      this.fExpectedStereotype2 = pExpectedStereotype2;
    }
    
    /**
     * Looks up by exact, case-sensitive name. An unknown name yields null, the same as an unbound
     * parameter, so the two cases can't be told apart here.
     */
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) return this.fElem;
      if ("expectedStereotype1".equals(parameterName)) return this.fExpectedStereotype1;
      if ("expectedStereotype2".equals(parameterName)) return this.fExpectedStereotype2;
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
    /**
     * Aliases with no field of their own: source reads expectedStereotype1 and target reads
     * expectedStereotype2. Setting expectedStereotype1 therefore also changes what
     * getSourceStereotype returns.
     */
    public Stereotype getSourceStereotype() { return getExpectedStereotype1(); }
    public Stereotype getTargetStereotype() { return getExpectedStereotype2(); }
    
    /**
     * Fails with UnsupportedOperationException on an immutable match before the name is looked at.
     * The value is cast unchecked to the field type, so a wrong type throws ClassCastException. An
     * unknown name returns false and changes nothing.
     */
    @Override
    public boolean set(final String parameterName, final Object newValue) {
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
      return false;
    }
    
    /**
     * Each typed setter checks mutability first, so Immutable instances, including those the
     * matcher hands out, can't change after they are built.
     */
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
      return "com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeError";
    }
    
    @Override
    public List<String> parameterNames() {
      return DirectedAssociationTypeErrorMatch.parameterNames;
    }
    
    /**
     * Returns a fresh array in parameter order on each call. The matcher feeds this array to its
     * raw queries, where null entries leave a position unbound.
     */
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fExpectedStereotype1, fExpectedStereotype2};
    }
    
    @Override
    public DirectedAssociationTypeErrorMatch toImmutable() {
      // An immutable match is returned as is. A mutable one is copied into a new Immutable with
      // its current field values, so later setter calls on the original don't reach the copy.
      return isMutable() ? newMatch(fElem, fExpectedStereotype1, fExpectedStereotype2) : this;
    }
    
    /**
     * Fields appear in parameter order, each value formatted by prettyPrintValue and separated by
     * a comma and space.
     */
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"expectedStereotype1\"=" + prettyPrintValue(fExpectedStereotype1) + ", ");
      result.append("\"expectedStereotype2\"=" + prettyPrintValue(fExpectedStereotype2));
      return result.toString();
    }
    
    /**
     * Hashes the same three fields that equals compares, so two matches of either variant with
     * equal fields get equal hashes and work as keys in hash-based sets.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fElem, fExpectedStereotype1, fExpectedStereotype2);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Checks against the shared base type, not the concrete class, so a Mutable and an Immutable
      // match with equal fields are equal.
      if ((obj instanceof DirectedAssociationTypeErrorMatch)) {
        DirectedAssociationTypeErrorMatch other = (DirectedAssociationTypeErrorMatch) obj;
        return Objects.equals(fElem, other.fElem) && Objects.equals(fExpectedStereotype1, other.fExpectedStereotype1) && Objects.equals(fExpectedStereotype2, other.fExpectedStereotype2);
      } else {
        // Any other IPatternMatch counts as equal only when it belongs to the same query
        // specification and its toArray holds equal values in the same order, as compared by
        // Arrays.deepEquals.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        if (!Objects.equals(specification(), otherSig.specification()))
            return false;
        return Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    /**
     * Every match, mutable or not, reports the one shared specification instance, which the
     * cross-type branch of equals relies on.
     */
    @Override
    public DirectedAssociationTypeErrorQuery specification() {
      return DirectedAssociationTypeErrorQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new partial match.
     * 
     * @return the empty match.
     * 
     */
    public static DirectedAssociationTypeErrorMatch newEmptyMatch() {
      // All three fields start null, so every parameter is unbound; passing this match unchanged
      // to the matcher asks for all matches.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new partial match, or to change an existing match.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static DirectedAssociationTypeErrorMatch newMutableMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // Unlike newMatch, the result can be changed through the setters; arrayToMatchMutable builds
      // its matches through this method.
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
    public static DirectedAssociationTypeErrorMatch newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // Setters and set on the result throw UnsupportedOperationException. Nulls are still allowed
      // and mark unbound parameters.
      return new Immutable(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    /**
     * Only isMutable differs between the two variants; all state and behavior sit in the base
     * class.
     */
    private static final class Mutable extends DirectedAssociationTypeErrorMatch {
      Mutable(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
        super(pElem, pExpectedStereotype1, pExpectedStereotype2);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends DirectedAssociationTypeErrorMatch {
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
   * Pattern matcher of the com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeError pattern,
   * providing pattern-specific query methods.
   * 
   * @see DirectedAssociationTypeErrorMatch
   * 
   */
  public static class DirectedAssociationTypeErrorMatcher extends BaseMatcher<DirectedAssociationTypeErrorMatch> {
    /**
     * Column indexes into result tuples and parameter arrays. They must follow the parameter order
     * elem, expectedStereotype1, expectedStereotype2 declared in the PQuery and in toArray.
     */
    private static final int POSITION_ELEM = 0;
    
    private static final int POSITION_EXPECTEDSTEREOTYPE1 = 1;
    
    private static final int POSITION_EXPECTEDSTEREOTYPE2 = 2;
    
    /**
     * Used only to log tuples or arrays whose elements fail the casts in the conversion methods.
     */
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DirectedAssociationTypeErrorMatcher.class);
    
    /**
     * Returns the matcher of this pattern in the given engine, creating it there if it does not exist yet.
     * 
     */
    public static DirectedAssociationTypeErrorMatcher on(final ViatraQueryEngine engine) {
      // Checks for a matcher the engine already holds before asking for one, so repeated calls
      // with the same engine share one matcher and its results.
      DirectedAssociationTypeErrorMatcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
          matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher that is not attached to any engine.
     * 
     */
    public static DirectedAssociationTypeErrorMatcher create() {
      // Each call makes a separate matcher; on should be used instead to share the one an engine
      // already holds.
      return new DirectedAssociationTypeErrorMatcher();
    }
    
    /**
     * Private, so matchers come only from on or create, and each is bound to the singleton
     * specification.
     */
    private DirectedAssociationTypeErrorMatcher() {
      super(querySpecification());
    }
    
    /**
     * Any argument may be null to leave that parameter free. For example, getAllMatches(a, null,
     * null) returns every match whose elem is a, one for each pair of expected stereotypes.
     */
    public Collection<DirectedAssociationTypeErrorMatch> getAllMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawGetAllMatches(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Bindings work as in getAllMatches; which match is returned when several fit is not fixed by
     * this code.
     */
    public DirectedAssociationTypeErrorMatch getOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    public boolean hasMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawHasMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    public int countMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawCountMatches(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    public boolean forOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2, final IMatchProcessor<? super DirectedAssociationTypeErrorMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2}, processor);
    }
    
    /**
     * Returns a new immutable (partial) match with the given parameter values.
     * 
     */
    public DirectedAssociationTypeErrorMatch newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return DirectedAssociationTypeErrorMatch.newMatch(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    /**
     * Collects the distinct elem values over all matches that fit the given array, where null
     * entries are unbound. The HashSet drops duplicates, so an association matched with several
     * stereotype pairs appears once.
     */
    protected Set<Association> rawAccumulateAllValuesOfElem(final Object[] parameters) {
      Set<Association> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * With every position unbound, this returns each association that has at least one match.
     */
    public Set<Association> getAllValuesOfElem() {
      return rawAccumulateAllValuesOfElem(emptyArray());
    }
    
    /**
     * Every non-null field of the partial match acts as a filter, including its own elem. A bound
     * elem therefore narrows the result to that one association, or to nothing if it has no match.
     */
    public Set<Association> getAllValuesOfElem(final DirectedAssociationTypeErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfElem(partialMatch.toArray());
    }
    
    /**
     * Leaves elem unbound at position 0 and fixes both stereotypes, so the result is every
     * association flagged for exactly that pair.
     */
    public Set<Association> getAllValuesOfElem(final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawAccumulateAllValuesOfElem(new Object[]{null, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    protected Set<Stereotype> rawAccumulateAllValuesOfExpectedStereotype1(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_EXPECTEDSTEREOTYPE1, parameters, results);
      return results;
    }
    
    public Set<Stereotype> getAllValuesOfExpectedStereotype1() {
      return rawAccumulateAllValuesOfExpectedStereotype1(emptyArray());
    }
    
    public Set<Stereotype> getAllValuesOfExpectedStereotype1(final DirectedAssociationTypeErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfExpectedStereotype1(partialMatch.toArray());
    }
    
    /**
     * Follows the same scheme as for elem: elem and expectedStereotype2 keep their positions, and
     * position 1, the one being collected, is null.
     */
    public Set<Stereotype> getAllValuesOfExpectedStereotype1(final Association pElem, final Stereotype pExpectedStereotype2) {
      return rawAccumulateAllValuesOfExpectedStereotype1(new Object[]{pElem, null, pExpectedStereotype2});
    }
    
    protected Set<Stereotype> rawAccumulateAllValuesOfExpectedStereotype2(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_EXPECTEDSTEREOTYPE2, parameters, results);
      return results;
    }
    
    public Set<Stereotype> getAllValuesOfExpectedStereotype2() {
      return rawAccumulateAllValuesOfExpectedStereotype2(emptyArray());
    }
    
    public Set<Stereotype> getAllValuesOfExpectedStereotype2(final DirectedAssociationTypeErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfExpectedStereotype2(partialMatch.toArray());
    }
    
    /**
     * Position 2 is left null here; for instance, binding elem alone and passing null for
     * pExpectedStereotype1 gives every target stereotype reported for that association.
     */
    public Set<Stereotype> getAllValuesOfExpectedStereotype2(final Association pElem, final Stereotype pExpectedStereotype1) {
      return rawAccumulateAllValuesOfExpectedStereotype2(new Object[]{pElem, pExpectedStereotype1, null});
    }
    
    /**
     * Casts each tuple column to its parameter type by position. On a ClassCastException it logs
     * and returns null instead of throwing, so a badly typed tuple reaches callers as a null
     * match.
     */
    @Override
    protected DirectedAssociationTypeErrorMatch tupleToMatch(final Tuple t) {
      try {
          return DirectedAssociationTypeErrorMatch.newMatch((Association) t.get(POSITION_ELEM), (Stereotype) t.get(POSITION_EXPECTEDSTEREOTYPE1), (Stereotype) t.get(POSITION_EXPECTEDSTEREOTYPE2));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Counterpart of tupleToMatch for plain arrays, with the same positions and the same
     * log-and-return-null handling of wrong types.
     */
    @Override
    protected DirectedAssociationTypeErrorMatch arrayToMatch(final Object[] match) {
      try {
          return DirectedAssociationTypeErrorMatch.newMatch((Association) match[POSITION_ELEM], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Uses the same casts as arrayToMatch but builds a Mutable match, so the caller may go on to
     * change its fields.
     */
    @Override
    protected DirectedAssociationTypeErrorMatch arrayToMatchMutable(final Object[] match) {
      try {
          return DirectedAssociationTypeErrorMatch.newMutableMatch((Association) match[POSITION_ELEM], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<DirectedAssociationTypeErrorMatcher> querySpecification() {
      // Delegates to the outer singleton, so the matcher constructor and the engine lookup in on
      // use the same specification object.
      return DirectedAssociationTypeErrorQuery.instance();
    }
  }
  
  /**
   * Pattern-specific query specification that can instantiate DirectedAssociationTypeErrorMatcher in a type-safe way.
   * 
   * @see DirectedAssociationTypeErrorMatcher
   * @see DirectedAssociationTypeErrorMatch
   * 
   */
  private DirectedAssociationTypeErrorQuery() {
    // Private, so the only instance is the one InstanceHolder builds; it wraps the single
    // GeneratedPQuery.INSTANCE that holds the pattern body.
    super(DirectedAssociationTypeErrorQuery.GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DirectedAssociationTypeErrorQuery instance() {
    // The first call loads InstanceHolder, which builds and initializes the specification. If that
    // static setup fails, the ExceptionInInitializerError is passed to processInitializerError and
    // the result is thrown in its place.
    try {
        return DirectedAssociationTypeErrorQuery.InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
    
    
  }
  
  /**
   * The engine-bound variant reuses any matcher already registered with the engine through on,
   * while the no-argument variant below always makes a new, unattached matcher.
   */
  @Override
  protected DirectedAssociationTypeErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return DirectedAssociationTypeErrorMatcher.on(engine);
  }
  
  @Override
  public DirectedAssociationTypeErrorMatcher instantiate() {
    return DirectedAssociationTypeErrorMatcher.create();
  }
  
  @Override
  public DirectedAssociationTypeErrorMatch newEmptyMatch() {
    return DirectedAssociationTypeErrorMatch.newEmptyMatch();
  }
  
  /**
   * Expects at least three parameters in the order elem, expectedStereotype1, expectedStereotype2.
   * Fewer throw ArrayIndexOutOfBoundsException and wrongly typed values throw ClassCastException,
   * unlike the matcher's conversions, which log and return null.
   */
  @Override
  public DirectedAssociationTypeErrorMatch newMatch(final Object... parameters) {
    return DirectedAssociationTypeErrorMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[2]);
  }
  
  /**
   * Holder class, so the specification is built only when instance() first touches it; JVM class
   * initialization makes that happen once, even with concurrent callers.
   */
  private static class InstanceHolder {
    /**
     * Static initializers run in textual order, so this field must stay above STATIC_INITIALIZER;
     * swapping them would make init see a null INSTANCE and fail with a NullPointerException.
     */
    private static final DirectedAssociationTypeErrorQuery INSTANCE = new DirectedAssociationTypeErrorQuery();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = DirectedAssociationTypeErrorQuery.InstanceHolder.init();
    
    private static Object init() {
      // Runs the specification's internal setup once, so every caller of instance() gets a fully
      // initialized object. The returned null only fills the STATIC_INITIALIZER field.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Holds the pattern definition: its name, its three parameters and the constraint body that the
   * engine evaluates.
   */
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Single PQuery shared by the outer specification. The parameter fields below are instance
     * fields, created with this object and reused both by getParameters and by the body.
     */
    private static final DirectedAssociationTypeErrorQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Each parameter is typed by a metamodel class through a transitive-instances key, so
     * instances of its subclasses also qualify. INOUT lets a caller either bind the value or leave
     * it for the engine to fill.
     */
    private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedStereotype1 = new PParameter("expectedStereotype1", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedStereotype2 = new PParameter("expectedStereotype2", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    /**
     * Fixed list in declared order; this order defines the tuple positions that the matcher's
     * POSITION constants index into.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_expectedStereotype1, parameter_expectedStereotype2);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    /**
     * Must equal patternName in the match class, since both name the same pattern.
     */
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeError";
    }
    
    /**
     * Builds a new list on each call; its names and order must match parameterNames in the match
     * class and the parameters list.
     */
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("elem","expectedStereotype1","expectedStereotype2");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Returns a single body. Bodies in the set act as alternatives, so adding another would widen
     * the matches; the LinkedHashSet keeps them in insertion order.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        // Variables are looked up by name, so each name stands for one variable across all
        // constraints below; the Java locals only hold handles to those variables.
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
        PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
        // Each wildcard position of the SchemaCustomization call gets its own variable, so the two
        // are left unconstrained, are not joined with each other and are not exported.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // Restricts the three exported variables to instances of Association and Stereotype,
        // matching the declared parameter types.
        new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        // Maps body variables to query parameters in the same order as the parameter list;
        // customizationStereotypeInstance, schemaStereotypeInstance and the wildcards stay local
        // to the body.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, parameter_elem),
           new ExportedParameter(body, var_expectedStereotype1, parameter_expectedStereotype1),
           new ExportedParameter(body, var_expectedStereotype2, parameter_expectedStereotype2)
        ));
        // 	find SchemaCustomization(elem, _, _, customizationStereotypeInstance, schemaStereotypeInstance)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
        // 	find CustomizationEndpointTypes(customizationStereotypeInstance, expectedStereotype1, expectedStereotype2)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2), CustomizationEndpointTypes.instance().getInternalQueryRepresentation());
        // 			neg find IsSchemaCustomizationUndirected(schemaStereotypeInstance)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.instance().getInternalQueryRepresentation());
        // 			neg find AssociationBidirectional(elem)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_elem), com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery.instance().getInternalQueryRepresentation());
        // 			neg find CheckDirectedAssociationEndPointTypes(elem, customizationStereotypeInstance)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_elem, var_customizationStereotypeInstance), com.garratix.incquery.magicdraw.queries2.CheckDirectedAssociationEndPointTypesQuery.getInstance().getInternalQueryRepresentation());
        // The calls above join on shared variables. SchemaCustomization binds
        // customizationStereotypeInstance S and schemaStereotypeInstance T for elem, and
        // CustomizationEndpointTypes(S, A, B) supplies the stereotype pair. The negative calls
        // then work on these bound values and reject the candidate if
        // IsSchemaCustomizationUndirected(T), AssociationBidirectional(elem) or
        // CheckDirectedAssociationEndPointTypes(elem, S) has any match. If S yields two pairs, say
        // (A, B) and (C, D), the same association gives two matches.
        bodies.add(body);
      }
      return bodies;
    }
  }
}
