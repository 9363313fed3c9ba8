package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.CheckDependencySourceType;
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
 * A pattern-specific query specification that can instantiate DependencySourceTypeErrorMatcher in a type-safe way.
 * 
 * @see DependencySourceTypeErrorMatcher
 * @see DependencySourceTypeErrorMatch
 * 
 */
@SuppressWarnings("all")
public final class DependencySourceTypeErrorSpecification extends BaseGeneratedEMFQuerySpecification<DependencySourceTypeErrorSpecification.DependencySourceTypeErrorMatcher> {
  private DependencySourceTypeErrorSpecification() {
    super(DependencySourceTypeErrorSpecification.SourceTypeErrorQuery.INSTANCE);
  }
  
  private static class InstanceHolder {
    private final static DependencySourceTypeErrorSpecification INSTANCE = new DependencySourceTypeErrorSpecification();
    
    /**
     * Runs the initialization during holder class loading, so the first getInstance call returns a
     * fully initialized specification. It must come after INSTANCE, because static fields
     * initialize in textual order; declared first, it would see a null INSTANCE.
     */
    private final static Object initResult = DependencySourceTypeErrorSpecification.InstanceHolder.getDependency();
    
    public static Object getDependency() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static DependencySourceTypeErrorSpecification getInstance() {
    try {
    return DependencySourceTypeErrorSpecification.InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// A failure while loading the holder reaches the caller as ExceptionInInitializerError and
    	// is passed to processInitializerError. Once class initialization has failed, the JVM
    	// refuses every later use of the holder, so each later call fails as well.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected DependencySourceTypeErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return DependencySourceTypeErrorMatcher.getInstance(engine);
  }
  
  @Override
  public DependencySourceTypeErrorMatcher instantiate() {
    return DependencySourceTypeErrorMatcher.create();
  }
  
  @Override
  public DependencySourceTypeErrorMatch newEmptyMatch() {
    return DependencySourceTypeErrorMatch.emptyMutable();
  }
  
  @Override
  public DependencySourceTypeErrorMatch newMatch(final Object... parameters) {
    // Parameters are read positionally as elem, then expectedType. A value of the wrong type
    // throws ClassCastException, and fewer than two values throws ArrayIndexOutOfBoundsException.
    return DependencySourceTypeErrorMatch.createImmutable(((Dependency) parameters[0]), ((Class) parameters[1]));
  }
  
  private static class SourceTypeErrorQuery extends BaseGeneratedEMFPQuery {
    private final static DependencySourceTypeErrorSpecification.SourceTypeErrorQuery INSTANCE = new DependencySourceTypeErrorSpecification.SourceTypeErrorQuery();
    
    private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")), PParameterDirection.INOUT);
    
    private final PParameter expectedTypeParameter = new PParameter("expectedType", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * Positions in this list define the tuple layout. elem is 0 and expectedType is 1, matching
     * POSITION_ELEM and POSITION_EXPECTEDTYPE.
     */
    private final List<PParameter> parameters = Arrays.asList(elemParameter, expectedTypeParameter);
    
    private SourceTypeErrorQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.DependencySourceTypeError";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("elem", "expectedType");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps the bodies in insertion order. This pattern has a single body, so a
      // match needs all of its constraints to hold together.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      PBody body = new PBody(this);
      PVariable var_elem = body.getOrCreateVariableByName("elem");
      PVariable var_expectedType = body.getOrCreateVariableByName("expectedType");
      // Each anonymous variable needs a name unique within the body. Reusing a name would force
      // two unrelated columns to hold equal values.
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__0_1 = body.getOrCreateVariableByName("_<1>");
      PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      PVariable var__0_2 = body.getOrCreateVariableByName("_<2>");
      // The variable name and the label "_<3>" differ, but only the label decides variable
      // identity.
      PVariable var__1_ = body.getOrCreateVariableByName("_<3>");
      // These type constraints restrict the variables to the same types declared for the exported
      // parameters.
      new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_expectedType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // The order of the exported parameters must match the parameters list (elem, expectedType).
      // Tuples, toArray and the POSITION_ constants all rely on that order.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_elem, elemParameter),
         new ExportedParameter(body, var_expectedType, expectedTypeParameter)
      ));
      // Joins elem to its SchemaCustomizationQuery rows and keeps only the fourth column as
      // customizationStereotypeInstance. The other columns use their own anonymous variables and
      // are not constrained.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__0_1, var_customizationStereotypeInstance, var__0_2), SchemaCustomizationQuery.getInstance().getInternalQueryRepresentation());
      // The shared customizationStereotypeInstance variable joins this call to the one above. The
      // second column, the source types, supplies expectedType, so one elem yields one match per expected type.
      new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_expectedType, var__1_), CustomizationEndpointTypes.getInstance().getInternalQueryRepresentation());
      // A match exists only when CheckDependencySourceType has no tuple for this (elem,
      // customizationStereotypeInstance) pair. Both variables are bound by the positive calls
      // above, and the negative call cannot bind variables of its own. Because expectedType is not
      // passed here, the check passes or fails for every expected type of that customization at
      // once. For example, if the customization yields expected types c1 and c2 and the check
      // fails, elem is reported with both c1 and c2.
      new NegativePatternCall(body, Tuples.flatTupleOf(var_elem, var_customizationStereotypeInstance), CheckDependencySourceType.getInstance().getInternalQueryRepresentation());
      bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.DependencySourceTypeError pattern,
   * to be used in conjunction with {@link DependencySourceTypeErrorMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see DependencySourceTypeErrorMatcher
   * @see DependencySourceTypeErrorSpecification
   * 
   */
  public static abstract class DependencySourceTypeErrorMatch extends BasePatternMatch {
    private Dependency fElem;
    
    private Class fExpectedType;
    
    /**
     * This list is shared by all instances and must stay in the same order as toArray.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "expectedType");
    
    private DependencySourceTypeErrorMatch(final Dependency pElem, final Class pExpectedType) {
      this.fElem = pElem;
      this.fExpectedType = pExpectedType;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) return this.fElem;
      if ("expectedType".equals(parameterName)) return this.fExpectedType;
      // An unknown parameter name returns null, which cannot be told apart from an unbound
      // parameter.
      return null;
    }
    
    public Dependency getElem() {
      return this.fElem;
    }
    
    public Class getExpectedType() {
      return this.fExpectedType;
    }
    public Class getExpectedStereotype() { return getExpectedType(); }
    public Dependency getDependency() { return getElem(); }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change. An unknown name returns false and changes nothing,
      // and a value of the wrong type throws ClassCastException.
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
      return "com.garratix.incquery.magicdraw.queries.DependencySourceTypeError";
    }
    
    @Override
    public List<String> parameterNames() {
      return DependencySourceTypeErrorMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fExpectedType};
    }
    
    @Override
    public DependencySourceTypeErrorMatch toImmutable() {
      // A mutable match is copied so that later set calls do not alter the returned value. An
      // immutable match is returned as is.
      return isMutable() ? DependencySourceTypeErrorMatch.createImmutable(fElem, fExpectedType) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"expectedType\"=" + prettyPrintValue(fExpectedType));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends on both fields. A mutable match that is changed after being placed in a
      // hash-based collection can no longer be found there.
      return Objects.hash(fElem, fExpectedType);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutability is ignored, so a mutable match and an immutable match holding the same values
      // compare equal.
      if ((obj instanceof DependencySourceTypeErrorMatch)) {
          DependencySourceTypeErrorMatch other = (DependencySourceTypeErrorMatch) obj;
          return Objects.equals(fElem, other.fElem) && Objects.equals(fExpectedType, other.fExpectedType);
      } else if ((obj instanceof IPatternMatch)) { // compatible with other matches based on Object[] content (Tuple to be specific)
         	IPatternMatch other = (IPatternMatch) obj;
         	return Objects.equals(this.specification(), other.specification())&& Arrays.deepEquals(toArray(),other.toArray());
      } else {
      	return false;
      }
    }
    
    @Override
    public DependencySourceTypeErrorSpecification specification() {
      return DependencySourceTypeErrorSpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static DependencySourceTypeErrorMatch emptyMutable() {
      // Both fields are null, which means no parameter is bound.
      return new MutableMatch(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static DependencySourceTypeErrorMatch createMutable(final Dependency pElem, final Class pExpectedType) {
      return new MutableMatch(pElem, pExpectedType);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * <p>This can be used e.g. to call the matcher with a partial match.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static DependencySourceTypeErrorMatch createImmutable(final Dependency pElem, final Class pExpectedType) {
      return new ImmutableMatch(pElem, pExpectedType);
    }
    
    private static final class MutableMatch extends DependencySourceTypeErrorMatch {
      MutableMatch(final Dependency pElem, final Class pExpectedType) {
        super(pElem, pExpectedType);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMatch extends DependencySourceTypeErrorMatch {
      ImmutableMatch(final Dependency pElem, final Class pExpectedType) {
        super(pElem, pExpectedType);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Pattern matcher API of the com.garratix.incquery.magicdraw.queries.DependencySourceTypeError pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches()},
   * e.g. in conjunction with {@link #newMatch(Dependency, Class)}.
   * 
   * <p>Matches of the pattern will be represented as {@link DependencySourceTypeErrorMatch}.
   * 
   * @see DependencySourceTypeErrorMatch
   * @see DependencySourceTypeErrorSpecification
   * 
   */
  public static class DependencySourceTypeErrorMatcher extends BaseMatcher<DependencySourceTypeErrorMatch> {
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_EXPECTEDTYPE = 1;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(DependencySourceTypeErrorMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static DependencySourceTypeErrorMatcher getInstance(final ViatraQueryEngine engine) {
      // Reuses the matcher already registered in the engine and creates one only when none exists
      // yet.
      DependencySourceTypeErrorMatcher instance = engine.getExistingMatcher(querySpecification());
      if (instance == null) {
        instance = (DependencySourceTypeErrorMatcher) engine.getMatcher(querySpecification());
      }
      return instance;
    }
    
    public static DependencySourceTypeErrorMatcher create() {
      return new DependencySourceTypeErrorMatcher();
    }
    
    private DependencySourceTypeErrorMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern.
     * <p>Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return matches represented as a DependencySourceTypeErrorMatch object.
     * 
     */
    public Collection<DependencySourceTypeErrorMatch> getAllMatches(final Dependency pElem, final Class pExpectedType) {
      // A null argument leaves that parameter unbound. The values are passed in order elem, then
      // expectedType.
      return rawGetAllMatches(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern, if any.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return a match represented as a DependencySourceTypeErrorMatch object, or null if no match is found.
     * 
     */
    public DependencySourceTypeErrorMatch getOneArbitraryMatch(final Dependency pElem, final Class pExpectedType) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * (Re)evaluates the pattern for the given fixed parameter values and indicates whether there was a match found.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Dependency pElem, final Class pExpectedType) {
      return rawHasMatch(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * Returns the number of all matches of the pattern.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Dependency pElem, final Class pExpectedType) {
      return rawCountMatches(new Object[]{pElem, pExpectedType});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern, if any.
     * <p>Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean processOneArbitraryMatch(final Dependency pElem, final Class pExpectedType, final IMatchProcessor<? super DependencySourceTypeErrorMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pExpectedType}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public DependencySourceTypeErrorMatch newMatch(final Dependency pElem, final Class pExpectedType) {
      return DependencySourceTypeErrorMatch.createImmutable(pElem, pExpectedType);
    }
    
    protected Set<Dependency> collectDependencies(final Object[] parameters) {
      // A set removes repeats. For example, matches (d1,c1) and (d1,c2) yield the single element
      // d1.
      Set<Dependency> results = new HashSet<Dependency>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elem values occurring in the matches of the pattern, or an empty set if there are no matches
     * 
     */
    public Set<Dependency> getAllDependencies() {
      return collectDependencies(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @param partialMatch the (partial) match whose bound parameters restrict the matches.
     * @return the Set of all elem values occurring in the matches of the pattern, or an empty set if there are no matches
     * 
     */
    public Set<Dependency> getDependenciesForMatch(final DependencySourceTypeErrorMatch partialMatch) {
      // partialMatch must not be null, because its toArray result supplies the bindings.
      return collectDependencies(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @param pExpectedType the fixed value of pattern parameter expectedType, or null if not bound.
     * @return the Set of all elem values occurring in the matches of the pattern, or an empty set if there are no matches
     * 
     */
    public Set<Dependency> getDependenciesForType(final Class pExpectedType) {
      // A null in the elem position leaves elem free, so only expectedType filters the matches.
      return collectDependencies(new Object[]{null, pExpectedType});
    }
    
    protected Set<Class> collectClasses(final Object[] parameters) {
      // For example, matches (d1,c1) and (d2,c1) yield the single element c1.
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_EXPECTEDTYPE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedType.
     * @return the Set of all expectedType values occurring in the matches of the pattern, or an empty set if there are no matches
     * 
     */
    public Set<Class> getAllClasses() {
      return collectClasses(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedType.
     * @param partialMatch the (partial) match whose bound parameters restrict the matches.
     * @return the Set of all expectedType values occurring in the matches of the pattern, or an empty set if there are no matches
     * 
     */
    public Set<Class> getClassesForMatch(final DependencySourceTypeErrorMatch partialMatch) {
      return collectClasses(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedType.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @return the Set of all expectedType values occurring in the matches of the pattern, or an empty set if there are no matches
     * 
     */
    public Set<Class> getClassesForDependency(final Dependency pElem) {
      // A null in the expectedType position leaves expectedType free, so only elem filters the
      // matches.
      return collectClasses(new Object[]{pElem, null});
    }
    
    @Override
    protected DependencySourceTypeErrorMatch tupleToMatch(final Tuple t) {
      	try {
          	// Tuple columns follow the parameter order. A wrongly typed element is logged and null
          	// is returned, so callers can receive null instead of a match.
          	return DependencySourceTypeErrorMatch.createImmutable((Dependency) t.get(POSITION_ELEM), (Class) t.get(POSITION_EXPECTEDTYPE));
          } catch(ClassCastException e) {
              LOGGER.error("Element(s) in tuple not properly typed!",e);
              return null;
          }
    }
    
    @Override
    protected DependencySourceTypeErrorMatch arrayToMatch(final Object[] match) {
      try {
          // Same positional rule as tupleToMatch. A wrong type yields a logged error and a null
          // result.
          return DependencySourceTypeErrorMatch.createImmutable((Dependency) match[POSITION_ELEM], (Class) match[POSITION_EXPECTEDTYPE]);
      	} catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      	}
    }
    
    @Override
    protected DependencySourceTypeErrorMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Like arrayToMatch, except the result is mutable.
          return DependencySourceTypeErrorMatch.createMutable((Dependency) match[POSITION_ELEM], (Class) match[POSITION_EXPECTEDTYPE]);
      	} catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      	}
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<DependencySourceTypeErrorMatcher> querySpecification() {
      // Returns the same singleton as getInstance, so the first call also runs the specification's
      // initialization.
      return DependencySourceTypeErrorSpecification.getInstance();
    }
  }
}
