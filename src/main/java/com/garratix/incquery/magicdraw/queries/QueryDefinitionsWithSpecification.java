package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification matching classes whose applied stereotype instance is classified by a
 * classifier named "QueryDefinition", together with the value of the stereotype instance slot
 * whose defining feature name contains "patternDefinition".
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class QueryDefinitionsWithSpecification extends BaseGeneratedEMFQuerySpecification<QueryDefinitionsWithSpecification.Matcher> {
  private QueryDefinitionsWithSpecification() {
    // Every specification instance wraps the single SpecificationQuery.
    super(SpecificationQuery.INSTANCE);
  }
  
  /**
   * @return an initialized Specification.
   */
  public static QueryDefinitionsWithSpecification getInstance() {
    // The holder class is loaded only on first access, so the specification is built lazily and at
    // most once. A failure while building it surfaces here as ExceptionInInitializerError, but
    // only on the first call. Later calls get NoClassDefFoundError from the JVM, which this catch
    // does not handle.
    try{
    	return InstanceHolder.queryInstance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static QueryDefinitionsWithSpecification instance() { return getInstance(); }
  
  protected Matcher getOrCreateMatcher(final ViatraQueryEngine engine) {
    return Matcher.getOrCreate(engine);
  }
  
  /**
   * Creates a new {@link Matcher} instance.
   */
  public Matcher createMatcher() {
    return Matcher.newMatcher();
  }
  
  /**
   * @return a new empty, mutable {@link Match}.
   */
  public Match emptyMatch() {
    return Match.createEmpty();
  }
  
  /**
   * @return an immutable {@link IPatternMatch} instance of the {@link QueryDefinitionsWithSpecification pattern},
   * initialized from the given elements.
   */
  public Match createMatch(final Object... elements) {
    // The elements are read by position, so at least two are required. A wrong type throws
    // ClassCastException here, unlike the matcher's conversions, which log the error and return
    // null.
    return Match.createImmutable((Class) elements[0], (LiteralString) elements[1]);
  }
  
  private static class SpecificationQuery extends BaseGeneratedEMFPQuery {
    /**
     * The outer constructor takes this instance, so it has to exist before queryInstance is
     * created in InstanceHolder.
     */
    private static final QueryDefinitionsWithSpecification.SpecificationQuery INSTANCE = new QueryDefinitionsWithSpecification.SpecificationQuery();
    
    private final PParameter querydefParameter = new PParameter("querydef", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter defValueParameter = new PParameter("defValue", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")), PParameterDirection.INOUT);
    
    /**
     * The order here (querydef, then defValue) must agree with getParameterNames, the symbolic
     * parameters, the POSITION_* constants, Match.toArray and Match.parameterNames. All of these
     * index matches by position.
     */
    private final List<PParameter> parameters = Arrays.asList(querydefParameter,defValueParameter);
    
    private SpecificationQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.QueryDefinitionsWithSpecification";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("querydef","defValue");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps bodies in insertion order. This pattern adds exactly one body.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_querydef = body.getOrCreateVariableByName("querydef");
      	PVariable var_defValue = body.getOrCreateVariableByName("defValue");
      	PVariable var_queryDefStereotypeInstance = body.getOrCreateVariableByName("queryDefStereotypeInstance");
      	PVariable var_querydefStereotype = body.getOrCreateVariableByName("querydefStereotype");
      	PVariable var_defStringSlot = body.getOrCreateVariableByName("defStringSlot");
      	PVariable var_defStringID = body.getOrCreateVariableByName("defStringID");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_querydef), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// defValue is constrained to LiteralString here, while the slot value below is only typed
      	// ValueSpecification. Slot values of any other ValueSpecification kind therefore never
      	// produce a match.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_defValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralString")));
      	// The exported parameters follow the same positional order as the parameters list.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      	   new ExportedParameter(body, var_querydef, querydefParameter),
      	   new ExportedParameter(body, var_defValue, defValueParameter)
      	));
      	// 	Class.appliedStereotypeInstance(querydef, queryDefStereotypeInstance)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_querydef), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      	// Each value of appliedStereotypeInstance yields its own tuple, and the slot and value
      	// steps below branch the same way. For example, one class whose qualifying slot holds two
      	// LiteralString values gives two matches, so countMatches(thatClass, null) returns 2.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_querydef, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// The virtual variable only carries the feature value. This equality ties it to the named
      	// variable that the following steps join on.
      	new Equality(body, var_virtual_0_, var_queryDefStereotypeInstance);
      	// 	InstanceSpecification.classifier(queryDefStereotypeInstance, querydefStereotype)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	new Equality(body, var_virtual_1_, var_querydefStereotype);
      	// 	Class.name(querydefStereotype, "QueryDefinition")
      	PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      	// The stereotype name must equal this constant exactly. The type constraint below also
      	// requires the classifier to be a Class, so a classifier that is not a Class never matches
      	// even if it has this name.
      	new ConstantValue(body, var_virtual_2_, "QueryDefinition");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_querydefStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_querydefStereotype, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
      	new Equality(body, var_virtual_3_, var_virtual_2_);
      	// 	InstanceSpecification.slot(queryDefStereotypeInstance, defStringSlot)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      	new Equality(body, var_virtual_4_, var_defStringSlot);
      	// 	the name of the slot's defining feature (defStringID) must contain "patternDefinition"
      	new TypeConstraint(body, Tuples.flatTupleOf(var_defStringSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      	PVariable var_virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
      	// definingFeature links the slot to the stereotype property whose name is tested below.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_defStringSlot, var_virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
      	PVariable var_virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_5_, var_virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_6_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
      	new Equality(body, var_virtual_6_, var_defStringID);
      	// The output variable is null, so this evaluation acts as a filter: a tuple survives only
      	// when the evaluator returns true for its defStringID.
      	new ExpressionEvaluation(body, new IExpressionEvaluator() {
      	   
      	   @Override
      	   public String getShortDescription() {
      	      return "Expression evaluation from pattern QueryDefinitionsWithSpecification";
      	   }
      	   
      	   @Override
      	   public Iterable<String> getInputParameterNames() {
      	      // This name must equal the variable name "defStringID" created in this body, since
      	      // the provider looks the value up by that name.
      	      return Arrays.asList("defStringID");
      	   }
      	   
      	   
      	    @Override
      	    public Object evaluateExpression(IValueProvider provider) throws Exception {
      	        String defStringID = (String) provider.getValue("defStringID");
      	        return isPatternDefinition(defStringID);
      	    }
      	}, null);
      	// 	Slot.value(defStringSlot, defValue)
      	new TypeConstraint(body, Tuples.flatTupleOf(var_defStringSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      	PVariable var_virtual_7_ = body.getOrCreateVariableByName(".virtual{7}");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_defStringSlot, var_virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
      	// Each value of a multi-valued slot is enumerated separately and then narrowed to
      	// LiteralString by the defValue type constraint.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
      	new Equality(body, var_virtual_7_, var_defValue);
      	bodies.add(body);
      }
      return bodies;
    }
  }
  
  private static class InstanceHolder {
    private static final QueryDefinitionsWithSpecification queryInstance = new QueryDefinitionsWithSpecification();
    
    /**
     * This must stay declared after queryInstance, because static initializers run in textual
     * order. Swapped, ensureInitialized would call into a null queryInstance, and the holder class
     * would fail to load.
     */
    private static final Object initValue = /* Static block equivalent. */ensureInitialized();
    
    public static Object ensureInitialized() { queryInstance.ensureInitializedInternal(); return null; }
  }
  
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * This index and POSITION_DEFVALUE must match the parameter order declared in
     * SpecificationQuery.
     */
    private static final int POSITION_QUERYDEF = 0;
    
    private static final int POSITION_DEFVALUE = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * Returns the matcher already registered in the given engine, or obtains a new one from it.
     */
    public static Matcher getOrCreate(final ViatraQueryEngine engine) {
      // An already registered matcher is reused, so repeated calls on one engine share a single
      // matcher instance.
      Matcher matcher = engine.<Matcher>getExistingMatcher(getSpecification());
      if (matcher == null) {
        matcher = engine.<Matcher>getMatcher(getSpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher instance.
     */
    public static Matcher newMatcher() {
      return new Matcher();
    }
    
    private Matcher() {
      super(getSpecification());
    }
    
    /**
     * Returns all matches of the pattern.
     *
     * @param querydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param defValue the fixed value of pattern parameter defValue, or null if not bound.
     */
    public Collection<Match> getAllMatches(final Class querydef, final LiteralString defValue) {
      // The arguments are passed positionally. A null entry leaves that parameter unbound, so
      // (null, null) returns every match.
      return rawGetAllMatches(new Object[]{querydef, defValue});
    }
    
    /**
     * Returns an arbitrary match of the pattern.
     *
     * @param querydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param defValue the fixed value of pattern parameter defValue, or null if not bound.
     */
    public Match getOneMatch(final Class querydef, final LiteralString defValue) {
      return rawGetOneArbitraryMatch(new Object[]{querydef, defValue});
    }
    
    /**
     * Checks whether the pattern has a match.
     *
     * @param querydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param defValue the fixed value of pattern parameter defValue, or null if not bound.
     */
    public boolean hasMatch(final Class querydef, final LiteralString defValue) {
      return rawHasMatch(new Object[]{querydef, defValue});
    }
    
    /**
     * Returns the number of all matches of the pattern.
     *
     * @param querydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param defValue the fixed value of pattern parameter defValue, or null if not bound.
     */
    public int countMatches(final Class querydef, final LiteralString defValue) {
      return rawCountMatches(new Object[]{querydef, defValue});
    }
    
    /**
     * Executes the given processor on an arbitrary match of the pattern.
     *
     * @param querydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param defValue the fixed value of pattern parameter defValue, or null if not bound.
     * @return true if the input processor was applied for an arbitrary match
     */
    public boolean forOneMatch(final Class querydef, final LiteralString defValue, final IMatchProcessor<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{querydef, defValue}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param querydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param defValue the fixed value of pattern parameter defValue, or null if not bound.
     * @return the (partial) match object.
     *
     */
    public Match newMatch(final Class querydef, final LiteralString defValue) {
      return Match.createImmutable(querydef, defValue);
    }
    
    /**
     * Retrieve the set of values that occur in matches for querydef.
     * @return the Set of all values or empty set if there are no matches
     */
    protected Set<Class> collectQuerydefs(final Object[] parameters) {
      // The set removes duplicates: a class that appears in several matches is reported once.
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_QUERYDEF, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for querydef.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Class> allQuerydefs() {
      // emptyArray leaves both parameters unbound, so this collects querydef values over all
      // matches.
      return collectQuerydefs(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for querydef.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Class> querydefsOf(final Match partialMatch) {
      return collectQuerydefs(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for querydef.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<Class> querydefsWithValue(final LiteralString pDefValue) {
      // Binding only defValue restricts the result to classes having that value.
      return collectQuerydefs(new Object[]{null, pDefValue});
    }
    
    /**
     * Retrieve the set of values that occur in matches for defValue.
     * @return the Set of all values or empty set if there are no matches
     */
    protected Set<LiteralString> collectDefValues(final Object[] parameters) {
      Set<LiteralString> results = new HashSet<LiteralString>();
      rawAccumulateAllValues(POSITION_DEFVALUE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for defValue.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<LiteralString> allDefValues() {
      return collectDefValues(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for defValue.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<LiteralString> defValuesOf(final Match partialMatch) {
      return collectDefValues(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for defValue.
     * @return the Set of all values or empty set if there are no matches
     */
    public Set<LiteralString> defValuesFor(final Class pQuerydef) {
      // Binding only querydef returns every defValue found for that class.
      return collectDefValues(new Object[]{pQuerydef, null});
    }
    
    /**
     * A mistyped tuple is logged and turned into null rather than thrown, so callers of
     * tupleToMatch can receive null.
     */
    protected QueryDefinitionsWithSpecification.Match tupleToMatchImmutable(final Tuple t) {
      try {
      	return Match.createImmutable((Class) t.get(POSITION_QUERYDEF), (LiteralString) t.get(POSITION_DEFVALUE));
      }catch(ClassCastException e) {
      	LOGGER.error("Element(s) in tuple not properly typed!",e);
      	return null;
      }
    }
    
    /**
     * This has the same rule as tupleToMatchImmutable: a ClassCastException from the array becomes
     * a logged error and a null result.
     */
    protected QueryDefinitionsWithSpecification.Match arrayToImmutableMatch(final Object[] array) {
      try {
      	return Match.createImmutable((Class) array[POSITION_QUERYDEF], (LiteralString) array[POSITION_DEFVALUE]);
      }catch(ClassCastException e) {
      	LOGGER.error("Element(s) in array not properly typed!",e);
      	return null;
      }
    }
    
    /**
     * Mutable counterpart of arrayToImmutableMatch, with the same null-on-mistyped-input behavior.
     */
    protected QueryDefinitionsWithSpecification.Match arrayToMutableMatch(final Object[] array) {
      try {
        return Match.createMutable((Class) array[POSITION_QUERYDEF], (LiteralString) array[POSITION_DEFVALUE]);
      } catch(ClassCastException e) {
        LOGGER.error("Element(s) in array not properly typed!",e);
        return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     */
    public static IQuerySpecification<Matcher> getSpecification() {
      return QueryDefinitionsWithSpecification.getInstance();
    }
    
    @Override
    protected QueryDefinitionsWithSpecification.Match tupleToMatch(final Tuple t) {
      return tupleToMatchImmutable(t);
    }
    
    @Override
    protected QueryDefinitionsWithSpecification.Match arrayToMatchMutable(final Object[] array) {
      return arrayToMutableMatch(array);
    }
    
    @Override
    protected QueryDefinitionsWithSpecification.Match arrayToMatch(final Object[] array) {
      return arrayToImmutableMatch(array);
    }
  }
  
  public abstract static class Match extends BasePatternMatch {
    private Class querydef;
    
    private LiteralString defValue;
    
    /**
     * This list is shared by all instances and gives the names in positional order.
     */
    private static List<String> parameterNames = makeImmutableList("querydef", "defValue");
    
    private Match(final Class pQuerydef, final LiteralString pDefValue) {
      this.querydef = pQuerydef;
      this.defValue = pDefValue;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("querydef".equals(parameterName)) {
          return this.querydef;
      }
      if ("defValue".equals(parameterName)) {
          return this.defValue;
      }
      // An unknown parameter name yields null, which cannot be told apart from a parameter that is
      // bound to null.
      return null;
    }
    
    public Class getQuerydef() {
      return this.querydef;
    }
    
    public LiteralString getDefValue() {
      return this.defValue;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change. For a mutable match, an unknown parameter name
      // leaves it unchanged and returns false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("querydef".equals(parameterName)) {
          this.querydef = (Class) newValue;
          return true;
      }
      if ("defValue".equals(parameterName)) {
          this.defValue = (LiteralString) newValue;
          return true;
      }
      return false;
    }
    
    public void setQuerydef(final Class pQuerydef) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.querydef = pQuerydef;
    }
    
    public void setDefValue(final LiteralString pDefValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.defValue = pDefValue;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.QueryDefinitionsWithSpecification";
    }
    
    @Override
    public List<String> parameterNames() {
      return QueryDefinitionsWithSpecification.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{querydef, defValue};
    }
    
    @Override
    public QueryDefinitionsWithSpecification.Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned as is.
      return isMutable() ? createImmutable(querydef, defValue) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Each parameter prints as its quoted name followed by its value, with the two parts
      // separated by ", ".
      result.append("\"querydef\"=" + prettyPrintValue(querydef) + ", ");
      result.append("\"defValue\"=" + prettyPrintValue(defValue));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash is computed from the current field values. A mutable match placed in a hash-based
      // collection and then changed through a setter will no longer be found there.
      return Objects.hash(querydef, defValue);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Any Match, mutable or immutable, compares equal to another Match with the same field
      // values.
      if ((obj instanceof QueryDefinitionsWithSpecification.Match)) {
        QueryDefinitionsWithSpecification.Match other = (QueryDefinitionsWithSpecification.Match) obj;
        return Objects.equals(querydef, other.querydef) && Objects.equals(defValue, other.defValue);
      } else {
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        // A foreign IPatternMatch is equal only if it has the same specification and the same
        // positional values.
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public QueryDefinitionsWithSpecification specification() {
      return QueryDefinitionsWithSpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     *
     * @return the empty match.
     */
    public static QueryDefinitionsWithSpecification.Match createEmpty() {
      // Both parameters start unbound. Passed unchanged to a matcher, this match selects all
      // matches.
      return new QueryDefinitionsWithSpecification.Match.Mutable(null, null);
     }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     *
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param pDefValue the fixed value of pattern parameter defValue, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static QueryDefinitionsWithSpecification.Match createMutable(final Class pQuerydef, final LiteralString pDefValue) {
      return new QueryDefinitionsWithSpecification.Match.Mutable(pQuerydef, pDefValue);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #createEmpty()} to obtain a mutable match object.
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param pDefValue the fixed value of pattern parameter defValue, or null if not bound.
     * @return the (partial) match object.
     */
    public static QueryDefinitionsWithSpecification.Match createImmutable(final Class pQuerydef, final LiteralString pDefValue) {
      return new QueryDefinitionsWithSpecification.Match.Immutable(pQuerydef, pDefValue);
    }
    
    private static final class Mutable extends QueryDefinitionsWithSpecification.Match {
      Mutable(final Class pQuerydef, final LiteralString pDefValue) {
        super(pQuerydef, pDefValue);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends QueryDefinitionsWithSpecification.Match {
      Immutable(final Class pQuerydef, final LiteralString pDefValue) {
        super(pQuerydef, pDefValue);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * This is a case-sensitive substring test. For example, "patternDefinition" and
   * "mypatternDefinitionText" pass, but "PatternDefinition" does not. A null name would throw
   * NullPointerException.
   */
  private static boolean isPatternDefinition(final String name) {
    return name.contains("patternDefinition");
  }
  
  /**
   * instantiate delegates to createMatcher.
   */
  public Matcher instantiate() {
    return createMatcher();
  }
  
  /**
   * The engine variant reuses a matcher already registered in that engine if there is one.
   */
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    return getOrCreateMatcher(engine);
  }
  
  /**
   * Positional rules are the same as in createMatch: the array needs two correctly typed entries.
   */
  public IPatternMatch newMatch(final Object[] patternMatch) {
    return createMatch(patternMatch);
  }
  
  /**
   * The returned match is mutable and has both parameters unbound.
   */
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
}
