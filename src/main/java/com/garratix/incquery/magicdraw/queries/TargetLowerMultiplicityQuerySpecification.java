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
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate TargetLowerMultiplicityMatcher in a type-safe way.
 * 
 * @see TargetLowerMultiplicityMatcher
 * @see TargetLowerMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class TargetLowerMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<TargetLowerMultiplicityQuerySpecification.TargetLowerMultiplicityMatcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.targetLowerMultiplicity pattern,
   * to be used in conjunction with TargetLowerMultiplicityMatcher.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see TargetLowerMultiplicityMatcher
   * 
   */
  public static abstract class TargetLowerMultiplicityMatch extends BasePatternMatch {
    /**
     * Null means unbound when the match is used as matcher input.
     */
    private InstanceSpecification fSchemaStereotypeInstance;
    
    private LiteralUnlimitedNatural fTargetLower;
    
    /**
     * The order must agree with toArray and the POSITION constants.
     */
    private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "targetLower");
    
    /**
     * Private, so only the Mutable and Immutable subclasses below can be created, always through
     * the static factories.
     */
    private TargetLowerMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
      this.fTargetLower = pTargetLower;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
      if ("targetLower".equals(parameterName)) return this.fTargetLower;
      // An unknown name yields null, the same value an unbound parameter returns.
      return null;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    public LiteralUnlimitedNatural getTargetLower() {
      return this.fTargetLower;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, including to the same value.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("schemaStereotypeInstance".equals(parameterName) ) {
          this.fSchemaStereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      if ("targetLower".equals(parameterName) ) {
          this.fTargetLower = (LiteralUnlimitedNatural) newValue;
          return true;
      }
      // An unknown parameter name leaves the match unchanged and reports false.
      return false;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    public void setTargetLower(final LiteralUnlimitedNatural pTargetLower) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetLower = pTargetLower;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.targetLowerMultiplicity";
    }
    
    @Override
    public List<String> parameterNames() {
      return TargetLowerMultiplicityMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSchemaStereotypeInstance, fTargetLower};
    }
    
    @Override
    public TargetLowerMultiplicityMatch toImmutable() {
      // An already immutable match is returned as is, and a mutable one is copied. Later changes
      // to the mutable source do not reach the copy.
      return isMutable() ? newMatch(fSchemaStereotypeInstance, fTargetLower) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
      
      result.append("\"targetLower\"=" + prettyPrintValue(fTargetLower));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      return Objects.hash(fSchemaStereotypeInstance, fTargetLower);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutable and Immutable instances are both TargetLowerMultiplicityMatch, so they compare
      // equal when their fields are equal. A mutable match changed after being put into a
      // hash-based collection no longer hashes to its bucket.
      if ((obj instanceof TargetLowerMultiplicityMatch)) {
        if (!Objects.equals(fSchemaStereotypeInstance, ((TargetLowerMultiplicityMatch)obj).fSchemaStereotypeInstance)) {
          return false;
        }
        if (!Objects.equals(fTargetLower, ((TargetLowerMultiplicityMatch)obj).fTargetLower)) {
          return false;
        }
        return true;
      } else {
        if (!(obj instanceof IPatternMatch)) { // foreign match of the same pattern is also ok
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        // A foreign match counts as equal only if it belongs to the same query specification and
        // its values are equal position by position.
        if (!Objects.equals(specification(), otherSig.specification()))
            return false;
        return Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public TargetLowerMultiplicityQuerySpecification specification() {
      return TargetLowerMultiplicityQuerySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     *
     * @return the empty match.
     */
    public static TargetLowerMultiplicityMatch newEmptyMatch() {
      // Both fields null means no parameter is bound, so as input this matches everything.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     *
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static TargetLowerMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      return new Mutable(pSchemaStereotypeInstance, pTargetLower);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static TargetLowerMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      // Use this for matches handed out as results, since set calls on it throw.
      return new Immutable(pSchemaStereotypeInstance, pTargetLower);
    }
    
    private static final class Mutable extends TargetLowerMultiplicityMatch {
      Mutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
        super(pSchemaStereotypeInstance, pTargetLower);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends TargetLowerMultiplicityMatch {
      Immutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
        super(pSchemaStereotypeInstance, pTargetLower);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.targetLowerMultiplicity pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches()},
   * e.g. in conjunction with {@link TargetLowerMultiplicityMatch}.
   * 
   * <p>Matches of the pattern will be represented as {@link TargetLowerMultiplicityMatch}.
   * 
   * @see TargetLowerMultiplicityMatch
   * 
   */
  public static class TargetLowerMultiplicityMatcher extends BaseMatcher<TargetLowerMultiplicityMatch> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static TargetLowerMultiplicityMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      TargetLowerMultiplicityMatcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when this engine has no matcher for the query yet. Only
      // then is one created and registered, so repeated calls share one matcher.
      if (matcher == null) {
        matcher = (TargetLowerMultiplicityMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher that is not registered in any engine.
     * 
     */
    public static TargetLowerMultiplicityMatcher create() {
      // Unlike on(engine), the result is registered with no engine.
      return new TargetLowerMultiplicityMatcher();
    }
    
    /**
     * These indices address both tuples from the engine and arrays from toArray. They must follow
     * the exported parameter order.
     */
    private static final int POSITION_SCHEMASTEREOTYPEINSTANCE = 0;
    
    private static final int POSITION_TARGETLOWER = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(TargetLowerMultiplicityMatcher.class);
    
    private TargetLowerMultiplicityMatcher() {
      // Private, so matchers come only from on(engine) or create().
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @return matches represented as a TargetLowerMultiplicityMatch object.
     */
    public Collection<TargetLowerMultiplicityMatch> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pTargetLower});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @return a match represented as a TargetLowerMultiplicityMatch object, or null if no match is found.
     */
    public TargetLowerMultiplicityMatch getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      return rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetLower});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pTargetLower});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @return the number of pattern matches found.
     */
    public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pTargetLower});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower,
        final IMatchProcessor<? super TargetLowerMultiplicityMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetLower}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetLower the fixed value of pattern parameter targetLower, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public TargetLowerMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetLower) {
      return TargetLowerMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pTargetLower);
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(
        final Object[] parameters) {
      // A set, so a value occurring in several matches is returned once.
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_SCHEMASTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final TargetLowerMultiplicityMatch partialMatch) {
      // toArray gives the values in parameter order, and its null entries act as unbound.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final LiteralUnlimitedNatural pTargetLower) {
      // Null at position 0 leaves schemaStereotypeInstance unbound while fixing targetLower.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{null, pTargetLower});
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOftargetLower(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_TARGETLOWER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetLower() {
      return rawAccumulateAllValuesOftargetLower(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetLower(final TargetLowerMultiplicityMatch partialMatch) {
      return rawAccumulateAllValuesOftargetLower(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetLower.
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetLower(final InstanceSpecification pSchemaStereotypeInstance) {
      // Null at position 1 leaves targetLower unbound while fixing schemaStereotypeInstance.
      return rawAccumulateAllValuesOftargetLower(new Object[]{pSchemaStereotypeInstance, null});
    }
    
    @Override
    protected TargetLowerMultiplicityMatch tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple is logged and turned into null rather than an exception, so
          // callers of this method can receive null.
          return TargetLowerMultiplicityMatch.newMatch((InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE), (LiteralUnlimitedNatural) t.get(POSITION_TARGETLOWER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected TargetLowerMultiplicityMatch arrayToMatch(final Object[] match) {
      try {
          return TargetLowerMultiplicityMatch.newMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_TARGETLOWER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected TargetLowerMultiplicityMatch arrayToMatchMutable(final Object[] match) {
      try {
          return TargetLowerMultiplicityMatch.newMutableMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_TARGETLOWER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<TargetLowerMultiplicityMatcher> querySpecification() {
      return TargetLowerMultiplicityQuerySpecification.instance();
    }
  }
  
  /**
   * Private, so the only instance is the one held by InstanceHolder.
   */
  private TargetLowerMultiplicityQuerySpecification() {
    super(GeneratedPatternQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static TargetLowerMultiplicityQuerySpecification instance() {
    // Any failure while building the holder surfaces here as ExceptionInInitializerError on first
    // access and is rethrown in the form processInitializerError returns. Once class
    // initialization has failed, later accesses throw NoClassDefFoundError instead.
    try{
        return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static TargetLowerMultiplicityQuerySpecification getInstance() { return instance(); }
  
  @Override
  protected TargetLowerMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    // Delegating to on() reuses a matcher the engine already holds instead of building a second
    // one.
    return TargetLowerMultiplicityMatcher.on(engine);
  }
  
  @Override
  public TargetLowerMultiplicityMatcher instantiate() {
    return TargetLowerMultiplicityMatcher.create();
  }
  
  @Override
  public TargetLowerMultiplicityMatch newEmptyMatch() {
    return TargetLowerMultiplicityMatch.newEmptyMatch();
  }
  
  @Override
  public TargetLowerMultiplicityMatch newMatch(final Object... parameters) {
    // The array must hold at least two elements of the right types. Otherwise
    // ArrayIndexOutOfBoundsException or ClassCastException escapes, since, unlike arrayToMatch,
    // nothing here catches it.
    return TargetLowerMultiplicityMatch.newMatch((InstanceSpecification) parameters[0], (LiteralUnlimitedNatural) parameters[1]);
  }
  
  /**
   * Tells whether the name of a slot's defining feature refers to the target lower multiplicity.
   */
  private static boolean checkLowerId(final String lowerID) {
    // The match is by substring and is case-sensitive, so a feature named
    // "targetLowerMultiplicity2" passes while "TargetLowerMultiplicity" does not. A null argument
    // throws NullPointerException.
    return lowerID.contains("targetLowerMultiplicity");
  }
  
  /**
   * Inner class allowing the singleton instance of {@link TargetLowerMultiplicityQuerySpecification} to be created 
   * 	<b>not</b> at the class load time of the outer class, 
   * 	but rather at the first call to {@link TargetLowerMultiplicityQuerySpecification#instance()}.
   * 
   */
  private static class InstanceHolder {
    private static final TargetLowerMultiplicityQuerySpecification INSTANCE = new TargetLowerMultiplicityQuerySpecification();
    
    /**
     * Statically evaluated value returning null, but ensuring that the
     * 		query specification is initialized.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
    	INSTANCE.ensureInitializedInternal();
    	return null;
    }
  }
  
  private static class GeneratedPatternQuery extends BaseGeneratedEMFPQuery {
    private final static TargetLowerMultiplicityQuerySpecification.GeneratedPatternQuery INSTANCE = new GeneratedPatternQuery();
    
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetLower = new PParameter("targetLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This list fixes the parameter order of the query and must match getParameterNames.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_schemaStereotypeInstance, parameter_targetLower);
    
    private GeneratedPatternQuery() {
      // PUBLIC visibility lets this query be matched directly, not only called from other
      // patterns.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.targetLowerMultiplicity";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names in the same order as the parameters field.
      return Arrays.asList("schemaStereotypeInstance","targetLower");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order. This query has a single body, so a match
      // needs every constraint in it to hold.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
      PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      // targetLowerSlot and lowerID are not exported. Matches are sets over the two parameters
      // only, so two qualifying slots that lead to the same pair give a single match.
      PVariable var_targetLower = body.getOrCreateVariableByName("targetLower");
      PVariable var_targetLowerSlot = body.getOrCreateVariableByName("targetLowerSlot");
      PVariable var_lowerID = body.getOrCreateVariableByName("lowerID");
      // Type constraints on both exported variables keep the body from binding either parameter to
      // an element of another class.
      new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      // Export order must stay schemaStereotypeInstance then targetLower. It has to agree with the
      // parameters list, POSITION_SCHEMASTEREOTYPEINSTANCE = 0, POSITION_TARGETLOWER = 1, toArray
      // and parameterNames.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance),
         new ExportedParameter(body, var_targetLower, parameter_targetLower)
      ));
      
      
      // 	InstanceSpecification(schemaStereotypeInstance)
      new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      // 	InstanceSpecification.slot(schemaStereotypeInstance, targetLowerSlot)
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      // Each slot of the instance gives a separate candidate row.
      new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      // The virtual variable stands for the navigated end of the slot feature. This equality names
      // it targetLowerSlot so the later constraints can refer to it.
      new Equality(body, var__virtual_0_, var_targetLowerSlot);
      // 	Slot(targetLowerSlot)
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetLowerSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      // 	Slot.definingFeature.name(targetLowerSlot, lowerID)
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      // A slot without a defining feature, or whose feature has no name, produces no lowerID and
      // so no match.
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetLowerSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
      PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
      // Restricts the name to the String data type. This is the value checkLowerId receives.
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
      new Equality(body, var__virtual_2_, var_lowerID);
      // 	check(checkLowerId(lowerID))
      new ExpressionEvaluation(body, new IExpressionEvaluator() {
      	
      	@Override
      	public String getShortDescription() {
      		return "Expression evaluation from pattern targetLowerMultiplicity";
      	}
      	
      	@Override
      	public Iterable<String> getInputParameterNames() {
      		return Arrays.asList("lowerID");
      	}
      	
      	@Override
      	public Object evaluateExpression(IValueProvider provider) throws Exception {
      		// The String cast matches the data type constraint on the name, so a non-String value
      		// here would raise ClassCastException.
      		String lowerID = (String) provider.getValue("lowerID");
      		return checkLowerId(lowerID);
      	}
      }, null);
      // 	Slot(targetLowerSlot)
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetLowerSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      // 	Slot.value(targetLowerSlot, targetLower)
      PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      // Slot.value may hold several values, so one slot can yield several matches. Only values
      // that are LiteralUnlimitedNatural survive the parameter type constraint; other
      // ValueSpecification kinds give no match.
      new TypeConstraint(body, Tuples.flatTupleOf(var_targetLowerSlot, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
      new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
      // Ties the slot value to the exported targetLower parameter, so each qualifying value
      // becomes one match.
      new Equality(body, var__virtual_3_, var_targetLower);
      
      bodies.add(body);
      }
      return bodies;
    }
  }
  
}
