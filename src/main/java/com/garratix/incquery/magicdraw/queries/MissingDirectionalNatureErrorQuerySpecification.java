package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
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
 * A pattern specification representing the generic &#39;MissingDirectionalNatureError&#39; pattern matching problem.
 */
@SuppressWarnings("all")
public final class MissingDirectionalNatureErrorQuerySpecification extends BaseGeneratedEMFQuerySpecification<MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher> {
  /**
   * Provides the singleton instance of the query specification of the pattern.
   * @return the singleton instance of the query specification
   */
  public static MissingDirectionalNatureErrorQuerySpecification getInstance() {
    // The holder class is loaded on the first call, so a failure while building the query surfaces
    // here as ExceptionInInitializerError on that call only. Later calls get NoClassDefFoundError
    // from the JVM, which this catch does not handle.
    try {
      return MissingDirectionalNatureErrorQuerySpecification.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  /**
   * Creates the singleton on first use and makes sure it is fully initialized.
   */
  private static class LazyHolder {
    /**
     * Static fields initialize in textual order, so INSTANCE must be declared before
     * STATIC_INITIALIZER. Otherwise ensureInitialized would dereference a null INSTANCE.
     */
    private static final MissingDirectionalNatureErrorQuerySpecification INSTANCE = new MissingDirectionalNatureErrorQuerySpecification();
    
    /**
     * Running ensureInitializedInternal during class initialization means getInstance never hands
     * out a half-initialized specification. The JVM serializes class initialization, so concurrent
     * first callers all get the same instance.
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private MissingDirectionalNatureErrorQuerySpecification() {
    // Every specification object is built on the single PQuery instance, so they all share one
    // pattern definition.
    super(MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorPQuery.INSTANCE);
  }
  
  @Override
  protected MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher.on(engine);
  }
  
  @Override
  public MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher instantiate() {
    return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher.create();
  }
  
  @Override
  public MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch newEmptyMatch() {
    return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch.newEmptyMatch();
  }
  
  @Override
  public MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch newMatch(final Object... parameters) {
    // parameters must hold at least three entries, in the order elem, expectedStereotype1,
    // expectedStereotype2. Fewer entries throw ArrayIndexOutOfBoundsException and a wrong type
    // throws ClassCastException. Null entries pass the casts and mean unbound.
    return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch.newMatch((Association) parameters[0], (Stereotype) parameters[1], (Stereotype) parameters[2]);
  }
  
  public static class MissingDirectionalNatureErrorMatcher extends BaseMatcher<MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch> {
    private final static Logger LOGGER;
    
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_EXPECTEDSTEREOTYPE1 = 1;
    
    private final static int POSITION_EXPECTEDSTEREOTYPE2 = 2;
    
    static {
      LOGGER = ViatraQueryLoggingUtil.getLogger(MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher.class);
    }
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     */
    public static MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher matcher = engine.getExistingMatcher(querySpecification());
      // An existing matcher in the engine is reused. Only when none exists is the engine asked to
      // build one, so repeated calls on the same engine return the same matcher.
      if (matcher == null) {
        matcher = (MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher that is not yet attached to an engine.
     */
    public static MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher create() {
      return new MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher();
    }
    
    private MissingDirectionalNatureErrorMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch> getAllMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // Null in any slot leaves that parameter unbound. For example, {assoc, null, null} returns
      // every match for that association.
      return rawGetAllMatches(new Object[] {pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch getOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawGetOneArbitraryMatch(new Object[] {pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawHasMatch(new Object[] {pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawCountMatches(new Object[] {pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     */
    public boolean forOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2, final IMatchProcessor<? super MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch> processor) {
      return rawForOneArbitraryMatch(new Object[] {pElem, pExpectedStereotype1, pExpectedStereotype2}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch.newMatch(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // The HashSet drops repeats, so an association occurring in several matches with different
      // stereotype pairs is listed once. No matches gives an empty set.
      Set<Association> results = new HashSet<Association>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Association> getAllValuesOfelem() {
      return rawAccumulateAllValuesOfelem(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Association> getAllValuesOfelem(final MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch partialMatch) {
      // partialMatch must not be null, since its toArray supplies the bound values. Its null
      // fields count as unbound.
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Association> getAllValuesOfelem(final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // elem is always left unbound here, while the two stereotypes filter the matches.
      return rawAccumulateAllValuesOfelem(new Object[] {null, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype1(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_EXPECTEDSTEREOTYPE1, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype1() {
      return rawAccumulateAllValuesOfexpectedStereotype1(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype1(final MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfexpectedStereotype1(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype1(final Association pElem, final Stereotype pExpectedStereotype2) {
      // expectedStereotype1 is always left unbound here, while elem and expectedStereotype2
      // filter.
      return rawAccumulateAllValuesOfexpectedStereotype1(new Object[] {pElem, null, pExpectedStereotype2});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfexpectedStereotype2(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_EXPECTEDSTEREOTYPE2, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype2() {
      return rawAccumulateAllValuesOfexpectedStereotype2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype2(final MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfexpectedStereotype2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype2(final Association pElem, final Stereotype pExpectedStereotype1) {
      // expectedStereotype2 is always left unbound here, while elem and expectedStereotype1
      // filter.
      return rawAccumulateAllValuesOfexpectedStereotype2(new Object[] {pElem, pExpectedStereotype1, null});
    }
    
    @Override
    protected MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch tupleToMatch(final Tuple t) {
      try {
          // Casting null succeeds, so only a value of the wrong type reaches the catch. In that
          // case the error is logged and null is returned instead of a match, and callers must
          // tolerate that.
          return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch.newMatch((Association) t.get(POSITION_ELEM), (Stereotype) t.get(POSITION_EXPECTEDSTEREOTYPE1), (Stereotype) t.get(POSITION_EXPECTEDSTEREOTYPE2));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch arrayToMatch(final Object[] match) {
      try {
          return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch.newMatch((Association) match[POSITION_ELEM], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch arrayToMatchMutable(final Object[] match) {
      try {
          // This differs from arrayToMatch only in producing a Mutable match, so the caller may
          // fill in or change its fields afterwards.
          return MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch.newMutableMatch((Association) match[POSITION_ELEM], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatcher> querySpecification() {
      return MissingDirectionalNatureErrorQuerySpecification.getInstance();
    }
  }
  
  private static class MissingDirectionalNatureErrorPQuery extends BaseGeneratedEMFPQuery {
    private static final MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorPQuery INSTANCE = new MissingDirectionalNatureErrorPQuery();
    
    /**
     * INOUT lets each parameter either be bound by the caller or produced by the matcher.
     */
    private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter expectedStereotype1Parameter = new PParameter("expectedStereotype1", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter expectedStereotype2Parameter = new PParameter("expectedStereotype2", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(elemParameter, expectedStereotype1Parameter, expectedStereotype2Parameter);
    
    private MissingDirectionalNatureErrorPQuery() {
      // PUBLIC visibility lets other patterns call this one.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This must equal patternName in the match class, since both name the same pattern.
      return "com.garratix.incquery.magicdraw.queries.MissingDirectionalNatureError";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("elem", "expectedStereotype1", "expectedStereotype2");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The linked set keeps bodies in insertion order. There is exactly one body, so the pattern
      // is a single conjunction with no alternatives.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
        PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
        // _<0> and _<1> occur only in the call below, so they stay unconstrained and any value in
        // those columns is accepted. They exist only to fill the callee's columns.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // These type constraints restate the parameter types inside the body, so every match
        // carries an Association and two Stereotypes, which the casts in tupleToMatch rely on.
        new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        // The exported order elem, expectedStereotype1, expectedStereotype2 must agree with the
        // parameters list, getParameterNames, the POSITION_ constants and toArray. Reordering only
        // one of them puts values in the wrong slots.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, elemParameter),
           new ExportedParameter(body, var_expectedStereotype1, expectedStereotype1Parameter),
           new ExportedParameter(body, var_expectedStereotype2, expectedStereotype2Parameter)
        ));
        // elem must appear in a SchemaCustomizationQuery match. This call also binds
        // customizationStereotypeInstance and schemaStereotypeInstance, which the later calls join
        // on. The five tuple columns must follow that pattern's parameter order.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), SchemaCustomizationQuery.getInstance().getInternalQueryRepresentation());
        // Joins on customizationStereotypeInstance, so expectedStereotype1 and expectedStereotype2
        // come from the same customization that matched elem. Swapping the two columns swaps which
        // stereotype lands in which parameter.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2), CustomizationEndpointTypes.getInstance().getInternalQueryRepresentation());
        // A negative call cannot enumerate values, so schemaStereotypeInstance must already be
        // bound by the positive SchemaCustomizationQuery call. Without that call the body has no
        // way to bind it. A match survives only when IsSchemaCustomizationUndirected has no match
        // for that instance.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.getInstance().getInternalQueryRepresentation());
        // elem must also have a match in AssociationBidirectionalQuery. All constraints in this
        // body are conjunctive: a match needs every positive call to hold and the negative one to
        // fail.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem), AssociationBidirectionalQuery.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  public abstract static class MissingDirectionalNatureErrorMatch extends BasePatternMatch {
    private Association fElem;
    
    private Stereotype fExpectedStereotype1;
    
    private Stereotype fExpectedStereotype2;
    
    /**
     * One list is shared by every match. It is built immutable so the list returned by
     * parameterNames cannot be altered by callers.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "expectedStereotype1", "expectedStereotype2");
    
    /**
     * With a private constructor, only the nested Mutable and Immutable classes can create
     * matches, so isMutable is always decided by one of them.
     */
    private MissingDirectionalNatureErrorMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      this.fElem = pElem;
      this.fExpectedStereotype1 = pExpectedStereotype1;
      this.fExpectedStereotype2 = pExpectedStereotype2;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) return this.fElem;
      if ("expectedStereotype1".equals(parameterName)) return this.fExpectedStereotype1;
      if ("expectedStereotype2".equals(parameterName)) return this.fExpectedStereotype2;
      // An unknown name also yields null, so a null result does not tell an unbound parameter from
      // a misspelled name.
      return null;
    }
    
    public Association getElem() {
      return this.fElem;
    }
    
    public Stereotype getExpectedStereotype1() {
      return this.fExpectedStereotype1;
    }
    
    public Stereotype getExpectedStereotype2() {
      return this.fExpectedStereotype2;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every write. On a mutable match an unknown name returns false and
      // changes nothing, and a value of the wrong type throws ClassCastException.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
          this.fElem = (Association) newValue;
          return true;
      }
      if ("expectedStereotype1".equals(parameterName) ) {
          this.fExpectedStereotype1 = (Stereotype) newValue;
          return true;
      }
      if ("expectedStereotype2".equals(parameterName) ) {
          this.fExpectedStereotype2 = (Stereotype) newValue;
          return true;
      }
      return false;
    }
    
    public void setElem(final Association pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setExpectedStereotype1(final Stereotype pExpectedStereotype1) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedStereotype1 = pExpectedStereotype1;
    }
    
    public void setExpectedStereotype2(final Stereotype pExpectedStereotype2) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedStereotype2 = pExpectedStereotype2;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MissingDirectionalNatureError";
    }
    
    @Override
    public List<String> parameterNames() {
      return MissingDirectionalNatureErrorMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A fresh array is built on each call, so callers can change it without touching the match.
      return new Object[]{fElem, fExpectedStereotype1, fExpectedStereotype2};
    }
    
    @Override
    public MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch toImmutable() {
      // A mutable match is copied into a new Immutable with the same values; an immutable one is
      // returned as is. Later edits to the mutable original do not reach the copy.
      return isMutable() ? newMatch(fElem, fExpectedStereotype1, fExpectedStereotype2) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Output looks like "elem"=x, "expectedStereotype1"=y, "expectedStereotype2"=z, with no
      // separator after the last entry.
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"expectedStereotype1\"=" + prettyPrintValue(fExpectedStereotype1) + ", ");
      result.append("\"expectedStereotype2\"=" + prettyPrintValue(fExpectedStereotype2));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash uses the same three fields as equals, so a Mutable and an Immutable with equal
      // values hash alike. Changing a mutable match while it sits in a hash-based collection makes
      // it unreachable there.
      return Objects.hash(fElem, fExpectedStereotype1, fExpectedStereotype2);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      if (obj instanceof MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch) {
        MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch other = (MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch) obj;
        return Objects.equals(fElem, other.fElem) && Objects.equals(fExpectedStereotype1, other.fExpectedStereotype1) && Objects.equals(fExpectedStereotype2, other.fExpectedStereotype2);
      } else {
        // Any other IPatternMatch is equal only when it has the same specification and the same
        // values in the same positions.
        if (!(obj instanceof IPatternMatch)) return false;
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MissingDirectionalNatureErrorQuerySpecification specification() {
      return MissingDirectionalNatureErrorQuerySpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch newEmptyMatch() {
      // With all three fields null no parameter is bound, so as matcher input this matches
      // everything.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch newMutableMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return new Mutable(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return new Immutable(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    private static final class Mutable extends MissingDirectionalNatureErrorMatch {
      Mutable(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
        super(pElem, pExpectedStereotype1, pExpectedStereotype2);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends MissingDirectionalNatureErrorMatch {
      Immutable(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
        super(pElem, pExpectedStereotype1, pExpectedStereotype2);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
}
