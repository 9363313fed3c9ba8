package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.CheckDependencyTargetType;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;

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
 * A pattern-specific query specification that can instantiate DependencyTargetTypeErrorMatcher in a type-safe way.
 * 
 * @see DependencyTargetTypeErrorMatcher
 * @see DependencyTargetTypeErrorMatch
 * 
 */
@SuppressWarnings("all")
public final class DependencyTargetTypeErrorSpecification extends BaseGeneratedEMFQuerySpecification<DependencyTargetTypeErrorSpecification.DependencyTargetTypeErrorMatcher> {
  private DependencyTargetTypeErrorSpecification() {
    super(DependencyTargetTypeErrorQuery.INSTANCE);
  }
  
  public static DependencyTargetTypeErrorSpecification getInstance() {
    try{
      return SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected DependencyTargetTypeErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return DependencyTargetTypeErrorMatcher.getMatcher(engine);
  }
  
  @Override
  public DependencyTargetTypeErrorMatcher instantiate() {
    return DependencyTargetTypeErrorMatcher.create();
  }
  
  @Override
  public DependencyTargetTypeErrorMatch newEmptyMatch() {
    return DependencyTargetTypeErrorMatch.newEmptyMutable();
  }
  
  @Override
  public DependencyTargetTypeErrorMatch newMatch(final Object... parameters) {
    // The parameters are expected in order elem, expectedType. Wrong types throw
    // ClassCastException, and fewer than two elements throw ArrayIndexOutOfBoundsException.
    return DependencyTargetTypeErrorMatch.newImmutable(((Dependency) parameters[0]), ((Class) parameters[1]));
  }
  
  private static class SpecificationHolder {
    /**
     * This is the holder idiom. The JVM creates the singleton only when getInstance first touches
     * this class, and class loading makes that thread-safe.
     */
    private static final DependencyTargetTypeErrorSpecification INSTANCE = new DependencyTargetTypeErrorSpecification();
    
    // Initializes the singleton as soon as the holder class is loaded
    private static final Object initializer = getElem();
    
    /**
     * The returned null is only the value of the initializer field. The call exists for its side
     * effect.
     */
    public static Object getElem() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class DependencyTargetTypeErrorQuery extends BaseGeneratedEMFPQuery {
    private static final DependencyTargetTypeErrorQuery INSTANCE = new DependencyTargetTypeErrorQuery();
    
    /**
     * INOUT lets this parameter be either bound by the caller or left null and enumerated by the
     * engine.
     */
    private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
    
    private final PParameter expectedTypeParameter = new PParameter("expectedType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This order fixes positions 0 and 1. toArray, newMatch and the matcher's POSITION_ constants
     * all rely on it.
     */
    private final List<PParameter> parameters = Arrays.asList(elemParameter, expectedTypeParameter);
    
    private DependencyTargetTypeErrorQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.DependencyTargetTypeError";
      
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("elem","expectedType");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order. There is a single body, so the pattern has
      // no alternative branches.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      PBody body = new PBody(this);
      PVariable var_elem = body.getOrCreateVariableByName("elem");
      PVariable var_expectedType = body.getOrCreateVariableByName("expectedType");
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
      PVariable var__3_ = body.getOrCreateVariableByName("_<3>");
      // These type constraints repeat the parameter types inside the body, so elem is restricted
      // to Dependency instances and expectedType to Class instances, including subtypes.
      new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_expectedType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // The order of the exported parameters must match the parameters list and the POSITION_
      // constants in the matcher. Tuples and arrays are read by index, so a reordering would
      // silently swap elem and expectedType.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_elem, elemParameter),
         new ExportedParameter(body, var_expectedType, expectedTypeParameter)
      ));
      // The three pattern calls join on shared variables. elem must appear first in a
      // SchemaCustomizationQuery match, and that match's fourth value becomes
      // customizationStereotypeInstance. Variables named _<n> occur only once, so they act as
      // wildcards.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var__2_), SchemaCustomizationQuery.getInstance().getInternalQueryRepresentation());
      // This call ties the same customizationStereotypeInstance to expectedType through
      // CustomizationEndpointTypes, taking its first and third (target type) positions. Together with the call above,
      // each elem can yield several expectedType values, one per customization and endpoint type.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__3_, var_expectedType), CustomizationEndpointTypes.getInstance().getInternalQueryRepresentation());
      // A match survives only if CheckDependencyTargetType has no match for this elem and
      // customization pair. Both variables must already be bound by the positive calls above, or
      // the negation could not be evaluated.
      new NegativePatternCall(body, Tuples.flatTupleOf(var_elem, var_customizationStereotypeInstance), CheckDependencyTargetType.getInstance().getInternalQueryRepresentation());
      bodies.add(body);
      return bodies;
      
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.DependencyTargetTypeError pattern,
   * to be used in conjunction with {@link DependencyTargetTypeErrorMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see DependencyTargetTypeErrorMatcher
   * 
   */
  public static abstract class DependencyTargetTypeErrorMatch extends BasePatternMatch {
    private Dependency fElem;
    
    private Class fExpectedType;
    
    private static List<String> parameterNames = makeImmutableList("elem", "expectedType");
    
    private DependencyTargetTypeErrorMatch(final Dependency pElem, final Class pExpectedType) {
      this.fElem = pElem;
      this.fExpectedType = pExpectedType;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Null is returned both for an unbound parameter and for an unknown name, so callers cannot
      // tell the two apart.
      if ("elem".equals(parameterName)) return this.fElem;
      if ("expectedType".equals(parameterName)) return this.fExpectedType;
      return null;
    }
    
    public Dependency getElem() {
      return this.fElem;
    }
    
    public Class getExpectedType() {
      return this.fExpectedType;
    }
    public Class getExpectedStereotype() { return getExpectedType(); }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every setter. For an unknown name on a mutable match, nothing
      // changes and the result is false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
          this.fElem = (Dependency) newValue;
          return true;
      }
      if ("expectedType".equals(parameterName) ) {
          this.fExpectedType = (Class) newValue;
          return true;
      }
      return false;
    }
    
    public void setElem(final Dependency pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setExpectedType(final Class pExpectedType) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedType = pExpectedType;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.DependencyTargetTypeError";
    }
    
    @Override
    public List<String> parameterNames() {
      return DependencyTargetTypeErrorMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fExpectedType};
    }
    
    public DependencyTargetTypeErrorMatch immutableCopy() {
      // An immutable match is returned as is, because it can never change after creation.
      return isMutable() ? newImmutable(fElem, fExpectedType) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // The output looks like "elem"=<value>, "expectedType"=<value>, with each value formatted by
      // prettyPrintValue.
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"expectedType\"=" + prettyPrintValue(fExpectedType));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // This hashes the same two values in the same order that toArray returns, consistent with
      // the array comparison in equals.
      return Objects.hash(fElem, fExpectedType);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Two matches of this class are equal when both fields are equal, with null counting as
      // equal to null, so two unbound partial matches compare equal.
      if ((obj instanceof DependencyTargetTypeErrorMatch)) {
        if (!Objects.equals(fElem, ((DependencyTargetTypeErrorMatch) obj).fElem))
          return false;
        if (!Objects.equals(fExpectedType, ((DependencyTargetTypeErrorMatch) obj).fExpectedType))
          return false;
        return true;
      } else if (!(obj instanceof IPatternMatch))
      {
        return false;
      } else {
        IPatternMatch otherSig  = (IPatternMatch) obj;
        if (!Objects.equals(querySpecification(), otherSig.specification()))
          return false;
        return Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    public DependencyTargetTypeErrorSpecification querySpecification() {
      return DependencyTargetTypeErrorSpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static DependencyTargetTypeErrorMatch newEmptyMutable() {
      // Both fields start null, which means unbound, so this match used as a filter places no
      // restriction on either parameter.
      return new MutableMatch(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static DependencyTargetTypeErrorMatch newMutable(final Dependency pElem, final Class pExpectedType) {
      return new MutableMatch(pElem, pExpectedType);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMutable()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static DependencyTargetTypeErrorMatch newImmutable(final Dependency pElem, final Class pExpectedType) {
      return new ImmutableMatch(pElem, pExpectedType); 
    }
    
    @Override
    public IPatternMatch toImmutable() {
      return this.immutableCopy();
    }
    
    @Override
    public IQuerySpecification specification() {
      return querySpecification();
    }
    
    /**
     * Mutable and immutable matches differ only in isMutable. The setters check it to decide
     * whether writes are allowed.
     */
    private static final class MutableMatch extends DependencyTargetTypeErrorMatch {
      MutableMatch(final Dependency pElem, final Class pExpectedType) {
        super(pElem, pExpectedType);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
      
      @Override
      public IPatternMatch toImmutable() {
        return super.immutableCopy();
      }
      
      @Override
      public IQuerySpecification specification() {
        return super.querySpecification();
      }
    }
    
    private static final class ImmutableMatch extends DependencyTargetTypeErrorMatch {
      ImmutableMatch(final Dependency pElem, final Class pExpectedType) {
        super(pElem, pExpectedType);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
      
      @Override
      public IPatternMatch toImmutable() {
        return super.immutableCopy();
      }
      
      @Override
      public IQuerySpecification specification() {
        return super.querySpecification();
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.DependencyTargetTypeError pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getMatcher(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link DependencyTargetTypeErrorMatch}.
   * 
   * @see DependencyTargetTypeErrorMatch
   * 
   */
  public static class DependencyTargetTypeErrorMatcher extends BaseMatcher<DependencyTargetTypeErrorMatch> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static DependencyTargetTypeErrorMatcher getMatcher(final ViatraQueryEngine engine) {
      // This first looks up a matcher the engine already holds, so repeated calls share one
      // instance per engine and query.
      DependencyTargetTypeErrorMatcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher instance
     * 
     */
    public static DependencyTargetTypeErrorMatcher create() {
      // This builds a matcher directly from the specification instead of asking an engine for it.
      return new DependencyTargetTypeErrorMatcher();
    }
    
    /**
     * These constants must equal the indices of elem and expectedType in the parameter list.
     */
    private static final int POSITION_ELEM = 0;
    
    private static final int POSITION_EXPECTEDTYPE = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DependencyTargetTypeErrorMatcher.class);
    
    private DependencyTargetTypeErrorMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return matches represented as a DependencyTargetTypeErrorMatch object.
     * 
     */
    public Collection<DependencyTargetTypeErrorMatch> getAllMatches(final Dependency pElem, final Class pExpectedType) {
      // A null argument leaves that parameter unbound. For example, (dep, null) returns every
      // expectedType reported for dep.
      return rawGetAllMatches(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return a match represented as a DependencyTargetTypeErrorMatch object, or null if no match is found.
     * 
     */
    public DependencyTargetTypeErrorMatch getOneArbitraryMatch(final Dependency pElem, final Class pExpectedType) {
      // Returns null when nothing conforms to the given bindings.
      return rawGetOneArbitraryMatch(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Dependency pElem, final Class pExpectedType) {
      return rawHasMatch(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Dependency pElem, final Class pExpectedType) {
      return rawCountMatches(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * Executes the given processor on each match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Dependency pElem, final Class pExpectedType, final IMatchProcessor<? super DependencyTargetTypeErrorMatch> processor) {
      // The processor runs at most once. A false result means it was never invoked.
      return rawForOneArbitraryMatch(new Object[]{pElem, pExpectedType}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public DependencyTargetTypeErrorMatch newMatch(final Dependency pElem, final Class pExpectedType) {
      return DependencyTargetTypeErrorMatch.newImmutable(pElem, pExpectedType);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Dependency> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // A set removes duplicates. If one elem matches with two expected types, it is listed once
      // here.
      Set<Dependency> results = new HashSet<Dependency>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Dependency> getAllValuesOfelem() {
      return rawAccumulateAllValuesOfelem(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Dependency> getAllValuesOfelem(final DependencyTargetTypeErrorMatch partialMatch) {
      // Only the bound fields of partialMatch filter the result. Null fields act as wildcards.
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Dependency> getAllValuesOfelem(final Class pExpectedType) {
      // elem is passed as null so it ranges freely while expectedType filters.
      return rawAccumulateAllValuesOfelem(new Object[]{
      null, 
      pExpectedType
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfexpectedType(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_EXPECTEDTYPE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfexpectedType() {
      return rawAccumulateAllValuesOfexpectedType(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfexpectedType(final DependencyTargetTypeErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfexpectedType(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedType.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfexpectedType(final Dependency pElem) {
      // expectedType is left null so every value matched for pElem is collected.
      return rawAccumulateAllValuesOfexpectedType(new Object[]{
      pElem, 
      null
      });
    }
    
    @Override
    protected DependencyTargetTypeErrorMatch tupleToMatch(final Tuple t) {
      try {
          // If a tuple value has an unexpected type, the error is logged and null is returned
          // instead of throwing. Callers can therefore receive a null match.
          return DependencyTargetTypeErrorMatch.newImmutable((Dependency) t.get(POSITION_ELEM), (Class) t.get(POSITION_EXPECTEDTYPE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DependencyTargetTypeErrorMatch arrayToMatch(final Object[] match) {
      try {
          return DependencyTargetTypeErrorMatch.newImmutable((Dependency) match[POSITION_ELEM], (Class) match[POSITION_EXPECTEDTYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected DependencyTargetTypeErrorMatch arrayToMatchMutable(final Object[] match) {
      try {
          // This variant returns a mutable match, so the caller may change its fields afterwards.
          // A type mismatch is handled the same way as above.
          return DependencyTargetTypeErrorMatch.newMutable((Dependency) match[POSITION_ELEM], (Class) match[POSITION_EXPECTEDTYPE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<DependencyTargetTypeErrorMatcher> querySpecification() {
      // All matchers and matches resolve to this one shared specification, which equals relies on
      // when comparing them.
      return DependencyTargetTypeErrorSpecification.getInstance();
    }
  }
}
