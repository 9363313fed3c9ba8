package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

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
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification of the isSchemaCustomizationUndirected pattern.
 * 
 * <p>Use the pattern matcher on a given model via {@link Matcher#on(ViatraQueryEngine)}.
 * 
 * <p>Matches of the pattern will be represented as {@link Match}.
 * 
 * <p>The pattern matches an InstanceSpecification having a slot whose defining feature is named
 * "undirected" and whose value is a LiteralBoolean with value true.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class IsSchemaCustomizationUndirected extends BaseGeneratedEMFQuerySpecification<IsSchemaCustomizationUndirected.Matcher> {
  /**
   * The constructor is private, so the only instance is the one created by SpecificationHolder.
   */
  private IsSchemaCustomizationUndirected() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static IsSchemaCustomizationUndirected getInstance() {
    // An exception thrown while the holder class initializes reaches the caller as
    // ExceptionInInitializerError, which processInitializerError converts. Because the class then
    // stays uninitialized, later calls fail with NoClassDefFoundError, which this catch does not
    // handle.
    try{
    	return SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static IsSchemaCustomizationUndirected instance() { return getInstance(); }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    return Matcher.on(engine);
  }
  
  @Override
  public Matcher instantiate() {
    return Matcher.newMatcher();
  }
  
  @Override
  public Match newEmptyMatch() {
    return Match.newEmptyMatch();
  }
  
  @Override
  public Match newMatch(final Object... parameters) {
    // Only parameters[0] is read. An empty array throws ArrayIndexOutOfBoundsException, and a
    // value that is not an InstanceSpecification throws ClassCastException.
    return Match.newMatch((InstanceSpecification) parameters[0]);
  }
  
  private static boolean truth() {
    return true;
  }
  
  /**
   * Inner class allowing the singleton instance of {@link IsSchemaCustomizationUndirected} to be created
   * 	<b>not</b> at the class load time of the outer class, 
   *  but rather at the first call to {@link IsSchemaCustomizationUndirected#getInstance()}.
   */
  private static class SpecificationHolder {
    /**
     * INSTANCE must be declared before STATIC_INITIALIZER: static fields initialize in textual
     * order, so internalInit() would otherwise call ensureInitializedInternal() on a null
     * INSTANCE. This holder also keeps the specification from being built until getInstance() is
     * first called.
     */
    private static final IsSchemaCustomizationUndirected INSTANCE = new IsSchemaCustomizationUndirected();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     */
    private static final Object STATIC_INITIALIZER = SpecificationHolder.internalInit();
    
    /**
     * Runs once, as a side effect of initializing STATIC_INITIALIZER. Its return value is only
     * there to give that field something to hold.
     */
    public static Object internalInit() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the isSchemaCustomizationUndirected pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usually representing a match of the pattern.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private InstanceSpecification fSchemaStereotypeInstance;
    
    /**
     * Shared by every match. The order of the names matches the positions used in toArray().
     */
    private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance");
    
    private Match(final InstanceSpecification pSchemaStereotypeInstance) {
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    @Override
    public Object get(final String parameterName) {
      // A null result means either an unknown parameter name or an unbound parameter. Callers
      // cannot tell the two apart.
      if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
      return null;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every set call, even one with an unknown name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("schemaStereotypeInstance".equals(parameterName) ) {
        // A value of the wrong type throws ClassCastException here, and the field keeps its old
        // value.
        this.fSchemaStereotypeInstance = (InstanceSpecification) newValue;
        return true;
      }
      // False means the name is not a parameter of this pattern and nothing was changed.
      return false;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.isSchemaCustomizationUndirected";
    }
    
    @Override
    public List<String> parameterNames() {
      return Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSchemaStereotypeInstance};
    }
    
    @Override
    public Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned as is,
      // with no copy.
      return isMutable() ? newMatch(fSchemaStereotypeInstance) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + "");
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash comes from the single field only, so a Mutable and an Immutable holding the same
      // instance hash alike. This agrees with equals.
      return Objects.hash(fSchemaStereotypeInstance);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Between two Match objects only the field is compared, so mutability never affects
      // equality.
      if ((obj instanceof Match)) {
        Match other = (Match) obj;
        return Objects.equals(fSchemaStereotypeInstance, other.fSchemaStereotypeInstance);
      } else {
        // Any other IPatternMatch counts as equal when it has the same specification and
        // element-wise equal values.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public IsSchemaCustomizationUndirected specification() {
      return IsSchemaCustomizationUndirected.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new partial match.
     * 
     * @return the empty match.
     */
    public static Match newEmptyMatch() {
      // The empty match is mutable and has every parameter unbound (null).
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new partial match, or to modify an existing one.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static Match newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance) {
      return new Mutable(pSchemaStereotypeInstance);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static Match newMatch(final InstanceSpecification pSchemaStereotypeInstance) {
      return new Immutable(pSchemaStereotypeInstance);
    }
    
    /**
     * The only difference between Mutable and Immutable is isMutable(), which the set methods and
     * toImmutable check.
     */
    private static final class Mutable extends Match {
      Mutable(final InstanceSpecification pSchemaStereotypeInstance) {
        super(pSchemaStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends Match {
      Immutable(final InstanceSpecification pSchemaStereotypeInstance) {
        super(pSchemaStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the isSchemaCustomizationUndirected pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see IsSchemaCustomizationUndirected
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Position of schemaStereotypeInstance in tuples and arrays. It must stay in step with the
     * parameter order in GeneratedPQuery.
     */
    private static final int POSITION_SCHEMASTEREOTYPEINSTANCE = 0;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(IsSchemaCustomizationUndirected.Matcher.class);
    
    /**
     * Returns the matcher of this pattern managed by the given engine,
     * reusing an existing one if it was already constructed.
     * 
     * @param engine the engine that manages the matcher.
     * @return an initialized matcher
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // One matcher is kept per engine. An existing matcher is reused, and otherwise the engine
      // creates and registers one.
      if (matcher == null) {
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     */
    public static Matcher newMatcher() {
      return new Matcher();
    }
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern.
     * 
     * <p>Note that if the pattern matcher was not constructed on a ViatraQueryEngine over the whole model (only over a fragment),
     * there might be additional matches originating from other fragments of the model that are not included in the result.
     * 
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance) {
      // A null argument leaves the parameter unbound, so getAllMatches(null) returns every match.
      // A non-null argument returns either that one match or none.
      return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern.
     * Neither determinism nor randomness of selection is guaranteed.
     * 
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance) {
      return rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance});
    }
    
    /**
     * Indicates whether a given binding of the parameters is present in the pattern match set.
     * This method returns true if the given binding is a valid (partial) match.
     * In other words, it returns whether there exists at least one match in the pattern match set
     * that has the same parameter values as given in the argument.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance) {
      return rawHasMatch(new Object[]{pSchemaStereotypeInstance});
    }
    
    /**
     * A null argument counts all matches. A bound argument gives 0 or 1, because the single
     * parameter identifies the match.
     */
    public int countMatches(final InstanceSpecification pSchemaStereotypeInstance) {
      return rawCountMatches(new Object[]{pSchemaStereotypeInstance});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern.
     * 
     * @param processor the action that will process the pattern match.
     * @return true if a match was found and processed.
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final IMatchProcessor<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final InstanceSpecification pSchemaStereotypeInstance) {
      return Match.newMatch(pSchemaStereotypeInstance);
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
      // A HashSet is used, so an instance appears once however many matches carry it.
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_SCHEMASTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
      // emptyArray() binds no parameter, so this collects every matching instance.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
      	// A wrongly typed tuple element is logged and turned into a null match instead of an
      	// exception, so callers can receive null.
      	return Match.newMatch((InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
      	// Same contract as tupleToMatch: a wrongly typed element is logged and yields null.
      	return Match.newMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
      	// Same contract, but the match stays mutable so the caller can fill or change it.
      	return Match.newMutableMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<Matcher> querySpecification() {
      return IsSchemaCustomizationUndirected.getInstance();
    }
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final IsSchemaCustomizationUndirected.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * The parameter is INOUT and typed as InstanceSpecification, including subtypes. The Match and
     * Matcher casts rely on that type.
     */
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_schemaStereotypeInstance);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.isSchemaCustomizationUndirected";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("schemaStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A single body means a single conjunctive condition. The linked set keeps the bodies in
      // insertion order.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
      		// bidirSlot and bidirValue are local variables of the body. They are bound by the
      		// constraints below and never reported in matches.
      		PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      		PVariable var_bidirSlot = body.getOrCreateVariableByName("bidirSlot");
      		PVariable var_bidirValue = body.getOrCreateVariableByName("bidirValue");
      		new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      		// schemaStereotypeInstance is the only exported variable, so matches are distinct
      		// instances. An instance with several qualifying slots or values yields a single
      		// match.
      		body.setSymbolicParameters(Arrays.asList(new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance)));
      		new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      		PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      		// The instance must own at least one slot. The slot is reached through a virtual
      		// variable and then equated with bidirSlot, so the slot does not have to be exported.
      		new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
      		new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      		new Equality(body, var__virtual_0_, var_bidirSlot);
      		PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      		// virtual{1} carries the required feature name. It is compared with the feature's name
      		// further down.
      		new ConstantValue(body, var__virtual_1_, "undirected");
      		new TypeConstraint(body, Tuples.flatTupleOf(var_bidirSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      		PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      		// The slot's defining feature must be a StructuralFeature whose name is exactly equal
      		// to the constant "undirected". The comparison is case-sensitive, and a feature with
      		// no name cannot satisfy it.
      		new TypeConstraint(body, Tuples.flatTupleOf(var_bidirSlot, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
      		new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
      		PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      		new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
      		new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
      		// This equality is what forces the feature name to equal "undirected".
      		new Equality(body, var__virtual_3_, var__virtual_1_);
      		new TypeConstraint(body, Tuples.flatTupleOf(var_bidirSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
      		PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{4}");
      		// Any one of the slot's values may satisfy the rest of the body. Other values in the
      		// same slot neither help nor block a match.
      		new TypeConstraint(body, Tuples.flatTupleOf(var_bidirSlot, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
      		new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
      		// Equating the slot value with bidirValue lets the LiteralBoolean checks below apply
      		// to it.
      		new Equality(body, var__virtual_4_, var_bidirValue);
      		PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{5}");
      		// The chosen value must be a LiteralBoolean whose value equals true. A LiteralBoolean
      		// with value false, or a value of any other type such as a string "true", does not
      		// match.
      		new ConstantValue(body, var__virtual_5_, true);
      		new TypeConstraint(body, Tuples.flatTupleOf(var_bidirValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean")));
      		PVariable var__virtual_6_ = body.getOrCreateVariableByName(".virtual{6}");
      		new TypeConstraint(body, Tuples.flatTupleOf(var_bidirValue, var__virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralBoolean", "value")));
      		new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_6_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Boolean")));
      		// This equality is what requires the boolean value to equal the constant true.
      		new Equality(body, var__virtual_6_, var__virtual_5_);
      		bodies.add(body);
      	}
        return bodies;
    }
  }
}
