package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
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
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate ValidationRuleConstraintQuery.Matcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class ValidationRuleConstraintQuery extends BaseGeneratedEMFQuerySpecification<ValidationRuleConstraintQuery.Matcher> {
  private ValidationRuleConstraintQuery() {
    super(GeneratedQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ValidationRuleConstraintQuery getInstance() {
    // The first call triggers InstanceHolder's class initialisation. If that fails, the JVM wraps
    // the cause in ExceptionInInitializerError, which is handed to processInitializerError here.
    // Later calls after such a failure get NoClassDefFoundError instead, which is not caught.
    try{
    	return InstanceHolder.query;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected ValidationRuleConstraintQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    return Matcher.on(engine);
  }
  
  /**
   * @return an initialized matcher
   * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
   * 
   */
  @Override
  public ValidationRuleConstraintQuery.Matcher instantiate() {
    return Matcher.create();
  }
  
  @Override
  public ValidationRuleConstraintQuery.Match newEmptyMatch() {
    return Match.newEmptyMatch();
  }
  
  @Override
  public ValidationRuleConstraintQuery.Match newMatch(final Object... parameters) {
    // The parameters are read by position: index 0 must be a Constraint and index 1 a String. A
    // wrong type throws ClassCastException, and fewer than two elements throws
    // ArrayIndexOutOfBoundsException. The result is immutable.
    return Match.newMatch(((Constraint) parameters[0]), ((String) parameters[1]));
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ValidationRuleConstraintQuery} to be created  
   * 	<b>not</b> at the initialization of class the outer class {@link ValidationRuleConstraintQuery}, 
   * 	but rather at the first call to {@link ValidationRuleConstraintQuery#getInstance()}.
   * 
   */
  private static class InstanceHolder {
    private static final ValidationRuleConstraintQuery query = new ValidationRuleConstraintQuery();
    
    /**
     * Static initializer ensuring the {@link ValidationRuleConstraintQuery} is fully initialized before 
     * 	any call to {@link ValidationRuleConstraintQuery#getInstance()} is made.
     *     
     */
    public static Object initialize() {
      // This runs once, inside InstanceHolder's class initialisation, so getInstance never hands
      // out a specification whose bodies are not yet set up.
      query.ensureInitializedInternal();
      return null;
    }
    
    /**
     * This must stay below the query field. Static fields initialise in textual order, so moving
     * it up would make initialize() see query as null.
     */
    private static final Object staticInitialize = initialize();
  }
  
  private static class GeneratedQuery extends BaseGeneratedEMFPQuery {
    private static final ValidationRuleConstraintQuery.GeneratedQuery INSTANCE = new GeneratedQuery();
    
    /**
     * Both parameters are INOUT, so a caller may bind either one, both or neither.
     */
    private final PParameter ruleParameter = new PParameter("rule", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")), PParameterDirection.INOUT);
    
    private final PParameter classnameParameter = new PParameter("classname", "java.lang.String", new JavaTransitiveInstancesKey(String.class), PParameterDirection.INOUT);
    
    /**
     * This order fixes tuple positions: rule at 0 and classname at 1. getParameterNames,
     * Match.parameterNames, Match.toArray, newMatch and the POSITION_ constants all assume the
     * same order.
     */
    private final List<PParameter> parameters = Arrays.asList(ruleParameter, classnameParameter);
    
    private GeneratedQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getValidationRuleConstraint";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names and their order must stay identical to the parameters list.
      return Arrays.asList("rule","classname");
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
        PVariable var_rule = body.getOrCreateVariableByName("rule");
        PVariable var_classname = body.getOrCreateVariableByName("classname");
        // These two variables are local to the body and never appear in a match. Only rule and
        // classname are exported at 151.
        PVariable var_ruleStereotypeInstance = body.getOrCreateVariableByName("ruleStereotypeInstance");
        PVariable var_ruleStereotype = body.getOrCreateVariableByName("ruleStereotype");
        new TypeConstraint(body, Tuples.flatTupleOf(var_rule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
        // This only filters classname to String values; it does not enumerate them. Values for
        // classname come from the Equality with the rule's name at 179.
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_classname), new JavaTransitiveInstancesKey(String.class));
        // The exported parameters must follow the same order as the parameters list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_rule, ruleParameter),
           new ExportedParameter(body, var_classname, classnameParameter)
        ));
        // 	Constraint.appliedStereotypeInstance.classifier == ruleStereotype
        new TypeConstraint(body, Tuples.flatTupleOf(var_rule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
        // This holds each value of the rule's appliedStereotypeInstance feature. The Equality at
        // 160 binds it to ruleStereotypeInstance, so a rule with several stereotype instances is
        // tried against each one.
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_rule, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new Equality(body, var_virtual_0_, var_ruleStereotypeInstance);
        new TypeConstraint(body, Tuples.flatTupleOf(var_ruleStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // In UML, an InstanceSpecification's classifier feature is multi-valued. The rule
        // qualifies if any of its classifiers passes the checks that follow.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ruleStereotypeInstance, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var_virtual_1_, var_ruleStereotype);
        // 	Stereotype.name == "validationRule"
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // This is compared with the stereotype's name at 173 by plain equality, so the text must
        // match exactly, including case.
        new ConstantValue(body, var_virtual_2_, "validationRule");
        // This narrows the classifier from 164 to a Stereotype. Other classifiers named
        // validationRule do not match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ruleStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_ruleStereotype, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_3_, var_virtual_2_);
        // 	Constraint.name == classname
        new TypeConstraint(body, Tuples.flatTupleOf(var_rule), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Constraint")));
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_rule, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // This is the only place classname is bound, so classname is always the Constraint's own
        // name value.
        new Equality(body, var_virtual_4_, var_classname);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.getValidationRuleConstraint pattern, 
   * to be used in conjunction with  {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * 	Each instance is a (possibly partial) substitution of pattern parameters, 
   * 	usable to represent a match of the pattern in the result of a query, 
   * 	or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private Constraint fRule;
    
    private String fClassname;
    
    /**
     * This is one shared list for all matches, in the same order as toArray.
     */
    private static List<String> parameterNames = makeImmutableList("rule", "classname");
    
    private Match(final Constraint pRule, final String pClassname) {
      this.fRule = pRule;
      this.fClassname = pClassname;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name returns null, the same value as an unassigned parameter.
      if ("rule".equals(parameterName)) return this.fRule;
      if ("classname".equals(parameterName)) return this.fClassname;
      return null;
    }
    
    public Constraint getRule() {
      return this.fRule;
    }
    
    public String getClassname() {
      return this.fClassname;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, even for unknown names. On a mutable match, an
      // unknown name returns false and changes nothing. A value of the wrong type throws
      // ClassCastException.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("rule".equals(parameterName) ) {
          this.fRule = (Constraint) newValue;
          return true;
      }
      if ("classname".equals(parameterName) ) {
          this.fClassname = (String) newValue;
          return true;
      }
      return false;
    }
    
    public void setRule(final Constraint pRule) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fRule = pRule;
    }
    
    public void setClassname(final String pClassname) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fClassname = pClassname;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getValidationRuleConstraint";
    }
    
    @Override
    public List<String> parameterNames() {
      return ValidationRuleConstraintQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fRule, fClassname};
    }
    
    @Override
    public ValidationRuleConstraintQuery.Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned as is.
      return isMutable() ? newMatch(fRule, fClassname) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"rule\"=" + prettyPrintValue(fRule) + ", ");
      
      result.append("\"classname\"=" + prettyPrintValue(fClassname)
      );
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // This gives the same value as Arrays.hashCode(toArray()), so it stays consistent with the
      // IPatternMatch branch of equals. A Mutable match changes its hash when a field changes, so
      // it must not be altered while stored in a hash-based collection.
      return Objects.hash(fRule, fClassname);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;}
      // Mutable and Immutable both pass this test, so matches of either kind with equal values are
      // equal.
      if ((obj instanceof ValidationRuleConstraintQuery.Match)) {
        ValidationRuleConstraintQuery.Match other = (ValidationRuleConstraintQuery.Match) obj;
        return Objects.equals(fRule, other.fRule) && Objects.equals(fClassname, other.fClassname);
      } else if ((obj instanceof IPatternMatch)) {
      	IPatternMatch otherSig  = (IPatternMatch) obj;
        // A match of another class is equal only if it belongs to the same specification and holds
        // equal values in the same positions.
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      } else {
        return false;}
    }
    
    @Override
    public ValidationRuleConstraintQuery specification() {
      // Every match reports the singleton specification, which is what the IPatternMatch branch of
      // equals compares against.
      return ValidationRuleConstraintQuery.getInstance();
      }
    
    /**
     * @return an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     */
    public static ValidationRuleConstraintQuery.Match newEmptyMatch() {
      // Both fields start as null, meaning unbound. Used unchanged as matcher input, this match
      // places no restriction.
      return new Mutable(null, null);
      }
    
    /**
     * @return a mutable match object with the given parameter values.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     */
    public static ValidationRuleConstraintQuery.Match newMutableMatch(final Constraint pRule, final String pClassname) {
      return new Mutable(pRule, pClassname);
      }
    
    /**
     * @return a new (partial) match object with the given parameter values.
     * 
     */
    public static ValidationRuleConstraintQuery.Match newMatch(final Constraint pRule, final String pClassname) {
      return new Immutable(pRule, pClassname);
      }
    
    private static final class Mutable extends ValidationRuleConstraintQuery.Match {
      Mutable(final Constraint pRule, final String pClassname) {
        super(pRule, pClassname);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ValidationRuleConstraintQuery.Match {
      Immutable(final Constraint pRule, final String pClassname) {
        super(pRule, pClassname);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.getValidationRuleConstraint pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches()}, {@link #getOneArbitraryMatch()}, {@link #hasMatch()}, {@link #getAllValuesOfrule(Match)} and {@link #getAllValuesOfclassname(Match)}.
   * 
   * @see Match
   * @see ValidationRuleConstraintQuery
   * 
   */
  public static class Matcher extends BaseMatcher<ValidationRuleConstraintQuery.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ValidationRuleConstraintQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // The existing matcher is reused. The cast relies on the engine building it through this
      // specification's instantiate methods, which always return a Matcher.
      if (matcher == null) {
        matcher = (Matcher) engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    public static ValidationRuleConstraintQuery.Matcher findOrCreate(final ViatraQueryEngine engine) { return on(engine); }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static ValidationRuleConstraintQuery.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These positions must agree with the order of the parameters list and of Match.toArray.
     */
    private static final int POSITION_RULE = 0;
    
    private static final int POSITION_CLASSNAME = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * @return Match all matches of the pattern when evaluated. Can be resource intensive.
     * 
     */
    public Collection<ValidationRuleConstraintQuery.Match> getAllMatches(final Constraint pRule, final String pClassname) {
      // A null argument leaves that parameter unbound. Passing null for both returns every match.
      return rawGetAllMatches(new Object[]{pRule, pClassname});
    }
    
    /**
     * @return an arbitrarily chosen match of the pattern when evaluated, or null if the pattern has no matches. Can be resource intensive.
     * 
     */
    public ValidationRuleConstraintQuery.Match getOneArbitraryMatch(final Constraint pRule, final String pClassname) {
      return rawGetOneArbitraryMatch(new Object[]{pRule, pClassname});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters has at least one match.
     * 
     * @param pRule the fixed value of pattern parameter rule, or null if not bound.
     * @param pClassname the fixed value of pattern parameter classname, or null if not bound.
     * @return true if the input is specified and has at least one match, false if the input is specified and has no matches.
     * 
     */
    public boolean hasMatch(final Constraint pRule, final String pClassname) {
      // With both arguments null, this tells whether any Constraint at all carries a
      // validationRule stereotype.
      return rawHasMatch(new Object[]{pRule, pClassname});
    }
    
    /**
     * Returns the number of all matches of the pattern when evaluated.
     * @return the number of pattern matches found in the IncQuery runtime, 0 if none has been found
     * 
     */
    public int countMatches(final Constraint pRule, final String pClassname) {
      return rawCountMatches(new Object[]{pRule, pClassname});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern when evaluated.
     * Can be used e.g. to execute a recursive query or the like.
     * @param processor the action that will process the selected match.
     * @param pRule the fixed value of pattern parameter rule, or null if not bound.
     * @param pClassname the fixed value of pattern parameter classname, or null if not bound.
     * @return true if the pattern has at least one match, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Constraint pRule, final String pClassname, final IMatchProcessor<? super ValidationRuleConstraintQuery.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pRule, pClassname}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pRule the fixed value of pattern parameter rule, or null if not bound.
     * @param pClassname the fixed value of pattern parameter classname, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ValidationRuleConstraintQuery.Match newMatch(final Constraint pRule, final String pClassname) {
      return ValidationRuleConstraintQuery.Match.newMatch(pRule, pClassname);
    }
    
    /**
     * Retrieve the set of values that occur in matches for rule.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Constraint> rawAccumulateAllValuesOfrule(final Object[] parameters) {
      // A Set collapses repeated values. For example, two matches with the same rule but different
      // names add that rule once.
      Set<Constraint> results = new HashSet<Constraint>();
      rawAccumulateAllValues(POSITION_RULE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for rule.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Constraint> getAllValuesOfrule() {
      return rawAccumulateAllValuesOfrule(emptyArray());
    }
    
    /**
     * @return the Set of all non-null values occurring for rule in one or more matches;  empty if non-existent
     * 
     */
    public Set<Constraint> getAllValuesOfrule(final ValidationRuleConstraintQuery.Match partialMatch) {
      // partialMatch must not be null, because its toArray supplies the bindings.
      return rawAccumulateAllValuesOfrule(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all non-null values occurring for rule in one or more matches;  empty if non-existent
     * 
     */
    public Set<Constraint> getAllValuesOfrule(final String pClassname) {
      // The rule is left unbound, so this collects every matching Constraint whose name equals
      // pClassname. A null pClassname collects all rules.
      return rawAccumulateAllValuesOfrule(new Object[]{null, pClassname});
    }
    
    /**
     * Retrieve the set of values that occur in matches for classname.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<String> rawAccumulateAllValuesOfclassname(final Object[] parameters) {
      Set<String> results = new HashSet<String>();
      rawAccumulateAllValues(POSITION_CLASSNAME, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for classname.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<String> getAllValuesOfclassname() {
      return rawAccumulateAllValuesOfclassname(emptyArray());
    }
    
    /**
     * @return the Set of all non-null values occurring for classname in one or more matches;  empty if non-existent
     * 
     */
    public Set<String> getAllValuesOfclassname(final ValidationRuleConstraintQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfclassname(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all non-null values occurring for classname in one or more matches;  empty if non-existent
     * 
     */
    public Set<String> getAllValuesOfclassname(final Constraint pRule) {
      // The classname is left unbound, so this returns the names of pRule when it matches. A null
      // pRule gives the names of all matching rules.
      return rawAccumulateAllValuesOfclassname(new Object[]{pRule, null});
    }
    
    @Override
    protected ValidationRuleConstraintQuery.Match tupleToMatch(final Tuple t) {
      try {
          // A mistyped tuple is logged and turned into null rather than an exception, so callers
          // of this conversion may receive null.
          return ValidationRuleConstraintQuery.Match.newMatch((Constraint) t.get(POSITION_RULE), (String) t.get(POSITION_CLASSNAME));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ValidationRuleConstraintQuery.Match arrayToMatch(final Object[] match) {
      try {
          // The array must hold at least two elements in parameter order. A shorter array throws
          // ArrayIndexOutOfBoundsException, which is not caught here.
          return ValidationRuleConstraintQuery.Match.newMatch((Constraint) match[POSITION_RULE], (String) match[POSITION_CLASSNAME]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ValidationRuleConstraintQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          // This behaves like arrayToMatch, except the match it returns can be changed.
          return ValidationRuleConstraintQuery.Match.newMutableMatch((Constraint) match[POSITION_RULE], (String) match[POSITION_CLASSNAME]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ValidationRuleConstraintQuery.Matcher> querySpecification() {
      return ValidationRuleConstraintQuery.getInstance();
    }
  }
}
