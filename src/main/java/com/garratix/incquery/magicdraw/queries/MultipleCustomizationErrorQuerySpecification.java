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
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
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
 * A pattern-specific query specification that can instantiate MultipleCustomizationErrorMatcher in a type-safe way.
 * 
 * @see MultipleCustomizationErrorMatcher
 * @see MultipleCustomizationErrorMatch
 * 
 */
@SuppressWarnings("all")
public final class MultipleCustomizationErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatcher> {
  private MultipleCustomizationErrorQuerySpecification() {
    super(MultipleCustomizationErrorQuerySpecification.QueryDefinition.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static MultipleCustomizationErrorQuerySpecification instance() {
    // Reading the holder field triggers the lazy creation. Any failure in that static
    // initialization reaches this line as ExceptionInInitializerError, and processInitializerError
    // converts it into the exception that gets thrown instead.
    try{
    	return MultipleCustomizationErrorQuerySpecification.SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
    
  }
  public static MultipleCustomizationErrorQuerySpecification getInstance() { return instance(); }
  
  @Override
  protected MultipleCustomizationErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return MultipleCustomizationErrorMatcher.getInstance(engine);
  }
  
  @Override
  public MultipleCustomizationErrorMatcher instantiate() {
    return MultipleCustomizationErrorMatcher.newInstance();
  }
  
  @Override
  public MultipleCustomizationErrorMatch newEmptyMatch() {
    return MultipleCustomizationErrorMatch.newEmptyMatch();
  }
  
  @Override
  public MultipleCustomizationErrorMatch newMatch(final Object... parameters) {
    // parameters[0] must be a Stereotype and parameters[1] a Class. A wrong type throws
    // ClassCastException, and an array shorter than two throws ArrayIndexOutOfBoundsException. A
    // null element passes the cast and becomes an unbound field.
    return MultipleCustomizationErrorMatch.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link MultipleCustomizationErrorQuerySpecification} to be created 
   * 	<b>not</b> at the class load time of the outer class, 
   * 	but rather at the first call to {@link MultipleCustomizationErrorQuerySpecification#instance()}.
   * 
   */
  private static class SpecificationHolder {
    private static final MultipleCustomizationErrorQuerySpecification INSTANCE = new MultipleCustomizationErrorQuerySpecification();
    
    
    /**
     * This field exists only so that ensureInitialized runs during holder class initialization. It
     * must stay declared after INSTANCE. Static initializers run in textual order, so swapping the
     * two would call ensureInitializedInternal on a null INSTANCE.
     */
    private static final Object initialized = SpecificationHolder.ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class QueryDefinition extends BaseGeneratedEMFPQuery {
    private static final MultipleCustomizationErrorQuerySpecification.QueryDefinition INSTANCE = new MultipleCustomizationErrorQuerySpecification.QueryDefinition();
    
    /**
     * The parameter order st, customization must stay the same in this list, in getParameterNames,
     * in the exported parameters, in POSITION_ST and POSITION_CUSTOMIZATION, and in the array
     * index casts in newMatch. Reordering any one of them alone would mis-assign values or cause
     * ClassCastException.
     */
    private final PParameter stParameter = new PParameter("st", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(stParameter, customizationParameter);
    
    private QueryDefinition() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MultipleCustomizationError";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("st","customization");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The linked set keeps the bodies in insertion order. This pattern has a single body, so a
      // match needs every constraint in it to hold.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_st = body.getOrCreateVariableByName("st");
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_n = body.getOrCreateVariableByName("n");
        // Each of these variables is used in only one call, so it is free within that call. The
        // count groups only by st, which makes it the number of all schema customizations of st.
        PVariable var__0 = body.getOrCreateVariableByName("_<0>");
        PVariable var__1 = body.getOrCreateVariableByName("_<1>");
        PVariable var_customizationInstance = body.getOrCreateVariableByName("customizationInstance");
        PVariable var__2 = body.getOrCreateVariableByName("_<2>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_st), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // The exported parameters bind the body variables to the declared parameters in the same
        // st, customization order. Every other variable in the body stays internal to the body and
        // is never part of a match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_st, stParameter),
           new ExportedParameter(body, var_customization, customizationParameter)
        ));
        // 	find StereotypeCustomizationWithSchema(st, _<0>, _<1>)
        PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Counts the matches of StereotypeCustomizationWithSchema with st bound and the other two
        // positions left free, and stores the count in the virtual variable. A stereotype with no
        // such matches gets a count of 0, not a missing value, so it still reaches the check below
        // and fails it.
        new PatternMatchCounter(body, Tuples.flatTupleOf(var_st, var__0, var__1), StereotypeCustomizationWithSchemaQuery.instance().getInternalQueryRepresentation(), var_virtual_0_);
        // 	n == count find StereotypeCustomizationWithSchema(st, _<0>, _<1>)
        new Equality(body, var_n, var_virtual_0_);
        // 	check(hasMultiple(n))
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern MultipleCustomizationError";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.<String>asList("n");
          }
          
          @Override
          public Object evaluateExpression(final IValueProvider provider) throws Exception {
            Integer n = (Integer) provider.getValue("n");
            // Gets the count that the Equality above bound to n, so the value is always an Integer
            // count and never a model element.
            return MultipleCustomizationErrorQuerySpecification.hasMultiple(n);
          }
        }, null);
        // 	neg find ClassifierInAuxResource(st)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_st), ClassifierInAuxResourceQuerySpecification.instance().getInternalQueryRepresentation());
        // 	find StereotypeCustomizationWithSchema(st, customizationInstance, _<2>)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_customizationInstance, var__2), StereotypeCustomizationWithSchemaQuery.instance().getInternalQueryRepresentation());
        // 	Class(customization)
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // 	Element.appliedStereotypeInstance(customization, .virtual{1})
        PVariable var_virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Links customization to st by its applied stereotype instance. Together with the Equality
        // below, customization must be a Class whose applied stereotype instance is one of the
        // customization instances found for st. Each offending Class therefore appears as its own
        // (st, customization) pair.
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization, var_virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        // 	InstanceSpecification(.virtual{1})
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	.virtual{1} == customizationInstance
        new Equality(body, var_virtual_1_, var_customizationInstance);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.MultipleCustomizationError pattern, 
   * to be used in conjunction with {@link MultipleCustomizationErrorMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters, 
   * usable to represent a match of the pattern in the result of a query, 
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see MultipleCustomizationErrorMatcher
   * 
   */
  public static abstract class MultipleCustomizationErrorMatch extends BasePatternMatch {
    private Stereotype fStereotype;
    
    private Class fCustomization;
    
    private static List<String> parameterNames = makeImmutableList("st", "customization");
    
    /**
     * The constructor is private, so Mutable and Immutable are the only possible subclasses.
     * isMutable therefore always has one of their two answers.
     */
    private MultipleCustomizationErrorMatch(final Stereotype pStereotype, final Class pCustomization) {
      this.fStereotype = pStereotype;
      this.fCustomization = pCustomization;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Returns null both for an unknown parameter name and for an unbound parameter, so the two
      // cases cannot be told apart here.
      if ("st".equals(parameterName)) {
          return this.fStereotype;
      }
      if ("customization".equals(parameterName)) {
          return this.fCustomization;
      }
      return null;
    }
    
    public Stereotype getStereotype() {
      return this.fStereotype;
    }
    
    public Class getCustomization() {
      return this.fCustomization;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Changes are allowed only on Mutable matches. An unknown name leaves the match unchanged
      // and returns false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("st".equals(parameterName)) {
          this.fStereotype = (Stereotype) newValue;
          return true;
      }
      if ("customization".equals(parameterName)) {
          this.fCustomization = (Class) newValue;
          return true;
      }
      return false;
    }
    
    public void setStereotype(final Stereotype pStereotype) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fStereotype = pStereotype;
    }
    
    public void setCustomization(final Class pCustomization) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomization = pCustomization;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MultipleCustomizationError";
    }
    
    @Override
    public List<String> parameterNames() {
      return MultipleCustomizationErrorMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fStereotype, fCustomization};
    }
    
