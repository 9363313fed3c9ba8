package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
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
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * <p>
 * Original source:{@literal
 * 
 * pattern MissingBidirectionalNatureError(elem: Association, expectedStereotype1: Stereotype, expectedStereotype2: Stereotype) {
 * 	find SchemaCustomization(elem, _, _, customizationStereotypeInstance, schemaStereotypeInstance)
 * 	find CustomizationEndpointTypes(customizationStereotypeInstance, expectedStereotype1, expectedStereotype2);
 * 	find IsSchemaCustomizationUndirected(schemaStereotypeInstance);
 * 	neg find AssociationBidirectional(elem);
 * }
 * }</p>
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class MissingBidirectionalNatureErrorQuery extends BaseGeneratedEMFQuerySpecification<MissingBidirectionalNatureErrorQuery.Matcher> {
  private MissingBidirectionalNatureErrorQuery() {
    super(MissingBidirectionalNatureErrorQuery.QueryDefinition.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static MissingBidirectionalNatureErrorQuery getInstance() {
    // The first read of InstanceHolder.INSTANCE loads and initializes the holder class. A failure
    // while building the query therefore arrives here as ExceptionInInitializerError and is passed
    // through processInitializerError instead of escaping raw.
    try{
    	return InstanceHolder.INSTANCE;
    	} catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    	}
  }
  
  @Override
  protected MissingBidirectionalNatureErrorQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    return MissingBidirectionalNatureErrorQuery.Matcher.on(engine);
  }
  
  @Override
  public MissingBidirectionalNatureErrorQuery.Matcher instantiate() {
    return MissingBidirectionalNatureErrorQuery.Matcher.create();
  }
  
  @Override
  public MissingBidirectionalNatureErrorQuery.Match newEmptyMatch() {
    return MissingBidirectionalNatureErrorQuery.Match.newEmptyMatch();
  }
  
  @Override
  public MissingBidirectionalNatureErrorQuery.Match newMatch(final Object... parameters) {
    // Expects at least three entries in the order elem, expectedStereotype1, expectedStereotype2.
    // Unlike arrayToMatch, a wrongly typed entry here throws ClassCastException to the caller.
    return MissingBidirectionalNatureErrorQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[2]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link MissingBidirectionalNatureErrorQuery} to be created 
   *     <b>not</b> at the class load time of the outer class, 
   *     but rather at the first call to {@link MissingBidirectionalNatureErrorQuery#getInstance()}.
   * 
   */
  private static class InstanceHolder {
    /**
     * Static initializers run in textual order, so INSTANCE is assigned before the initializer
     * field below calls getElem. Swapping the two fields would make getElem see a null INSTANCE.
     */
    private static final MissingBidirectionalNatureErrorQuery INSTANCE = new MissingBidirectionalNatureErrorQuery();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object initializer = getElem();
    
    /**
     * Called only for its side effect during class initialization, and the null it returns is
     * simply stored in the initializer field. Anything ensureInitializedInternal throws surfaces
     * as an ExceptionInInitializerError on first access to InstanceHolder.
     */
    public static Object getElem() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.MissingBidirectionalNatureError pattern,
   * to be used in conjunction with {@link MissingBidirectionalNatureErrorQuery.Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters, 
   * usable to represent a match of the pattern in the result of a query, 
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see MissingBidirectionalNatureErrorQuery.Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private Association fElem;
    
    private Stereotype fExpectedStereotype1;
    
    private Stereotype fExpectedStereotype2;
    
    /**
     * Shared by all matches, and its order must match toArray and the POSITION_ constants.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "expectedStereotype1", "expectedStereotype2");
    
    /**
     * Private, so the only concrete kinds are Mutable and Immutable below, which differ only in
     * isMutable.
     */
    private Match(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      this.fElem = pElem;
      this.fExpectedStereotype1 = pExpectedStereotype1;
      this.fExpectedStereotype2 = pExpectedStereotype2;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) return this.fElem;
      if ("expectedStereotype1".equals(parameterName)) return this.fExpectedStereotype1;
      if ("expectedStereotype2".equals(parameterName)) return this.fExpectedStereotype2;
      // An unknown name yields null, the same value as an unbound parameter.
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
      // The mutability check comes before the name lookup, so an immutable match throws even for
      // an unknown parameter name instead of returning false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName)) {
        this.fElem = (Association) newValue;
        return true;
      }
      if ("expectedStereotype1".equals(parameterName)) {
        this.fExpectedStereotype1 = (Stereotype) newValue;
        return true;
      }
      if ("expectedStereotype2".equals(parameterName)) {
        this.fExpectedStereotype2 = (Stereotype) newValue;
        return true;
      }
      // An unknown name leaves the match unchanged and is reported as false.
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
      // Must equal the name returned by QueryDefinition.getFullyQualifiedName.
      return "com.garratix.incquery.magicdraw.queries.MissingBidirectionalNatureError";
    }
    
    @Override
    public List<String> parameterNames() {
      return MissingBidirectionalNatureErrorQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fExpectedStereotype1, fExpectedStereotype2};
    }
    
    @Override
    public MissingBidirectionalNatureErrorQuery.Match toImmutable() {
      // An immutable match is returned as is, while a mutable one is copied so later setter calls
      // do not affect the result.
      return isMutable() ? newMatch(fElem, fExpectedStereotype1, fExpectedStereotype2) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // The output has the form "elem"=..., "expectedStereotype1"=..., "expectedStereotype2"=...
      // with no separator after the last pair.
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"expectedStereotype1\"=" + prettyPrintValue(fExpectedStereotype1) + ", ");
      result.append("\"expectedStereotype2\"=" + prettyPrintValue(fExpectedStereotype2));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends only on the three fields, in line with the field-wise equality. A mutable
      // match changed after being put in a hash-based collection will no longer be found there.
      return Objects.hash(fElem, fExpectedStereotype1, fExpectedStereotype2);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // A match of this class is compared field by field; mutability plays no part, so a Mutable
      // and an Immutable holding the same values are equal.
      if ((obj instanceof MissingBidirectionalNatureErrorQuery.Match)) {
        MissingBidirectionalNatureErrorQuery.Match other = (MissingBidirectionalNatureErrorQuery.Match) obj;
        return Objects.equals(fElem, other.fElem) && Objects.equals(fExpectedStereotype1, other.fExpectedStereotype1) && Objects.equals(fExpectedStereotype2, other.fExpectedStereotype2);
      } else {
        // Any other pattern match is equal only when it belongs to the same query specification
        // and carries equal values in the same positions.
        if (!(obj instanceof IPatternMatch)) return false;
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MissingBidirectionalNatureErrorQuery specification() {
      // Goes through getInstance, so the first call can trigger the one-time initialization of the
      // query specification.
      return MissingBidirectionalNatureErrorQuery.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static MissingBidirectionalNatureErrorQuery.Match newEmptyMatch() {
      // All three parameters null means all are unbound, so as matcher input this restricts
      // nothing.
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
    public static MissingBidirectionalNatureErrorQuery.Match newMutableMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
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
     */
    public static MissingBidirectionalNatureErrorQuery.Match newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return new Immutable(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    private static final class Mutable extends MissingBidirectionalNatureErrorQuery.Match {
      Mutable(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
        super(pElem, pExpectedStereotype1, pExpectedStereotype2);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends MissingBidirectionalNatureErrorQuery.Match {
      Immutable(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
        super(pElem, pExpectedStereotype1, pExpectedStereotype2);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  private static class QueryDefinition extends BaseGeneratedEMFPQuery {
    private final static MissingBidirectionalNatureErrorQuery.QueryDefinition INSTANCE = new MissingBidirectionalNatureErrorQuery.QueryDefinition();
    
    /**
     * INOUT lets each parameter either be bound by the caller or be left free and enumerated. The
     * transitive key also admits instances of subclasses of Association.
     */
    private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedStereotype1 = new PParameter("expectedStereotype1", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedStereotype2 = new PParameter("expectedStereotype2", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    /**
     * Field initializers run in declaration order, so this list must stay below the three
     * parameter fields; placed above them it would hold nulls. Its order fixes the parameter
     * positions: elem 0, expectedStereotype1 1, expectedStereotype2 2.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_expectedStereotype1, parameter_expectedStereotype2);
    
    private QueryDefinition() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MissingBidirectionalNatureError";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names in the same order as the parameters list.
      return Arrays.asList("elem", "expectedStereotype1", "expectedStereotype2");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Builds a single body, so a match needs all three positive calls to hold together and no
     * AssociationBidirectional match for the same elem. The linked set keeps bodies in insertion
     * order.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_expectedStereotype1 = body.getOrCreateVariableByName("expectedStereotype1");
        PVariable var_expectedStereotype2 = body.getOrCreateVariableByName("expectedStereotype2");
        // The two wildcards get distinct variable names so the second and third arguments of
        // SchemaCustomization vary independently. Sharing one variable would force those two
        // arguments to be equal.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        // customizationStereotypeInstance joins the first two calls and schemaStereotypeInstance
        // joins the first and third. Neither is exported, so results are keyed only by the three
        // exported parameters.
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // Each exported variable is limited to instances of the named metaclass or its subclasses,
        // on top of whatever the called patterns already imply.
        new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedStereotype2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        // The exported parameters must follow the order of the parameters list so that positions
        // in result tuples line up with the POSITION_ constants.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, parameter_elem),
           new ExportedParameter(body, var_expectedStereotype1, parameter_expectedStereotype1),
           new ExportedParameter(body, var_expectedStereotype2, parameter_expectedStereotype2)
        ));
        // 	find SchemaCustomization(elem, _, _, customizationStereotypeInstance, schemaStereotypeInstance)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
        // 	find CustomizationEndpointTypes(customizationStereotypeInstance, expectedStereotype1, expectedStereotype2);
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_expectedStereotype1, var_expectedStereotype2), CustomizationEndpointTypes.instance().getInternalQueryRepresentation());
        // 	find IsSchemaCustomizationUndirected(schemaStereotypeInstance);
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.instance().getInternalQueryRepresentation());
        // 	neg find AssociationBidirectional(elem);
        new NegativePatternCall(body, Tuples.flatTupleOf(var_elem), com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MissingBidirectionalNatureError pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link MissingBidirectionalNatureErrorQuery}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * <p>Original source:{@literal 
   * pattern MissingBidirectionalNatureError(elem: Association, expectedStereotype1: Stereotype, expectedStereotype2: Stereotype) {
   * 	find SchemaCustomization(elem, _, _, customizationStereotypeInstance, schemaStereotypeInstance)
   * 	find CustomizationEndpointTypes(customizationStereotypeInstance, expectedStereotype1, expectedStereotype2);
   * 	find IsSchemaCustomizationUndirected(schemaStereotypeInstance);
   * 	neg find AssociationBidirectional(elem);
   * }
   * }</p>
   * 
   * @see Match
   * @see MissingBidirectionalNatureErrorQuery
   * 
   */
  public static class Matcher extends BaseMatcher<MissingBidirectionalNatureErrorQuery.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static MissingBidirectionalNatureErrorQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet;
      // getMatcher then creates one. Repeated calls on the same engine therefore share a matcher.
      if (matcher == null) {
      	matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher construction by the framework; try {@link #on(ViatraQueryEngine)} instead.
     * @noinstantiate This method is for internal matcher construction by the framework; try {@link #on(ViatraQueryEngine)} instead.
     * 
     */
    public static MissingBidirectionalNatureErrorQuery.Matcher create() {
      // Builds a fresh matcher without consulting any engine, unlike on(ViatraQueryEngine).
      return new Matcher();
    }
    
    /**
     * These positions must agree with the parameters list, getParameterNames, Match.parameterNames
     * and Match.toArray. A tuple (a, s1, s2) is read back as elem=a, expectedStereotype1=s1,
     * expectedStereotype2=s2.
     */
    private static final int POSITION_ELEM = 0;
    
    private static final int POSITION_EXPECTEDSTEREOTYPE1 = 1;
    
    private static final int POSITION_EXPECTEDSTEREOTYPE2 = 2;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<MissingBidirectionalNatureErrorQuery.Match> getAllMatches(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // Null entries leave a parameter unbound; non-null entries restrict the matches to those
      // values.
      return rawGetAllMatches(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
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
    public MissingBidirectionalNatureErrorQuery.Match getOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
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
      return rawHasMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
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
      return rawCountMatches(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2, final IMatchProcessor<? super MissingBidirectionalNatureErrorQuery.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pExpectedStereotype1, pExpectedStereotype2}, processor);
    }
    
    /**
     * Creates a new (partial) match object.
     * This can be used e.g. to call the matcher with a partial match.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pExpectedStereotype1 the fixed value of pattern parameter expectedStereotype1, or null if not bound.
     * @param pExpectedStereotype2 the fixed value of pattern parameter expectedStereotype2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public MissingBidirectionalNatureErrorQuery.Match newMatch(final Association pElem, final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      return MissingBidirectionalNatureErrorQuery.Match.newMatch(pElem, pExpectedStereotype1, pExpectedStereotype2);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // A set, so a value that appears in several matches is reported once. Matches (a, s1, s2)
      // and (a, s3, s4) give {a} for elem.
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
    public Set<Association> getAllValuesOfelem(final MissingBidirectionalNatureErrorQuery.Match partialMatch) {
      // toArray includes elem itself, so if the partial match already binds elem the result holds
      // at most that one value.
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Association> getAllValuesOfelem(final Stereotype pExpectedStereotype1, final Stereotype pExpectedStereotype2) {
      // elem is left null so it varies freely, while any non-null stereotype argument restricts
      // the matches.
      return rawAccumulateAllValuesOfelem(new Object[]{
      null, 
      pExpectedStereotype1, 
      pExpectedStereotype2});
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
    public Set<Stereotype> getAllValuesOfexpectedStereotype1(final MissingBidirectionalNatureErrorQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfexpectedStereotype1(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype1.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype1(final Association pElem, final Stereotype pExpectedStereotype2) {
      // expectedStereotype1 is left null so it varies freely, while any non-null argument
      // restricts the matches.
      return rawAccumulateAllValuesOfexpectedStereotype1(new Object[]{
      pElem, 
      null, 
      pExpectedStereotype2});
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
    public Set<Stereotype> getAllValuesOfexpectedStereotype2(final MissingBidirectionalNatureErrorQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfexpectedStereotype2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedStereotype2.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Stereotype> getAllValuesOfexpectedStereotype2(final Association pElem, final Stereotype pExpectedStereotype1) {
      // expectedStereotype2 is left null so it varies freely, while any non-null argument
      // restricts the matches.
      return rawAccumulateAllValuesOfexpectedStereotype2(new Object[]{
      pElem, 
      pExpectedStereotype1, 
      null});
    }
    
    @Override
    protected MissingBidirectionalNatureErrorQuery.Match tupleToMatch(final Tuple tuple) {
      // A wrongly typed tuple entry is logged and turned into a null match instead of propagating
      // the ClassCastException.
      try {
          return MissingBidirectionalNatureErrorQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) tuple.get(POSITION_ELEM), (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) tuple.get(POSITION_EXPECTEDSTEREOTYPE1), (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) tuple.get(POSITION_EXPECTEDSTEREOTYPE2));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingBidirectionalNatureErrorQuery.Match arrayToMatch(final Object[] match) {
      try {
          return MissingBidirectionalNatureErrorQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) match[POSITION_ELEM], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingBidirectionalNatureErrorQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, but the result is mutable so the caller can still set
          // parameters.
          return MissingBidirectionalNatureErrorQuery.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) match[POSITION_ELEM], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_EXPECTEDSTEREOTYPE1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_EXPECTEDSTEREOTYPE2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<MissingBidirectionalNatureErrorQuery.Matcher> querySpecification() {
      return MissingBidirectionalNatureErrorQuery.getInstance();
    }
  }
}
