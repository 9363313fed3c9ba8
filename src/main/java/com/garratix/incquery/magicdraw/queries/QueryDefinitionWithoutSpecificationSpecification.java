package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

@SuppressWarnings("all")
public final class QueryDefinitionWithoutSpecificationSpecification extends BaseGeneratedEMFQuerySpecification<QueryDefinitionWithoutSpecificationSpecification.QueryDefinitionWithoutSpecificationMatcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.QueryDefinitionWithoutSpecification pattern, 
   * to be used in conjunction with {@link QueryDefinitionWithoutSpecificationMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters, 
   * usable to represent a match of the pattern in the result of a query, 
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see QueryDefinitionWithoutSpecificationMatcher
   */
  public abstract static class QueryDefinitionWithoutSpecificationMatch extends BasePatternMatch {
    /**
     * A null value means the parameter is unbound when this object is used as matcher input.
     */
    private Class querydef;
    
    /**
     * Shared by every match instance. Its order must agree with toArray and POSITION_QUERYDEF.
     */
    private static List<String> parameterNames = makeImmutableList("querydef");
    
    private QueryDefinitionWithoutSpecificationMatch(final Class pQuerydef) {
      this.querydef = pQuerydef;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("querydef".equals(parameterName)) return this.querydef;
      return null;
    }
    
    public Class getQuerydef() {
      return this.querydef;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // An immutable match rejects every write, even to an unknown parameter name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("querydef".equals(parameterName)) {
      this.querydef = (Class) newValue;
      return true;
      }
      // Unknown parameter names are ignored and report false.
      return false;
    }
    
    public void setQuerydef(final Class pQuerydef) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.querydef = pQuerydef;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.QueryDefinitionWithoutSpecification";
    }
    
    @Override
    public List<String> parameterNames() {
      return QueryDefinitionWithoutSpecificationMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{querydef};
    }
    
    @Override
    public QueryDefinitionWithoutSpecificationMatch toImmutable() {
      // A mutable match is copied into a new immutable one; an immutable match is returned as is.
      return isMutable() ? newMatch(querydef) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"querydef\"=" + prettyPrintValue(querydef));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Depends only on querydef, matching equals for this class. A null value hashes without
      // error.
      return Objects.hash(querydef);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // A mutable and an immutable match with the same querydef are equal.
      if ((obj instanceof QueryDefinitionWithoutSpecificationMatch)) {
        QueryDefinitionWithoutSpecificationMatch other = (QueryDefinitionWithoutSpecificationMatch) obj;
        return Objects.equals(querydef, other.querydef);
      } else {
        // Any other match type is equal only if it has the same specification and element-wise
        // equal parameter arrays.
        if (!(obj instanceof IPatternMatch)) return false;
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public QueryDefinitionWithoutSpecificationSpecification specification() {
      return QueryDefinitionWithoutSpecificationSpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static QueryDefinitionWithoutSpecificationMatch newEmptyMatch() {
      // All parameters are null, so the match binds nothing.
      return new MutableMatch(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static QueryDefinitionWithoutSpecificationMatch newMutableMatch(final Class pQuerydef) {
      return new MutableMatch(pQuerydef);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static QueryDefinitionWithoutSpecificationMatch newMatch(final Class pQuerydef) {
      return new ImmutableMatch(pQuerydef);
    }
    
    private static final class MutableMatch extends QueryDefinitionWithoutSpecificationMatch {
      MutableMatch(final Class pQuerydef) {
        super(pQuerydef);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMatch extends QueryDefinitionWithoutSpecificationMatch {
      ImmutableMatch(final Class pQuerydef) {
        super(pQuerydef);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Pattern matcher API of the com.garratix.incquery.magicdraw.queries.QueryDefinitionWithoutSpecification pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link QueryDefinitionWithoutSpecificationMatch}.
   * 
   * @see QueryDefinitionWithoutSpecificationMatch
   * @see QueryDefinitionWithoutSpecificationSpecification
   * 
   */
  public static class QueryDefinitionWithoutSpecificationMatcher extends BaseMatcher<QueryDefinitionWithoutSpecificationMatch> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static QueryDefinitionWithoutSpecificationMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      QueryDefinitionWithoutSpecificationMatcher matcher = engine.getExistingMatcher(querySpecification());
      // Matchers are cached per engine. An existing one is reused, otherwise the engine builds and
      // registers it.
      if (matcher == null) {
        matcher = (QueryDefinitionWithoutSpecificationMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher
     * 
     */
    public static QueryDefinitionWithoutSpecificationMatcher create() {
      // The matcher is created directly and is not looked up in any engine.
      return new QueryDefinitionWithoutSpecificationMatcher();
    }
    
    /**
     * Index of querydef in tuples and parameter arrays. It must follow the parameter order of
     * PatternQuery.
     */
    private static final int POSITION_QUERYDEF = 0;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(QueryDefinitionWithoutSpecificationMatcher.class);
    
    /**
     * Creates a matcher for the query specification of this pattern.
     * 
     */
    private QueryDefinitionWithoutSpecificationMatcher() {
      super(QueryDefinitionWithoutSpecificationSpecification.instance());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @return matches represented as a QueryDefinitionWithoutSpecificationMatch object.
     * 
     */
    public Collection<QueryDefinitionWithoutSpecificationMatch> getAllMatches(final Class pQuerydef) {
      // Passing null leaves querydef unbound, so every match is returned.
      return rawGetAllMatches(new Object[]{pQuerydef});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @return a match represented as a QueryDefinitionWithoutSpecificationMatch object, or null if no match is found.
     * 
     */
    public QueryDefinitionWithoutSpecificationMatch getOneArbitraryMatch(final Class pQuerydef) {
      return rawGetOneArbitraryMatch(new Object[]{pQuerydef});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Class pQuerydef) {
      return rawHasMatch(new Object[]{pQuerydef});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Class pQuerydef) {
      return rawCountMatches(new Object[]{pQuerydef});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Class pQuerydef, final IMatchProcessor<? super QueryDefinitionWithoutSpecificationMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pQuerydef}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link QueryDefinitionWithoutSpecificationMatch#newEmptyMatch()} to obtain a mutable match object.
     * @param pQuerydef the fixed value of pattern parameter querydef, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public QueryDefinitionWithoutSpecificationMatch newMatch(final Class pQuerydef) {
      return QueryDefinitionWithoutSpecificationMatch.newMatch(pQuerydef);
    }
    
    /**
     * Retrieve the set of values that occur in matches for querydef.
     * @return the Set of all values
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfquerydef(final Object[] parameters) {
      // The set removes duplicate values that occur in more than one match.
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_QUERYDEF, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for querydef.
     * @return the Set of all values
     * 
     */
    public Set<Class> getAllValuesOfquerydef() {
      // Nothing is bound, so values come from all matches.
      return rawAccumulateAllValuesOfquerydef(emptyArray());
    }
    
    @Override
    protected QueryDefinitionWithoutSpecificationMatch tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple element is logged and yields null instead of a match, so callers
          // may receive null.
          return QueryDefinitionWithoutSpecificationMatch.newMatch((Class)t.get(POSITION_QUERYDEF));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected QueryDefinitionWithoutSpecificationMatch arrayToMatch(final Object[] match) {
      try {
          return QueryDefinitionWithoutSpecificationMatch.newMatch((Class)match[POSITION_QUERYDEF]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected QueryDefinitionWithoutSpecificationMatch arrayToMatchMutable(final Object[] match) {
      try {
          return QueryDefinitionWithoutSpecificationMatch.newMutableMatch((Class) match[POSITION_QUERYDEF]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<QueryDefinitionWithoutSpecificationMatcher> querySpecification() {
      return QueryDefinitionWithoutSpecificationSpecification.instance();
    }
  }
  
  private QueryDefinitionWithoutSpecificationSpecification() {
    super(PatternQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   * 
   */
  public static QueryDefinitionWithoutSpecificationSpecification instance() {
    // Reading INSTANCE triggers InstanceHolder's static initialization; if that fails, the JVM
    // raises ExceptionInInitializerError, which is turned into the library's own exception so
    // callers don't see a raw linkage error.
    try{
        return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  @Override
  protected QueryDefinitionWithoutSpecificationMatcher instantiate(final ViatraQueryEngine engine) {
    // Goes through on(), so an engine that already has this matcher gets the cached one back.
    return QueryDefinitionWithoutSpecificationMatcher.on(engine);
  }
  
  @Override
  public QueryDefinitionWithoutSpecificationMatcher instantiate() {
    return QueryDefinitionWithoutSpecificationMatcher.create();
  }
  
  @Override
  public QueryDefinitionWithoutSpecificationMatch newEmptyMatch() {
    return QueryDefinitionWithoutSpecificationMatch.newEmptyMatch();
  }
  
  @Override
  public QueryDefinitionWithoutSpecificationMatch newMatch(final Object... parameters) {
    // Only parameters[0] is read. An empty array throws ArrayIndexOutOfBoundsException, and a
    // wrong type throws ClassCastException; neither is caught here.
    return QueryDefinitionWithoutSpecificationMatch.newMatch((Class) parameters[0]);
  }
  
  /**
   * Checks that the given name is not the empty string.
   */
  private static boolean isNonEmpty(final String name) {
    return !name.equals("");
  }
  
  /**
   * Holder of the singleton instance of {@link QueryDefinitionWithoutSpecificationSpecification}.
   * 
   */
  private static class InstanceHolder {
    /**
     * Lazy holder idiom: the specification is built only when instance() first touches this class,
     * and class loading makes that happen once per class loader.
     */
    private static final QueryDefinitionWithoutSpecificationSpecification INSTANCE = new QueryDefinitionWithoutSpecificationSpecification();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object initializer = ensureInitialized();
    
    /**
     * This runs during InstanceHolder's static initialization, after INSTANCE is assigned, because
     * the initializer field is declared below it; reordering the two fields would call this on a
     * null INSTANCE.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class PatternQuery extends BaseGeneratedEMFPQuery {
    private static final PatternQuery INSTANCE = new PatternQuery();
    
    /**
     * The parameter type is resolved when this field is initialized, which happens while
     * PatternQuery.INSTANCE is being constructed.
     */
    private final PParameter QUERYDEF_PPARAMETER = new PParameter("querydef", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(QUERYDEF_PPARAMETER);
    
    private PatternQuery() {
      // Public visibility allows other patterns and clients to call this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.QueryDefinitionWithoutSpecification";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Returns a new list on every call. The names must stay in the same order as the parameters
      // list.
      return Arrays.asList("querydef");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Insertion-ordered set. This pattern has a single body, so there are no alternative
      // disjuncts.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_querydef = body.getOrCreateVariableByName("querydef");
        PVariable var_queryDefStereotypeInstance = body.getOrCreateVariableByName("queryDefStereotypeInstance");
        PVariable var_querydefStereotype = body.getOrCreateVariableByName("querydefStereotype");
        PVariable var_name = body.getOrCreateVariableByName("name");
        // Single-use placeholder that exists only as the wildcard argument of the negative call.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // This is the parameter's declared type. The repeated Class(querydef) checks below add
        // nothing, since constraints in one body are combined by conjunction.
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydef), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_querydef, QUERYDEF_PPARAMETER)
        ));
        // 	Class(querydef)
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydef), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // 	Element.appliedStereotypeInstance(querydef, queryDefStereotypeInstance)
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Each navigation follows the same shape: a feature constraint into a virtual variable, a
        // type check on that variable, then an Equality that joins it to the named variable.
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydef, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new Equality(body, var_virtual_0_, var_queryDefStereotypeInstance);
        // 	InstanceSpecification(queryDefStereotypeInstance)
        new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	InstanceSpecification.classifier(queryDefStereotypeInstance, querydefStereotype)
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_queryDefStereotypeInstance, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var_virtual_1_, var_querydefStereotype);
        // 	Class.name(querydefStereotype, "QueryDefinition")
        PVariable var_virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The stereotype's name must equal "QueryDefinition" exactly. The comparison is by
        // equality, so case or surrounding spaces make it fail.
        new ConstantValue(body, var_virtual_2_, "QueryDefinition");
        // Only a stereotype classifier that is a Class can match. A classifier of any other kind
        // is dropped even if its name fits.
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydefStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        PVariable var_virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydefStereotype, var_virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_3_, var_virtual_2_);
        // 	Class(querydef)
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydef), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // 	Class.name(querydef, name)
        PVariable var_virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_querydef, var_virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_4_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual_4_, var_name);
        // 	name is not empty
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern QueryDefinitionWithoutSpecification";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.asList("name");
          }
          
          @Override
          public Object evaluateExpression(final IValueProvider provider) throws Exception {
            String name = (String) provider.getValue("name");
            // An empty name gives false, which filters the match out.
            return isNonEmpty(name);
          }
        }, null);
        // 	neg find QueryDefinitionsWithSpecification(querydef, _)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_querydef, var__0_), QueryDefinitionsWithSpecification.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
