package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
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
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.PatternMatchCounter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification of the com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarning pattern.
 * 
 * <p>Matches of the pattern will be represented as {@link Match}.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class MultipleCustomizationWarningQuery extends BaseGeneratedEMFQuerySpecification<MultipleCustomizationWarningQuery.Matcher> {
  private MultipleCustomizationWarningQuery() {
    super(MultipleCustomizationWarningQuery.MultipleCustomizationWarningPattern.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static MultipleCustomizationWarningQuery getInstance() {
    // The first access loads InstanceHolder. A failure during that initialization surfaces as
    // ExceptionInInitializerError, which processInitializerError turns into the exception thrown
    // here.
    try{
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected MultipleCustomizationWarningQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    return MultipleCustomizationWarningQuery.Matcher.on(engine);
  }
  
  @Override
  public MultipleCustomizationWarningQuery.Matcher instantiate() {
    return MultipleCustomizationWarningQuery.Matcher.create();
  }
  
  @Override
  public MultipleCustomizationWarningQuery.Match newEmptyMatch() {
    return MultipleCustomizationWarningQuery.Match.newEmptyMatch();
  }
  
  @Override
  public MultipleCustomizationWarningQuery.Match newMatch(final Object... parameters) {
    // Expects at least two elements, in the order st, customization. A shorter array throws
    // ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException. The
    // returned match is immutable.
    return MultipleCustomizationWarningQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link MultipleCustomizationWarningQuery} to be created 
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link MultipleCustomizationWarningQuery#getInstance()}.
   * 
   * <p> The initialization is guaranteed by the JVM class loading mechanisms.
   * 
   */
  private static class InstanceHolder {
    /**
     * Static fields initialize in textual order, so INSTANCE is assigned before STATIC_INITIALIZER
     * runs. If the two were swapped, ensureInitialized would see a null INSTANCE.
     */
    private static final MultipleCustomizationWarningQuery INSTANCE = new MultipleCustomizationWarningQuery();
    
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
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarning pattern,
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
    private Stereotype fSt;
    
    private Class fCustomization;
    
    private static List<String> parameterNames = makeImmutableList("st", "customization");
    
    private Match(final Stereotype pSt, final Class pCustomization) {
      this.fSt = pSt;
      this.fCustomization = pCustomization;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name also returns null, which looks the same as an unbound parameter.
      if ("st".equals(parameterName)) return this.fSt;
      if ("customization".equals(parameterName)) return this.fCustomization;
      return null;
    }
    
    public Stereotype getSt() {
      return this.fSt;
    }
    
    public Class getCustomization() {
      return this.fCustomization;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Only mutable matches accept changes. A value of the wrong type throws ClassCastException,
      // and an unknown name leaves the match unchanged and returns false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("st".equals(parameterName) ) {
        this.fSt = (Stereotype) newValue;
        return true;
      }
      if ("customization".equals(parameterName) ) {
        this.fCustomization = (Class) newValue;
        return true;
      }
      return false;
    }
    
    public void setSt(final Stereotype pSt) {
      // Setters on an immutable match always throw.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSt = pSt;
    }
    
    public void setCustomization(final Class pCustomization) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomization = pCustomization;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarning";
    }
    
    @Override
    public List<String> parameterNames() {
      return MultipleCustomizationWarningQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSt, fCustomization};
    }
    
    @Override
    public MultipleCustomizationWarningQuery.Match toImmutable() {
      // Mutable matches are copied into a new immutable one, so later setter calls do not affect
      // the copy. Immutable matches are returned as they are.
      return isMutable() ? newMatch(fSt, fCustomization) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"st\"=" + prettyPrintValue(fSt) + ", ");
      result.append("\"customization\"=" + prettyPrintValue(fCustomization));
      return result.toString();
    }
    
    /**
     * The hash comes from the current field values. A mutable match that is changed after being
     * put into a hash-based collection can no longer be found there.
     */
    @Override
    public int hashCode() {
      return Objects.hash(fSt, fCustomization);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Any Match belongs to this specification, so only the field values are compared. A mutable
      // and an immutable match with equal values are equal.
      if ((obj instanceof MultipleCustomizationWarningQuery.Match)) {
        MultipleCustomizationWarningQuery.Match other = (MultipleCustomizationWarningQuery.Match) obj;
        return Objects.equals(fSt, other.fSt) && Objects.equals(fCustomization, other.fCustomization);
      }
      // Matches of other classes are equal only if they share this specification and hold equal
      // values at every position.
      if (!(obj instanceof IPatternMatch)) {
        return false;
      }
      IPatternMatch otherSig = (IPatternMatch) obj;
      return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    
    @Override
    public MultipleCustomizationWarningQuery specification() {
      return MultipleCustomizationWarningQuery.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static MultipleCustomizationWarningQuery.Match newEmptyMatch() {
      // Both fields start as null, meaning unbound. Filling them through the setters narrows later
      // matcher queries.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static MultipleCustomizationWarningQuery.Match newMutableMatch(final Stereotype pSt, final Class pCustomization) {
      return new Mutable(pSt, pCustomization);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MultipleCustomizationWarningQuery.Match newMatch(final Stereotype pSt, final Class pCustomization) {
      // Setters on the returned match throw UnsupportedOperationException.
      return new Immutable(pSt, pCustomization);
    }
    
    private static final class Mutable extends MultipleCustomizationWarningQuery.Match {
      Mutable(final Stereotype pSt, final Class pCustomization) {
        super(pSt, pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends MultipleCustomizationWarningQuery.Match {
      Immutable(final Stereotype pSt, final Class pCustomization) {
        super(pSt, pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarning pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given engine via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * 
   */
  public static class Matcher extends BaseMatcher<MultipleCustomizationWarningQuery.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static MultipleCustomizationWarningQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    public static MultipleCustomizationWarningQuery.Matcher create() {
      return new Matcher();
    }
    
    private static final int POSITION_ST = 0;
    
    private static final int POSITION_CUSTOMIZATION = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<MultipleCustomizationWarningQuery.Match> getAllMatches(final Stereotype pSt, final Class pCustomization) {
      // A null argument leaves that parameter unbound. Passing null for both returns every match.
      return rawGetAllMatches(new Object[]{pSt, pCustomization});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public MultipleCustomizationWarningQuery.Match getOneArbitraryMatch(final Stereotype pSt, final Class pCustomization) {
      return rawGetOneArbitraryMatch(new Object[]{pSt, pCustomization});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Stereotype pSt, final Class pCustomization) {
      return rawHasMatch(new Object[]{pSt, pCustomization});
    }
    
    /**
     * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Stereotype pSt, final Class pCustomization) {
      return rawCountMatches(new Object[]{pSt, pCustomization});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Stereotype pSt, final Class pCustomization, final IMatchProcessor<? super MultipleCustomizationWarningQuery.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSt, pCustomization}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pSt the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public MultipleCustomizationWarningQuery.Match newMatch(final Stereotype pSt, final Class pCustomization) {
      return MultipleCustomizationWarningQuery.Match.newMatch(pSt, pCustomization);
    }
    
    /**
     * Retrieve the set of values that occur in matches for st.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfst(final Object[] parameters) {
      // A set is used, so a stereotype that occurs in several matches is reported once.
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_ST, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for st.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfst() {
      return rawAccumulateAllValuesOfst(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for st.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfst(final MultipleCustomizationWarningQuery.Match partialMatch) {
      // Only the positions bound in partialMatch restrict the result. A null partialMatch throws
      // NullPointerException.
      return rawAccumulateAllValuesOfst(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for st.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfst(final Class pCustomization) {
      // The null in position 0 leaves st unbound. The result holds every st that appears together
      // with pCustomization.
      return rawAccumulateAllValuesOfst(new Object[]{null, pCustomization});
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfcustomization(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATION, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfcustomization() {
      return rawAccumulateAllValuesOfcustomization(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfcustomization(final MultipleCustomizationWarningQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfcustomization(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfcustomization(final Stereotype pSt) {
      // The null in position 1 leaves customization unbound.
      return rawAccumulateAllValuesOfcustomization(new Object[]{pSt, null});
    }
    
    @Override
    protected MultipleCustomizationWarningQuery.Match tupleToMatch(final Tuple t) {
      // A tuple holding values of the wrong types is logged and turned into null, not an
      // exception. Callers must be ready for null.
      try {
          return MultipleCustomizationWarningQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) t.get(POSITION_ST), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_CUSTOMIZATION));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MultipleCustomizationWarningQuery.Match arrayToMatch(final Object[] match) {
      try {
          return MultipleCustomizationWarningQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_ST], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MultipleCustomizationWarningQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, except the result can be changed through its setters.
          return MultipleCustomizationWarningQuery.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_ST], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<MultipleCustomizationWarningQuery.Matcher> querySpecification() {
      return MultipleCustomizationWarningQuery.getInstance();
    }
  }
  
  private static class MultipleCustomizationWarningPattern extends BaseGeneratedEMFPQuery {
    private static final MultipleCustomizationWarningQuery.MultipleCustomizationWarningPattern INSTANCE = new MultipleCustomizationWarningQuery.MultipleCustomizationWarningPattern();
    
    /**
     * Both parameters are INOUT, so either one can be bound or left free when querying. The type
     * key also covers instances of subclasses.
     */
    private final PParameter parameter_st = new PParameter("st", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_customization = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This list order defines the parameter positions: st is 0 and customization is 1. It must
     * agree with getParameterNames, Match.parameterNames and the POSITION_ constants.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_st,parameter_customization);
    
    private MultipleCustomizationWarningPattern() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarning";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Names and order must match parameterNames in Match and the exported parameters in the
      // body.
      return Arrays.asList("st","customization");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_st = body.getOrCreateVariableByName("st");
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_n = body.getOrCreateVariableByName("n");
        PVariable var__0 = body.getOrCreateVariableByName("_<0>");
        PVariable var__1 = body.getOrCreateVariableByName("_<1>");
        PVariable var__2 = body.getOrCreateVariableByName("_<2>");
        PVariable var__3 = body.getOrCreateVariableByName("_<3>");
        PVariable var__4 = body.getOrCreateVariableByName("_<4>");
        // These type constraints limit st to Stereotype instances and customization to Class
        // instances, subclasses included.
        new TypeConstraint(body, Tuples.flatTupleOf(var_st), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // This order must follow the parameters list and POSITION_ST (0) / POSITION_CUSTOMIZATION
        // (1). Every tuple and array conversion in Matcher relies on it.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_st, parameter_st), 
           new ExportedParameter(body, var_customization, parameter_customization)
        ));
        // n is the number of customizations of the stereotype
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Counts the matches of StereotypeCustomizationQuerySpecification that have this st in the
        // first position, with the other two positions left free. Each distinct match tuple counts
        // once. So a stereotype whose customizations fill three tuples gets n = 3, whatever the
        // second positions hold.
        new PatternMatchCounter(body, Tuples.flatTupleOf(var_st, var__0, var__1), StereotypeCustomizationQuerySpecification.instance().getInternalQueryRepresentation(), var__virtual_0_);
        // Ties the count to the named variable n so that the expression below can read it under
        // the name "n".
        new Equality(body, var_n, var__virtual_0_);
        // With a null output variable, the expression's Boolean result is used as a filter on the
        // match, not bound to a variable. A stereotype passes only when n is at least 2. For
        // example, n = 2 keeps it, while n = 1 or n = 0 drops it.
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
            
            @Override
            public String getShortDescription() {
            	return "Expression evaluation from pattern MultipleCustomizationWarning";
            }
            
            @Override
            public Iterable<String> getInputParameterNames() {
               return Arrays.asList("n");
            }
            
            @Override
            public Object evaluateExpression(IValueProvider provider) throws Exception {
               // The count arrives boxed. isGreaterThanOne unboxes it, so a null here would throw
               // NullPointerException instead of failing the check.
               Integer n = (Integer) provider.getValue("n");
               return MultipleCustomizationWarningQuery.isGreaterThanOne(n);
            }
        }, null);
        // Drops st entirely whenever ClassifierInAuxResourceQuerySpecification matches it. All
        // constraints in this body must hold together for a match to exist.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_st), ClassifierInAuxResourceQuerySpecification.instance().getInternalQueryRepresentation());
        // Produces one result per customization of st. The third position (_<2>) is not exported,
        // so tuples that differ only there collapse into a single (st, customization) match.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_customization, var__2), StereotypeCustomizationQuerySpecification.instance().getInternalQueryRepresentation());
        // The last two positions are free, so any single StereotypeCustomizationWithSchemaQuery
        // match for st removes every match for that st.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_st, var__3, var__4), StereotypeCustomizationWithSchemaQuery.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Returns true only for values of 2 or more. For example, 3 gives true and 1 gives false. A null
   * n throws NullPointerException on unboxing.
   */
  private static boolean isGreaterThanOne(final Integer n) {
    return ((n).intValue() > 1);
  }
}
