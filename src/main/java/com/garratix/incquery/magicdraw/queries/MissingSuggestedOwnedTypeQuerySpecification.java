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
 * A pattern specification for the MissingSuggestedOwnedType query
 * with the parameters c1 : Class, owningType : Stereotype, c2 : Class.
 * 
 * @see IQuerySpecification
 * 
 */
@SuppressWarnings("all")
public final class MissingSuggestedOwnedTypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<MissingSuggestedOwnedTypeQuerySpecification.Matcher> {
  private MissingSuggestedOwnedTypeQuerySpecification() {
    super(MissingSuggestedOwnedTypeQuery.INSTANCE);
  }
  
  public static MissingSuggestedOwnedTypeQuerySpecification getInstance() {
    // The first call loads InstanceHolder, which builds and initializes the specification.
    try{
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// Wraps an initialization failure in an unchecked exception. Per the JVM rules, a later
    	// call after such a failure throws NoClassDefFoundError, which this catch does not
    	// intercept.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected MissingSuggestedOwnedTypeQuerySpecification.Matcher instantiate(final ViatraQueryEngine engine) {
    return MissingSuggestedOwnedTypeQuerySpecification.Matcher.on(engine);
  }
  
  @Override
  public MissingSuggestedOwnedTypeQuerySpecification.Matcher instantiate() {
    return MissingSuggestedOwnedTypeQuerySpecification.Matcher.create();
  }
  
  @Override
  public MissingSuggestedOwnedTypeQuerySpecification.Match newEmptyMatch() {
    return MissingSuggestedOwnedTypeQuerySpecification.Match.newEmptyMatch();
  }
  
  @Override
  public MissingSuggestedOwnedTypeQuerySpecification.Match newMatch(final Object... parameters) {
    // Expects at least three elements in the order c1, owningType, c2. A wrong element type throws
    // ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
    return MissingSuggestedOwnedTypeQuerySpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link MissingSuggestedOwnedTypeQuerySpecification} to be created 
   * 	not at the class load time of the outer class, but rather at the first call to {@link MissingSuggestedOwnedTypeQuerySpecification#getInstance()}.
   * 
   */
  private static class InstanceHolder {
    /**
     * Static fields initialize in textual order. INSTANCE is therefore assigned before the
     * initializer field calls getC1. Placing the initializer first would make
     * ensureInitializedInternal run on a null INSTANCE.
     */
    private static final MissingSuggestedOwnedTypeQuerySpecification INSTANCE = new MissingSuggestedOwnedTypeQuerySpecification();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object initializer = getC1();
    
    /**
     * Called only to force initialization while this holder class loads. The null return value is
     * just what gets stored in the initializer field.
     */
    public static Object getC1() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class MissingSuggestedOwnedTypeQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created when this nested class loads. The outer constructor passes it to the superclass, so
     * it must exist before any specification instance.
     */
    private static final MissingSuggestedOwnedTypeQuerySpecification.MissingSuggestedOwnedTypeQuery INSTANCE = new MissingSuggestedOwnedTypeQuerySpecification.MissingSuggestedOwnedTypeQuery();
    
    private MissingSuggestedOwnedTypeQuery() {
      super(PVisibility.PUBLIC);
    }
    
    /**
     * These parameter type keys must agree with the TypeConstraints in the body and with the casts
     * done in newMatch and tupleToMatch.
     */
    private final PParameter c1Parameter = new PParameter("c1", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter owningTypeParameter = new PParameter("owningType", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter c2Parameter = new PParameter("c2", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(c1Parameter, owningTypeParameter, c2Parameter);
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MissingSuggestedOwnedType";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("c1","owningType","c2");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order; this query has exactly one body.
      Set<PBody> bodies = Sets.<PBody>newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_c1 = body.getOrCreateVariableByName("c1");
      	PVariable var_owningType = body.getOrCreateVariableByName("owningType");
      	PVariable var_c2 = body.getOrCreateVariableByName("c2");
      	// st1, c1Inst and c2Inst are local to the body and never exported. Several bindings of
      	// them that share the same c1, owningType and c2 therefore give a single match.
      	PVariable var_st1 = body.getOrCreateVariableByName("st1");
      	PVariable var_c1Inst = body.getOrCreateVariableByName("c1Inst");
      	PVariable var_c2Inst = body.getOrCreateVariableByName("c2Inst");
      	// These constraints repeat the declared parameter types, so every variable exported from
      	// the body is typed there as well.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_c1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_owningType), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_c2), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// Exported parameters must stay in the order c1, owningType, c2. That order has to agree
      	// with the parameters list, getParameterNames, parameterNameList, toArray and the POSITION
      	// constants.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      	   	new ExportedParameter(body, var_c1, c1Parameter),
      	   	new ExportedParameter(body, var_owningType, owningTypeParameter),
      	   	new ExportedParameter(body, var_c2, c2Parameter)
      	));
      	// A match needs c1 to appear with some st1 and some c1Inst in
      	// StereotypeCustomizationQuery. The constraints of this body form one conjunction, so a
      	// match must satisfy all of them together.
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_st1, var_c1, var_c1Inst), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
      	// c1Inst links the first customization to owningType. The same owningType must then take
      	// the first slot of the next StereotypeCustomizationQuery call, for c2.
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_c1Inst, var_owningType), PossibleOwningTypesSpecification.getInstance().getInternalQueryRepresentation());
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_owningType, var_c2, var_c2Inst), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
      	// st1 and c2Inst are bound by the positive calls above, so this negation tests those
      	// specific values. A variable used only inside a negative call would instead be quantified
      	// within the negation.
      	new NegativePatternCall(body, Tuples.flatTupleOf(var_c2Inst, var_st1), SuggestedOwnedTypesQuery.getInstance().getInternalQueryRepresentation());
      	// This check and the one for c2 drop a tuple if either class matches
      	// ClassifierInAuxResourceQuery. It does not matter which of the two classes matches.
      	new NegativePatternCall(body, Tuples.flatTupleOf(var_c1), ClassifierInAuxResourceQuerySpecification.getInstance().getInternalQueryRepresentation());
      	new NegativePatternCall(body, Tuples.flatTupleOf(var_c2), ClassifierInAuxResourceQuerySpecification.getInstance().getInternalQueryRepresentation());
      	bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Match record class.
   * 
   * <p>Fields of this match class can be get/set by normal Java getters/setters, or using name based getters/setters.
   * Name based getters/setters use positional parameter names as keys. Positional parameter names of this pattern are:
   * <ul>
   * <li> c1</li>
   * <li> owningType</li>
   * <li> c2</li>
   * </ul>
   * 
   * <p> Instances created by {@link #newMatch} are immutable; {@link #toImmutable()} converts a mutable match to an immutable one.
   * 
   * @see Match
   * @see IMatchProcessor
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    private Class c1Class;
    
    private Stereotype owningType;
    
    private Class c2Class;
    
    private static List<String> parameterNameList = makeImmutableList("c1", "owningType", "c2");
    
    private Match(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      this.c1Class = pC1;
      this.owningType = pOwningType;
      this.c2Class = pC2;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("c1".equals(parameterName)) return this.c1Class;
      if ("owningType".equals(parameterName)) return this.owningType;
      if ("c2".equals(parameterName)) return this.c2Class;
      // An unknown name also returns null, the same value an unbound parameter gives.
      return null;
    }
    
    public Class getC1() {
      return this.c1Class;
    }
    
    public Stereotype getOwningType() {
      return this.owningType;
    }
    
    public Class getC2() {
      return this.c2Class;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check runs first, so an immutable match throws even for an unknown name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("c1".equals(parameterName) ) {
          this.c1Class = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("owningType".equals(parameterName) ) {
          this.owningType = (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) newValue;
          return true;
      }
      if ("c2".equals(parameterName) ) {
          this.c2Class = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      // Unknown names leave the match unchanged and report false.
      return false;
    }
    
    public void setC1(final Class pC1) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.c1Class = pC1;
    }
    
    public void setOwningType(final Stereotype pOwningType) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.owningType = pOwningType;
    }
    
    public void setC2(final Class pC2) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.c2Class = pC2;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MissingSuggestedOwnedType";
    }
    
