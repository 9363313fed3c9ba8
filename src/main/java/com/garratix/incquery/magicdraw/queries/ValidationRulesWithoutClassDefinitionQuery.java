package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification for a pattern over Constraints. A Constraint matches when one of its applied
 * stereotype instances is classified by a Class whose name passes isActiveValRule, and that
 * instance has no ValidationRuleInstanceWithSlot match. Use instance() to get the singleton.
 */
@SuppressWarnings("all")
public final class ValidationRulesWithoutClassDefinitionQuery extends BaseGeneratedEMFQuerySpecification<ValidationRulesWithoutClassDefinitionQuery.Matcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.ValidationRulesWithoutClassDefinition pattern,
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
    /**
     * null means the parameter is unbound, which makes the match partial.
     */
    private Constraint fActiveValRule;
    
    /**
     * Shared by all matches. It must list names in the same order as toArray and the query
     * parameters.
     */
    private static List<String> parameterNames = makeImmutableList("activeValRule");
    
    private Match(final Constraint pActiveValRule) {
      this.fActiveValRule = pActiveValRule;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("activeValRule".equals(parameterName)) return this.fActiveValRule;
      return null;
    }
    
    public Constraint getActiveValRule() {
      return this.fActiveValRule;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Only Mutable instances accept changes. Immutable matches returned by the matcher reject
      // them.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("activeValRule".equals(parameterName) ) {
        // A value that is not a Constraint or null throws ClassCastException.
        this.fActiveValRule = (Constraint) newValue;
        return true;
      }
      // An unknown parameter name is ignored and reported with false instead of throwing.
      return false;
    }
    
    public void setActiveValRule(final Constraint pActiveValRule) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fActiveValRule = pActiveValRule;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.ValidationRulesWithoutClassDefinition";
    }
    
    @Override
    public List<String> parameterNames() {
      return ValidationRulesWithoutClassDefinitionQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fActiveValRule};
    }
    
    @Override
    public ValidationRulesWithoutClassDefinitionQuery.Match toImmutable() {
      // Mutable matches are copied into an Immutable one. Immutable matches are already safe to
      // share and return themselves.
      return isMutable() ? newMatch(fActiveValRule) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"activeValRule\"=" + prettyPrintValue(fActiveValRule));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hash uses only the parameter value, consistent with equals. Mutability plays no part, so a
      // Mutable and an Immutable match with the same value are equal.
      return Objects.hash(fActiveValRule);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if ((obj == null)) {
        return false;
      }
      if (obj instanceof ValidationRulesWithoutClassDefinitionQuery.Match) {
        ValidationRulesWithoutClassDefinitionQuery.Match other = (ValidationRulesWithoutClassDefinitionQuery.Match) obj;
        return Objects.equals(fActiveValRule, other.fActiveValRule);
      } else {
        // Other match types are equal when they share this specification and hold the same
        // parameter values in the same order.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(this.specification(), otherSig.specification()) && Arrays.deepEquals(this.toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ValidationRulesWithoutClassDefinitionQuery specification() {
      return ValidationRulesWithoutClassDefinitionQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static ValidationRulesWithoutClassDefinitionQuery.Match newEmptyMatch() {
      // Both parameters start unbound. Fill them with set or setActiveValRule before using the
      // match as matcher input.
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static ValidationRulesWithoutClassDefinitionQuery.Match newMutableMatch(final Constraint pActiveValRule) {
      return new Mutable(pActiveValRule);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static ValidationRulesWithoutClassDefinitionQuery.Match newMatch(final Constraint pActiveValRule) {
      return new Immutable(pActiveValRule);
    }
    
    private static final class Mutable extends ValidationRulesWithoutClassDefinitionQuery.Match {
      Mutable(final Constraint pActiveValRule) {
        super(pActiveValRule);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ValidationRulesWithoutClassDefinitionQuery.Match {
      Immutable(final Constraint pActiveValRule) {
        super(pActiveValRule);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.ValidationRulesWithoutClassDefinition pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(EMFScope)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:
   * <code><pre>
   * pattern ValidationRulesWithoutClassDefinition(activeValRule : Constraint) {
   * 	Constraint.appliedStereotypeInstance(activeValRule, queryDefStereotypeInstance);
   * 	InstanceSpecification.classifier(queryDefStereotypeInstance, querydefStereotype) ;
   * 	Class.name(querydefStereotype, stereotypeName);	
   * 	check (isActiveValRule(stereotypeName));
   * 	neg find ValidationRuleInstanceWithSlot(queryDefStereotypeInstance, _);
   * }
   * </pre></code>
   * 
   * @see Match
   * @see ValidationRulesWithoutClassDefinitionQuery
   * 
   */
  public static class Matcher extends BaseMatcher<ValidationRulesWithoutClassDefinitionQuery.Match> {
    /**
     * Index of activeValRule in match tuples and arrays. It must agree with the order of the
     * parameters list in ActiveValRuleQuery.
     */
    private static final int POSITION_ACTIVEVALRULE = 0;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ValidationRulesWithoutClassDefinitionQuery.Matcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ValidationRulesWithoutClassDefinitionQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher already registered for this specification in the engine. Only when none
      // exists is one created and registered through getMatcher.
      if (matcher == null) {
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * The matcher made here is not attached to any engine.
     */
    public static ValidationRulesWithoutClassDefinitionQuery.Matcher create() {
      return new Matcher();
    }
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<ValidationRulesWithoutClassDefinitionQuery.Match> getAllMatches(final Constraint pActiveValRule) {
      // A null argument acts as a wildcard and returns every match.
      return rawGetAllMatches(new Object[]{pActiveValRule});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public ValidationRulesWithoutClassDefinitionQuery.Match getOneArbitraryMatch(final Constraint pActiveValRule) {
      return rawGetOneArbitraryMatch(new Object[]{pActiveValRule});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Constraint pActiveValRule) {
      return rawHasMatch(new Object[]{pActiveValRule});
    }
    
    /**
     * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Constraint pActiveValRule) {
      return rawCountMatches(new Object[]{pActiveValRule});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Constraint pActiveValRule, final IMatchProcessor<? super ValidationRulesWithoutClassDefinitionQuery.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pActiveValRule}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pActiveValRule the fixed value of pattern parameter activeValRule, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ValidationRulesWithoutClassDefinitionQuery.Match newMatch(final Constraint pActiveValRule) {
      return ValidationRulesWithoutClassDefinitionQuery.Match.newMatch(pActiveValRule);
    }
    
    /**
     * Retrieve the set of values that occur in matches for activeValRule.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Constraint> rawAccumulateAllValuesOfactiveValRule(final Object[] parameters) {
      Set<Constraint> results = new HashSet<Constraint>();
      // Values are gathered into a set, so a Constraint appearing in several matches is reported
      // once.
      rawAccumulateAllValues(POSITION_ACTIVEVALRULE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for activeValRule.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Constraint> getAllValuesOfactiveValRule() {
      // emptyArray() leaves every parameter unbound, so values from all matches are collected.
      return rawAccumulateAllValuesOfactiveValRule(emptyArray());
    }
    
    @Override
    protected ValidationRulesWithoutClassDefinitionQuery.Match tupleToMatch(final Tuple t) {
      try {
          // A mistyped tuple element is logged and yields null instead of propagating the
          // ClassCastException.
          return ValidationRulesWithoutClassDefinitionQuery.Match.newMatch((Constraint) t.get(POSITION_ACTIVEVALRULE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ValidationRulesWithoutClassDefinitionQuery.Match arrayToMatch(final Object[] match) {
      try {
          // The same logging-and-null rule applies to array input. A null element becomes an
          // unbound parameter, not an error.
          return ValidationRulesWithoutClassDefinitionQuery.Match.newMatch((Constraint) match[POSITION_ACTIVEVALRULE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ValidationRulesWithoutClassDefinitionQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          return ValidationRulesWithoutClassDefinitionQuery.Match.newMutableMatch((Constraint) match[POSITION_ACTIVEVALRULE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ValidationRulesWithoutClassDefinitionQuery.Matcher> querySpecification() {
      return ValidationRulesWithoutClassDefinitionQuery.instance();
    }
  }
  
  private ValidationRulesWithoutClassDefinitionQuery() {
    // Ties this specification to the single ActiveValRuleQuery instance, which holds the pattern
    // body. The holder pattern ensures both are created once.
    super(ActiveValRuleQuery.instance);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ValidationRulesWithoutClassDefinitionQuery instance() {
    // InstanceHolder is initialized lazily and only once by the JVM on first access, so the
    // singleton is built on demand. processInitializerError turns a failed static initialization
    // into an exception the caller can handle.
    try{
        return ValidationRulesWithoutClassDefinitionQuery.InstanceHolder.queryInstance;
    } catch(ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected ValidationRulesWithoutClassDefinitionQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    return ValidationRulesWithoutClassDefinitionQuery.Matcher.on(engine);
  }
  
  @Override
  public ValidationRulesWithoutClassDefinitionQuery.Matcher instantiate() {
    return ValidationRulesWithoutClassDefinitionQuery.Matcher.create();
  }
  
  @Override
  public ValidationRulesWithoutClassDefinitionQuery.Match newEmptyMatch() {
    return ValidationRulesWithoutClassDefinitionQuery.Match.newEmptyMatch();
  }
  
  @Override
  public ValidationRulesWithoutClassDefinitionQuery.Match newMatch(final Object... parameters) {
    // parameters must hold at least one element, and element 0 must be a Constraint or null. An
    // empty array throws ArrayIndexOutOfBoundsException and another type throws
    // ClassCastException.
    return ValidationRulesWithoutClassDefinitionQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint) parameters[0]);
  }
  
  private static class InstanceHolder {
    private static final ValidationRulesWithoutClassDefinitionQuery queryInstance = new ValidationRulesWithoutClassDefinitionQuery();
    
    /**
     * Statically initializes query instance, and provides access to InitializerError.
     * 
     */
    public static Object getActiveValRule() {
      queryInstance.ensureInitializedInternal();;
      return null;
    }
    
    /**
     * This static field forces ensureInitializedInternal() to run while InstanceHolder is being
     * initialized. A failure there surfaces as ExceptionInInitializerError on the first read of
     * queryInstance, which instance() catches.
     */
    private static final Object initializer = getActiveValRule();
  }
  
  private static class ActiveValRuleQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created once during class initialization and passed to the outer specification's
     * constructor.
     */
    private static final ActiveValRuleQuery instance = new ActiveValRuleQuery();
    
    /**
     * INOUT lets callers either bind activeValRule or leave it null to enumerate all matches.
     */
    private final PParameter activeValRuleParameter = new PParameter("activeValRule", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0","Constraint")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(activeValRuleParameter);
    
    private ActiveValRuleQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.ValidationRulesWithoutClassDefinition";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("activeValRule");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps body insertion order. This pattern has exactly one body.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_activeValRule = body.getOrCreateVariableByName("activeValRule");
        PVariable var_queryDefStereotypeInstance = body.getOrCreateVariableByName("queryDefStereotypeInstance");
        PVariable var_querydefStereotype = body.getOrCreateVariableByName("querydefStereotype");
        PVariable var_stereotypeName = body.getOrCreateVariableByName("stereotypeName");
        // Stands for the "_" in the negative call, so the negation holds only when no
        // ValidationRuleInstanceWithSlot match exists for the instance with any value in that
        // position.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_activeValRule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_activeValRule, activeValRuleParameter)
        ));
        // 	Constraint.appliedStereotypeInstance(activeValRule, queryDefStereotypeInstance)
        new TypeConstraint(body, Tuples.flatTupleOf(var_activeValRule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
        // The path expression is compiled into a fresh virtual variable. It is typed through the
        // feature, which is declared on Element, and then equated to the named variable, so the
        // named variable gets both type constraints.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_activeValRule, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new Equality(body, var__virtual_0_, var_queryDefStereotypeInstance);
        new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	InstanceSpecification.classifier(queryDefStereotypeInstance, querydefStereotype)
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var__virtual_1_, var_querydefStereotype);
        // The classifier value is first typed as any Classifier, then narrowed to Class because
        // the pattern navigates Class.name. Instances classified by a non-Class classifier never
        // match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydefStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // 	Class.name(querydefStereotype, stereotypeName)
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // name is declared on NamedElement, so the feature literal is looked up there even though
        // the pattern writes Class.name.
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydefStereotype, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_2_, var_stereotypeName);
        // 	check (isActiveValRule(stereotypeName))
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
        
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern ValidationRulesWithoutClassDefinition";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
             return Arrays.asList("stereotypeName");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            // Evaluated only after stereotypeName is bound by the name feature above. Passing null
            // as the output variable makes this a check, so the returned Boolean filters matches
            // instead of binding a value.
            String stereotypeName = (String) provider.getValue("stereotypeName");
            return ValidationRulesWithoutClassDefinitionQuery.isActiveValRule(stereotypeName);
          }
        }, null);
        // 	neg find ValidationRuleInstanceWithSlot(queryDefStereotypeInstance, _)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance, var__0_), ValidationRuleInstanceWithSlotQuerySpecification.instance().getInternalQueryRepresentation());
        // The negative call refers to ValidationRuleInstanceWithSlotQuerySpecification, so that
        // specification is initialized when this body is built.
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  private static boolean isActiveValRule(final String name) {
    // Matches by substring, not equality, so any stereotype name that merely contains
    // CustomQueryDefinitionProfile.ACTIVE_VAL_RULE counts as an active validation rule. A null
    // name throws NullPointerException here.
    return name.contains(CustomQueryDefinitionProfile.ACTIVE_VAL_RULE);
  }
}
