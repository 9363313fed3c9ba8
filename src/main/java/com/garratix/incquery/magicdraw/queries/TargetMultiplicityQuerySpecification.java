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
 * Query specification of the pattern <i>getSchemaCustomizationTargetMultiplicityData</i>.
 * 
 */
@SuppressWarnings("all")
public final class TargetMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<TargetMultiplicityQuerySpecification.Matcher> {
  private TargetMultiplicityQuerySpecification() {
    // Every instance of this specification wraps the single shared PatternDefinition.
    super(PatternDefinition.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of pattern <i>getSchemaCustomizationTargetMultiplicityData</i>.
   * 
   */
  public static TargetMultiplicityQuerySpecification getInstance() {
    // The first call here triggers initialization of LazyHolder. A failure during that
    // initialization surfaces as ExceptionInInitializerError.
    try{
    	return LazyHolder.INSTANCE;
    	} catch (ExceptionInInitializerError err) {
    	// The error is converted by processInitializerError, and whatever it returns is thrown in
    	// its place.
    	throw processInitializerError(err);
    	}
  }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    // Goes through on(), so an engine reuses its existing matcher for this specification.
    return Matcher.on(engine);
  }
  
  @Override
  public Matcher instantiate() {
    return Matcher.create();
  }
  
  @Override
  public Match newEmptyMatch() {
    return Match.createEmpty();
  }
  
  @Override
  public Match newMatch(final Object... parameters) {
    // The parameters are read by position. Fewer than three entries throw
    // ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException.
    return Match.newImmutableMatch(((InstanceSpecification) parameters[0]), ((LiteralUnlimitedNatural) parameters[1]), ((LiteralUnlimitedNatural) parameters[2]));
  }
  
  /**
   * The holder class is initialized by the JVM on first access, and only once. This gives a
   * thread-safe lazy singleton without locking.
   */
  private static class LazyHolder {
    private final static TargetMultiplicityQuerySpecification INSTANCE = new TargetMultiplicityQuerySpecification();
    
    /**
     * Static fields are initialized in textual order, so INSTANCE already exists when this runs.
     * Placing this field above INSTANCE would call ensureInitializedInternal on null.
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs the internal initialization of the singleton right after it is created.
     * 
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      // The return value only exists so the call can sit in a static field initializer. It is
      // never read.
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.getSchemaCustomizationTargetMultiplicityData pattern,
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
    private InstanceSpecification fSchemaStereotypeInstance;
    
    private LiteralUnlimitedNatural fTargetLower;
    
    private LiteralUnlimitedNatural fTargetUpper;
    
    /**
     * This is one shared immutable list for all matches. Its order matches toArray and the pattern
     * parameters.
     */
    private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "targetLower", "targetUpper");
    
    private Match(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
      this.fTargetLower = pTargetLower;
      this.fTargetUpper = pTargetUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name returns null, which cannot be told apart from an unassigned
      // parameter.
      if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
      if ("targetLower".equals(parameterName)) return this.fTargetLower;
      if ("targetUpper".equals(parameterName)) return this.fTargetUpper;
      return null;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    public LiteralUnlimitedNatural getTargetLower() {
      return this.fTargetLower;
    }
    
    public LiteralUnlimitedNatural getTargetUpper() {
      return this.fTargetUpper;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, including changes to unknown names.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("schemaStereotypeInstance".equals(parameterName) ) {
          // The cast runs before the assignment, so a value of the wrong type throws and leaves
          // the field unchanged.
          this.fSchemaStereotypeInstance = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) newValue;
          return true;
      }
      if ("targetLower".equals(parameterName) ) {
          this.fTargetLower = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      if ("targetUpper".equals(parameterName) ) {
          this.fTargetUpper = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      // An unknown name changes nothing and is reported as false instead of throwing.
      return false;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      // All typed setters share the same mutability check as set.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    public void setTargetLower(final LiteralUnlimitedNatural pTargetLower) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetLower = pTargetLower;
    }
    
    public void setTargetUpper(final LiteralUnlimitedNatural pTargetUpper) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetUpper = pTargetUpper;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getSchemaCustomizationTargetMultiplicityData";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSchemaStereotypeInstance, fTargetLower, fTargetUpper};
    }
    
    @Override
    public Match toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later changes to it do
      // not affect the copy.
      return isMutable() ? newImmutableMatch(fSchemaStereotypeInstance, fTargetLower, fTargetUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
      result.append("\"targetLower\"=" + prettyPrintValue(fTargetLower) + ", ");
      result.append("\"targetUpper\"=" + prettyPrintValue(fTargetUpper));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash is computed from the current field values. A mutable match changed after being
      // put into a hash-based collection can no longer be found there.
      return Objects.hash(fSchemaStereotypeInstance, fTargetLower, fTargetUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Any two Match objects with equal fields are equal, whether they are mutable or immutable.
      if ((obj instanceof Match)) {
        Match other = (Match) obj;
        return Objects.equals(fSchemaStereotypeInstance, other.fSchemaStereotypeInstance) && Objects.equals(fTargetLower, other.fTargetLower) && Objects.equals(fTargetUpper, other.fTargetUpper);
      } else {
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        // Other IPatternMatch implementations are equal only when they belong to the same query
        // specification and their value arrays are deeply equal in order.
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public TargetMultiplicityQuerySpecification specification() {
      return TargetMultiplicityQuerySpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static Match createEmpty() {
      // A match with all fields null leaves every parameter unbound. Used as matcher input, it
      // constrains nothing.
      return new MutableMatch(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static Match newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      return new MutableMatch(pSchemaStereotypeInstance, pTargetLower, pTargetUpper);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #createEmpty()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newImmutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      return new ImmutableMatch(pSchemaStereotypeInstance, pTargetLower, pTargetUpper);
    }
    
    private static final class MutableMatch extends Match {
      MutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
        super(pSchemaStereotypeInstance, pTargetLower, pTargetUpper);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMatch extends Match {
      ImmutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
        super(pSchemaStereotypeInstance, pTargetLower, pTargetUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.getSchemaCustomizationTargetMultiplicityData pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(QueryScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see TargetMultiplicityQuerySpecification
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initializer-less matcher on the given engine
     * 
     */
    public static Matcher create() {
      // The matcher is not registered with any engine, unlike one obtained through on().
      return new Matcher();
    }
    
    /**
     * Indices for the parameters of the pattern.
     * 
     */
    private final static int POSITION_SCHEMASTEREOTYPEINSTANCE = 0;
    
    private final static int POSITION_TARGETLOWER = 1;
    
    private final static int POSITION_TARGETUPPER = 2;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Initializes the matcher for the pattern.
     * Called by {@link #create()}.
     * 
     */
    private Matcher() {
      super(TargetMultiplicityQuerySpecification.getInstance());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * Neither determinism nor randomness of ordering is guaranteed.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      // A null argument leaves that parameter unbound. Passing three nulls returns every match.
      return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pTargetLower, pTargetUpper});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      return rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetLower, pTargetUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      // True when at least one match agrees with all non-null arguments. Unbound parameters may
      // take any value.
      return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pTargetLower, pTargetUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pTargetLower, pTargetUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper, final IMatchProcessor<? super Match> processor) {
      // The processor runs at most once. It does not run when no match agrees with the arguments.
      return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetLower, pTargetUpper}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#createEmpty()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      return Match.newImmutableMatch(pSchemaStereotypeInstance, pTargetLower, pTargetUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
      // A set keeps each instance only once, even when it occurs in several matches with different
      // bounds.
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
      return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final Match partialMatch) {
      // Every field of the partial match is used as a binding, including schemaStereotypeInstance
      // itself. If that field is set, the result holds at most that value.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final LiteralUnlimitedNatural pTargetLower, final LiteralUnlimitedNatural pTargetUpper) {
      // The accumulated position is passed as null so that it stays free and can collect values.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{ 
      null, 
      pTargetLower, 
      pTargetUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOftargetLower(final Object[] parameters) {
      // A set keeps each lower value only once, even when it is paired with several upper values.
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_TARGETLOWER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetLower() {
      return rawAccumulateAllValuesOftargetLower(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetLower(final Match partialMatch) {
      // A targetLower already set in the partial match limits the result to that value.
      return rawAccumulateAllValuesOftargetLower(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetLower(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      // targetLower is left null so that its values are collected rather than fixed.
      return rawAccumulateAllValuesOftargetLower(new Object[]{ 
      pSchemaStereotypeInstance, 
      null, 
      pTargetUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOftargetUpper(final Object[] parameters) {
      // A set keeps each upper value only once, even when it is paired with several lower values.
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_TARGETUPPER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper() {
      return rawAccumulateAllValuesOftargetUpper(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper(final Match partialMatch) {
      // A targetUpper already set in the partial match limits the result to that value.
      return rawAccumulateAllValuesOftargetUpper(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      // targetUpper is left null so that its values are collected rather than fixed.
      return rawAccumulateAllValuesOftargetUpper(new Object[]{ 
      pSchemaStereotypeInstance, 
      pTargetLower, 
      null});
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      // A wrongly typed element is logged and turned into a null match instead of an exception.
      // Callers must expect null.
      try {
          return Match.newImmutableMatch((InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) t.get(POSITION_TARGETLOWER), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) t.get(POSITION_TARGETUPPER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      // Same conversion as tupleToMatch but from an array. Badly typed input yields null, not an
      // exception.
      try {
          return Match.newImmutableMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_TARGETLOWER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_TARGETUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      // The mutable variant is for matches that callers will change afterwards. Badly typed input
      // still yields null.
      try {
          return Match.newMutableMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_TARGETLOWER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_TARGETUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<Matcher> querySpecification() {
      // Returns the same singleton as getInstance, so every matcher created here refers to one
      // specification object.
      return TargetMultiplicityQuerySpecification.getInstance();
    }
  }
  
  private static class PatternDefinition extends BaseGeneratedEMFPQuery {
    private final static TargetMultiplicityQuerySpecification.PatternDefinition INSTANCE = new PatternDefinition();
    
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetLower = new PParameter("targetLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetUpper = new PParameter("targetUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This order (instance, lower, upper) is shared with Match.parameterNames, Match.toArray,
     * newMatch, and the POSITION_ constants. Reordering one of them without the others mismatches
     * values and types.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_schemaStereotypeInstance, parameter_targetLower, parameter_targetUpper);
    
    private PatternDefinition() {
      // PUBLIC visibility lets the pattern be used directly, not only called from other patterns.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getSchemaCustomizationTargetMultiplicityData";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names must equal the PParameter names above, in the same order.
      return Arrays.asList("schemaStereotypeInstance","targetLower","targetUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order. This pattern has a single body, so its
      // matches are the matches of that body alone.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      PBody body = new PBody(this);
      PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      PVariable var_targetLower = body.getOrCreateVariableByName("targetLower");
      PVariable var_targetUpper = body.getOrCreateVariableByName("targetUpper");
      // These type constraints repeat the parameter types inside the body. Subtypes are accepted
      // because the keys are transitive-instance keys.
      new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      // The exported parameters must stay in the same order as the parameters list. Tuples
      // produced by this body are read back by position through the POSITION_ constants.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance),
         new ExportedParameter(body, var_targetLower, parameter_targetLower),
         new ExportedParameter(body, var_targetUpper, parameter_targetUpper)
      ));
      // Only combinations where the same schemaStereotypeInstance is found by both this call and
      // the next one are matches. An instance with a lower value but no upper value yields no
      // match at all.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_targetLower), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
      // Because both calls share schemaStereotypeInstance, every lower value is paired with every
      // upper value of that instance. For example, two lower values and one upper value give two
      // matches.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_targetUpper), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
      bodies.add(body);
      }
      return bodies;
    }
  }
}