    @Override
    public List<String> parameterNames() {
      return MissingSuggestedOwnedTypeQuerySpecification.Match.parameterNameList;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{c1Class, owningType, c2Class};
    }
    
    @Override
    public MissingSuggestedOwnedTypeQuerySpecification.Match toImmutable() {
      // A mutable match is copied into a new immutable one; an immutable match is returned as is.
      return isMutable() ? newMatch(c1Class, owningType, c2Class) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"c1\"=" + prettyPrintValue(c1Class) + ", ");
      result.append("\"owningType\"=" + prettyPrintValue(owningType) + ", ");
      result.append("\"c2\"=" + prettyPrintValue(c2Class));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Built from the same three fields as equals. Changing a mutable match after putting it in a
      // hash-based collection makes it unreachable there.
      return Objects.hash(c1Class, owningType, c2Class);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Two Match objects are compared by field values only. A mutable and an immutable match
      // holding the same three values are therefore equal.
      if ((obj instanceof MissingSuggestedOwnedTypeQuerySpecification.Match)) {
          MissingSuggestedOwnedTypeQuerySpecification.Match other = (MissingSuggestedOwnedTypeQuerySpecification.Match) obj;
          return Objects.equals(c1Class, other.c1Class) && Objects.equals(owningType, other.owningType) && Objects.equals(c2Class, other.c2Class);
      } else {
          // For any other IPatternMatch, equality requires the same specification and element-wise
          // equal arrays, in positional order.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) &&
              Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MissingSuggestedOwnedTypeQuerySpecification specification() {
      return MissingSuggestedOwnedTypeQuerySpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher input.
     * 
     * @return the empty match.
     */
    public static MissingSuggestedOwnedTypeQuerySpecification.Match newEmptyMatch() {
      // All three fields are null, which means unbound when the match is used as matcher input.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher input.
     * 
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static MissingSuggestedOwnedTypeQuerySpecification.Match newMutableMatch(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      return new Mutable(pC1, pOwningType, pC2);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MissingSuggestedOwnedTypeQuerySpecification.Match newMatch(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      return new Immutable(pC1, pOwningType, pC2);
    }
    
    private static final class Mutable extends MissingSuggestedOwnedTypeQuerySpecification.Match {
      Mutable(final Class pC1, final Stereotype pOwningType, final Class pC2) {
        super(pC1, pOwningType, pC2);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends MissingSuggestedOwnedTypeQuerySpecification.Match {
      Immutable(final Class pC1, final Stereotype pOwningType, final Class pC2) {
        super(pC1, pOwningType, pC2);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MissingSuggestedOwnedType pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see MissingSuggestedOwnedTypeQuerySpecification
   * 
   */
  public static class Matcher extends BaseMatcher<MissingSuggestedOwnedTypeQuerySpecification.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, that matcher is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static MissingSuggestedOwnedTypeQuerySpecification.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      MissingSuggestedOwnedTypeQuerySpecification.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // The existing matcher is reused if there is one, so repeated calls on the same engine share
      // one matcher.
      if (matcher == null) {
        // The cast assumes the engine built the matcher through this specification's
        // instantiate(engine).
        matcher = (MissingSuggestedOwnedTypeQuerySpecification.Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher instance.
     * 
     */
    public static MissingSuggestedOwnedTypeQuerySpecification.Matcher create() {
      // The matcher returned here is not obtained through any engine.
      return new Matcher();
    }
    
    /**
     * These indices must match the parameter order c1 = 0, owningType = 1, c2 = 2.
     */
    private final static int POSITION_C1 = 0;
    
    private final static int POSITION_OWNINGTYPE = 1;
    
    private final static int POSITION_C2 = 2;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<MissingSuggestedOwnedTypeQuerySpecification.Match> getAllMatches(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      // A null argument leaves that parameter free, so getAllMatches(null, null, null) returns
      // every match.
      return rawGetAllMatches(new Object[]{pC1, pOwningType, pC2});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public MissingSuggestedOwnedTypeQuerySpecification.Match getOneArbitraryMatch(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      // Returns null when no match exists.
      return rawGetOneArbitraryMatch(new Object[]{pC1, pOwningType, pC2});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      return rawHasMatch(new Object[]{pC1, pOwningType, pC2});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      return rawCountMatches(new Object[]{pC1, pOwningType, pC2});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Class pC1, final Stereotype pOwningType, final Class pC2, final IMatchProcessor<? super MissingSuggestedOwnedTypeQuerySpecification.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pC1, pOwningType, pC2}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pC1 the fixed value of pattern parameter c1, or null if not bound.
     * @param pOwningType the fixed value of pattern parameter owningType, or null if not bound.
     * @param pC2 the fixed value of pattern parameter c2, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public MissingSuggestedOwnedTypeQuerySpecification.Match newMatch(final Class pC1, final Stereotype pOwningType, final Class pC2) {
      return MissingSuggestedOwnedTypeQuerySpecification.Match.newMatch(pC1, pOwningType, pC2);
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfc1(final Object[] parameters) {
      // A HashSet collapses a value that occurs in several matches into one entry.
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_C1, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Class> getAllValuesOfc1() {
      return rawAccumulateAllValuesOfc1(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Class> getAllValuesOfc1(final MissingSuggestedOwnedTypeQuerySpecification.Match partialMatch) {
      // partialMatch must be non-null, and its null fields act as unbound.
      return rawAccumulateAllValuesOfc1(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c1.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Class> getAllValuesOfc1(final Stereotype pOwningType, final Class pC2) {
      // The c1 slot is left null so that it is enumerated while the other two are fixed.
      return rawAccumulateAllValuesOfc1(new Object[]{
      null, 
      pOwningType, 
      pC2
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for owningType.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfowningType(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(POSITION_OWNINGTYPE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for owningType.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Stereotype> getAllValuesOfowningType() {
      return rawAccumulateAllValuesOfowningType(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for owningType.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Stereotype> getAllValuesOfowningType(final MissingSuggestedOwnedTypeQuerySpecification.Match partialMatch) {
      return rawAccumulateAllValuesOfowningType(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for owningType.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Stereotype> getAllValuesOfowningType(final Class pC1, final Class pC2) {
      // The owningType slot stays null here so that its values are collected.
      return rawAccumulateAllValuesOfowningType(new Object[]{
      pC1, 
      null, 
      pC2
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfc2(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_C2, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Class> getAllValuesOfc2() {
      return rawAccumulateAllValuesOfc2(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Class> getAllValuesOfc2(final MissingSuggestedOwnedTypeQuerySpecification.Match partialMatch) {
      return rawAccumulateAllValuesOfc2(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c2.
     * @return the Set of all distinct values, or an empty set if the set is empty
     * 
     */
    public Set<Class> getAllValuesOfc2(final Class pC1, final Stereotype pOwningType) {
      // The c2 slot stays null so that its values are collected.
      return rawAccumulateAllValuesOfc2(new Object[]{
      pC1, 
      pOwningType, 
      null
      });
    }
    
    @Override
    protected MissingSuggestedOwnedTypeQuerySpecification.Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed element is logged and gives null instead of an exception, so callers
          // must allow a null match.
          return MissingSuggestedOwnedTypeQuerySpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_C1), (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) t.get(POSITION_OWNINGTYPE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_C2));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingSuggestedOwnedTypeQuerySpecification.Match arrayToMatch(final Object[] match) {
      try {
          // Same contract as tupleToMatch, but reading from a positional array.
          return MissingSuggestedOwnedTypeQuerySpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_OWNINGTYPE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingSuggestedOwnedTypeQuerySpecification.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same contract, but the result is mutable so the caller can fill or change its fields.
          return MissingSuggestedOwnedTypeQuerySpecification.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C1], (com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_OWNINGTYPE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C2]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<MissingSuggestedOwnedTypeQuerySpecification.Matcher> querySpecification() {
      // Same singleton as getInstance; the Matcher constructor and on(engine) both depend on it.
      return MissingSuggestedOwnedTypeQuerySpecification.getInstance();
    }
  }
}