    @Override
    public MultipleCustomizationErrorMatch toImmutable() {
      // A mutable match is copied into a new Immutable one, so later setter calls cannot change
      // the returned value. An Immutable match is returned as it is.
      return isMutable() ? newMatch(fStereotype, fCustomization) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"st\"=" + prettyPrintValue(fStereotype) + ", ");
      result.append("\"customization\"=" + prettyPrintValue(fCustomization));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      return Objects.hash(fStereotype, fCustomization);
    }
    
    /**
     * Two matches of this type are equal when both fields are equal, whether either one is mutable
     * or not, which keeps this consistent with hashCode. Any other IPatternMatch is equal only if
     * it has the same specification and deep-equal values.
     */
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if ((obj == null)) {
        return false;
      }
      // Any instance of this type, Mutable or Immutable, takes the field comparison path.
      if ((obj instanceof MultipleCustomizationErrorMatch)) {
        MultipleCustomizationErrorMatch other = (MultipleCustomizationErrorMatch) obj;
        return Objects.equals(fStereotype, other.fStereotype) && Objects.equals(fCustomization, other.fCustomization);
      } else {
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MultipleCustomizationErrorQuerySpecification specification() {
      return MultipleCustomizationErrorQuerySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static MultipleCustomizationErrorMatch newEmptyMatch() {
      // Both fields start as null, which means unbound. Passed to a matcher, this match places no
      // restriction on either parameter.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static MultipleCustomizationErrorMatch newMutableMatch(final Stereotype pStereotype, final Class pCustomization) {
      return new Mutable(pStereotype, pCustomization);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * 
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MultipleCustomizationErrorMatch newMatch(final Stereotype pStereotype, final Class pCustomization) {
      // The result is Immutable, so its setters throw UnsupportedOperationException. Use
      // newMutableMatch or newEmptyMatch when the fields need to be changed.
      return new Immutable(pStereotype, pCustomization);
    }
    
    private static final class Mutable extends MultipleCustomizationErrorMatch {
      Mutable(final Stereotype pStereotype, final Class pCustomization) {
        super(pStereotype, pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends MultipleCustomizationErrorMatch {
      Immutable(final Stereotype pStereotype, final Class pCustomization) {
        super(pStereotype, pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MultipleCustomizationError pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Stereotype, Class) getAllMatches},
   * e.g. in conjunction with {@link MultipleCustomizationErrorMatch}.
   * 
   * <p>Matches of the pattern will be represented as {@link MultipleCustomizationErrorMatch}.
   * 
   * @see MultipleCustomizationErrorMatch
   * @see MultipleCustomizationErrorQuerySpecification
   * 
   */
  public static class MultipleCustomizationErrorMatcher extends BaseMatcher<MultipleCustomizationErrorMatch> {
    private static final int POSITION_ST = 0;
    
    private static final int POSITION_CUSTOMIZATION = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MultipleCustomizationErrorMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static MultipleCustomizationErrorMatcher getInstance(final ViatraQueryEngine engine) {
      // check if matcher already exists
      MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
      	matcher = (MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher instance
     * 
     */
    public static MultipleCustomizationErrorMatcher newInstance() {
      return new MultipleCustomizationErrorMatcher();
    }
    
    private MultipleCustomizationErrorMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return matches represented as a MultipleCustomizationErrorMatch object.
     * 
     */
    public Collection<MultipleCustomizationErrorMatch> getAllMatches(final Stereotype pStereotype, final Class pCustomization) {
      // A null argument leaves that parameter unbound. Passing null for both arguments returns
      // every match.
      return rawGetAllMatches(new Object[]{pStereotype, pCustomization});
    }
    
    /**
     * Returns an arbitrary (unspecified) match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return a match represented as a MultipleCustomizationErrorMatch object, or null if no match is found.
     * 
     */
    public MultipleCustomizationErrorMatch getOneArbitraryMatch(final Stereotype pStereotype, final Class pCustomization) {
      return rawGetOneArbitraryMatch(new Object[]{pStereotype, pCustomization});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Stereotype pStereotype, final Class pCustomization) {
      // True if at least one match agrees with the bound arguments. Null arguments accept any
      // value.
      return rawHasMatch(new Object[]{pStereotype, pCustomization});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Stereotype pStereotype, final Class pCustomization) {
      // Counts (st, customization) pairs, not distinct stereotypes. A stereotype with three
      // offending Classes counts three times.
      return rawCountMatches(new Object[]{pStereotype, pCustomization});
    }
    
    /**
     * Executes the given processor on an arbitrary match of the pattern that conforms to the given fixed values of some parameters.
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Stereotype pStereotype, final Class pCustomization, final IMatchProcessor<? super MultipleCustomizationErrorMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pStereotype, pCustomization}, processor);
    }
    
    /**
     * Creates a new (partial) match object with the given parameter values.
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return a match object including the given parameter values (and null for all other values.)
     * 
     */
    public MultipleCustomizationErrorMatch newMatch(final Stereotype pStereotype, final Class pCustomization) {
      return MultipleCustomizationErrorMatch.newMatch(pStereotype, pCustomization);
    }
    
    /**
     * Retrieve the set of values that occur in matches for st.
     * @return the Set of all values, null for no parameter.
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfSt(final Object[] parameters) {
      // The set removes duplicates, so a stereotype that occurs in several matches, one per
      // offending Class, appears only once.
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_ST, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for st.
     * @return the Set of all values, null for no parameter.
     * 
     */
    public Set<Stereotype> getAllValuesOfst() {
      // With no parameters bound, this collects the st value of every match.
      return rawAccumulateAllValuesOfSt(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for st.
     * @return the Set of all values, null for no parameter.
     * 
     */
    public Set<Stereotype> getAllValuesOfst(final MultipleCustomizationErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfSt(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for st, under the condition
     * that the value for customization is fixed to the given value.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the Set of all values, null for no parameter.
     * 
     */
    public Set<Stereotype> getAllValuesOfst(final Class pCustomization) {
      // Array positions follow POSITION_ST and POSITION_CUSTOMIZATION, so the null in slot 0
      // leaves st free.
      return rawAccumulateAllValuesOfSt(new Object[]{null, pCustomization});
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values, null for no parameter.
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfCustomization(final Object[] parameters) {
      // Each Class appears once, even when it occurs in several matches.
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATION, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values, null for no parameter.
     * 
     */
    public Set<Class> getAllValuesOfcustomization() {
      return rawAccumulateAllValuesOfCustomization(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values, null for no parameter.
     * 
     */
    public Set<Class> getAllValuesOfcustomization(final MultipleCustomizationErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfCustomization(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization, under the condition
     * that the value for st is fixed to the given value.
     * @param pStereotype the fixed value of pattern parameter st, or null if not bound.
     * @return the Set of all values, null for no parameter.
     * 
     */
    public Set<Class> getAllValuesOfcustomization(final Stereotype pStereotype) {
      // st is fixed in slot 0, and null in slot 1 leaves customization free.
      return rawAccumulateAllValuesOfCustomization(new Object[]{pStereotype, null});
    }
    
    @Override
    protected MultipleCustomizationErrorMatch tupleToMatch(final Tuple t) {
      try {
          // A tuple whose elements have the wrong types is logged and becomes null. Callers
          // therefore receive a null match rather than an exception.
          return MultipleCustomizationErrorMatch.newMatch((Stereotype) t.get(POSITION_ST), (Class) t.get(POSITION_CUSTOMIZATION));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MultipleCustomizationErrorMatch arrayToMatch(final Object[] match) {
      try {
          // Same handling as in tupleToMatch: a wrongly typed array yields a logged error and a
          // null return value.
          return MultipleCustomizationErrorMatch.newMatch((Stereotype) match[POSITION_ST], (Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MultipleCustomizationErrorMatch arrayToMatchMutable(final Object[] match) {
      try {
          // The mutable variant, so the caller can fill in or change fields before using the
          // result as a partial match.
          return MultipleCustomizationErrorMatch.newMutableMatch((Stereotype) match[POSITION_ST], (Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatcher> querySpecification() {
      return MultipleCustomizationErrorQuerySpecification.instance();
    }
  }
  
  /**
   * This is the error threshold: the pattern matches only when a stereotype has more than one
   * customization. For example, n=2 gives true, while n=1 and n=0 give false. Unboxing a null n
   * would throw NullPointerException, so n must always be bound before this runs.
   */
  private static boolean hasMultiple(final Integer n) {
    return ((n).intValue() > 1);
  }
}
