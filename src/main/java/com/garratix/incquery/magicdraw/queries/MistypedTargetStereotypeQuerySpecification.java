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
 * Generated pattern specification representing the MistypedTargetStereotype pattern.
 * 
 *         Mistyped stereotype
 *         Finds all customizations where the stereotype instance does not match the target type
 *         
 * 
 * Original source:
 *         <code><b>
 *         pattern MistypedTargetStereotype(customization) {
 *         	Class(customization);
 *         	neg find classifierInAuxResource(customization);
 *         	find customization(customization, customizationStereotypeInstance);
 *         	find customizationTargetSet(customizationStereotypeInstance,_);
 *         	neg find stereotypeCustomization(_, customization, customizationStereotypeInstance);
 *         }
 *         </b></code>
 * 
 */
@SuppressWarnings("all")
public final class MistypedTargetStereotypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatcher> {
  /**
   * Original source:
   * <code><b>
   * pattern MistypedTargetStereotype(customization) {
   * 	Class(customization);
   * 	neg find classifierInAuxResource(customization);
   * 	find customization(customization, customizationStereotypeInstance);
   * 	find customizationTargetSet(customizationStereotypeInstance,_);
   * 	neg find stereotypeCustomization(_, customization, customizationStereotypeInstance);
   * }
   * </b></code>
   */
  private MistypedTargetStereotypeQuerySpecification() {
    // Touching the query's static instance initializes MistypedTargetStereotypeQuery before this
    // constructor completes.
    super(MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeQuery.instance);
  }
  
  public static MistypedTargetStereotypeQuerySpecification instance() {
    try{
    	// The holder class loads on first access, so the singleton is created lazily and only once
    	// under the JVM class-initialization lock. Initialization failures are rethrown as
    	// processInitializerError's result.
    	return MistypedTargetStereotypeHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static MistypedTargetStereotypeQuerySpecification getInstance() { return instance(); }
  
  protected MistypedTargetStereotypeMatcher matcherFor(final ViatraQueryEngine engine) {
    return MistypedTargetStereotypeMatcher.on(engine);
  }
  
  /**
   * @return a new matcher of pattern MistypedTargetStereotype
   * 
   */
  public MistypedTargetStereotypeMatcher newMatcher() {
    return MistypedTargetStereotypeMatcher.create();
  }
  
  /**
   * @return an empty, mutable match object of type MistypedTargetStereotype
   * 
   */
  public MistypedTargetStereotypeMatch emptyMatch() {
    return MistypedTargetStereotypeMatch.newMutableEmpty();
  }
  
  /**
   * @return an immutable match object of type MistypedTargetStereotype
   * 
   */
  public MistypedTargetStereotypeMatch createMatch(final Object... parameters) {
    // Only parameters[0] is used. An empty array throws ArrayIndexOutOfBoundsException and a
    // non-Class throws ClassCastException. null yields an unbound match.
    return MistypedTargetStereotypeMatch.newImmutable((Class) parameters[0]);
  }
  
  @Override
  public MistypedTargetStereotypeMatcher instantiate() {
    // This creates a matcher attached to no engine.
    return newMatcher();
  }
  
  @Override
  protected MistypedTargetStereotypeMatcher instantiate(final ViatraQueryEngine engine) {
    // The engine-registered matcher is reused when one exists; see on.
    return matcherFor(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object[] parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
  
  /**
   * Inner class holding the lazily initialized singleton instance of {@link MistypedTargetStereotypeQuerySpecification}
   */
  private static class MistypedTargetStereotypeHolder {
    private final static MistypedTargetStereotypeQuerySpecification instance = new MistypedTargetStereotypeQuerySpecification();
    
    @SuppressWarnings("unused")
    private final static Object initState = ensureInitialized();
    
    public static Object ensureInitialized() {
      // This runs inside the holder's class initialization, so instance() never returns the
      // specification before this call completes.
      instance.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Query definition behind {@link MistypedTargetStereotypeQuerySpecification}.
   * 
   *         <p>
   *         Original source:
   *         <code><b>
   *         pattern MistypedTargetStereotype(customization) {
   *         	Class(customization);
   *         	neg find classifierInAuxResource(customization);
   *         	find customization(customization, customizationStereotypeInstance);
   *         	find customizationTargetSet(customizationStereotypeInstance,_);
   *         	neg find stereotypeCustomization(_, customization, customizationStereotypeInstance);
   *         }
   *         </b></code>
   *         
   */
  private static class MistypedTargetStereotypeQuery extends BaseGeneratedEMFPQuery {
    /**
     * There is a single query object, shared by every specification built on it.
     */
    private final static MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeQuery instance = new MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeQuery();
    
    /**
     * INOUT allows customization to be bound or left unbound by callers. The transitive-instances
     * key also accepts instances of subtypes of Class.
     */
    private final PParameter customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * The order here sets tuple positions. POSITION_CUSTOMIZATION = 0 and toArray assume
     * customization comes first.
     */
    private final List<PParameter> parameterList = Arrays.asList(customizationParameter);
    
    private MistypedTargetStereotypeQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MistypedTargetStereotype";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Names must match parameterList in content and order.
      return Arrays.asList("customization");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameterList;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Insertion order is kept, though only one body is added.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        final PVariable var_customization = body.getOrCreateVariableByName("customization");
        // This variable is bound by the positive customization call. Both later calls use that
        // binding, and the negative stereotypeCustomization call needs it bound together with
        // customization.
        final PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // This placeholder occurs only in the positive customizationTargetSet call. Any one target
        // value is enough, and a stereotype instance with three targets still counts once.
        final PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // This is a separate placeholder, so the two wildcards are independent. Reusing var__0_
        // here would force the first stereotypeCustomization argument to equal the target value.
        final PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        // 	Class(customization)
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Only customization is exported. A Class matches when at least one of its stereotype
        // instances has a target and has no stereotypeCustomization match with it, and it is
        // listed once however many such instances exist.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customization, customizationParameter)
        ));
        // 	neg find classifierInAuxResource(customization)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_customization), ClassifierInAuxResourceQuerySpecification.instance().getInternalQueryRepresentation());
        
        // 	find customization(customization, customizationStereotypeInstance)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customization, var_customizationStereotypeInstance), CustomizationQuery.getInstance().getInternalQueryRepresentation());
        
        // 	find customizationTargetSet(customizationStereotypeInstance,_)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__0_), CustomizationTargetSetQuery.getInstance().getInternalQueryRepresentation());
        
        // 	neg find stereotypeCustomization(_, customization, customizationStereotypeInstance)
        new NegativePatternCall(body, Tuples.flatTupleOf(var__1_, var_customization, var_customizationStereotypeInstance), StereotypeCustomizationQuerySpecification.instance().getInternalQueryRepresentation());
        
        // A single body forms one conjunction. A Class with one stereotype instance that has a
        // target and another that has none can match both this pattern and
        // MissingTargetStereotype.
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.MistypedTargetStereotype pattern, 
   * to be used in conjunction with {@link MistypedTargetStereotypeMatcher}.
   * 
   *         <p>
   *         Original source:
   *         <code><b>
   *         pattern MistypedTargetStereotype(customization) {
   *         	Class(customization);
   *         	neg find classifierInAuxResource(customization);
   *         	find customization(customization, customizationStereotypeInstance);
   *         	find customizationTargetSet(customizationStereotypeInstance,_);
   *         	neg find stereotypeCustomization(_, customization, customizationStereotypeInstance);
   *         }
   *         </b></code>
   *         
   * @see MistypedTargetStereotypeMatcher
   * 
   */
  public static abstract class MistypedTargetStereotypeMatch extends BasePatternMatch {
    private Class customization;
    
    private static List<String> parameterNames = makeImmutableList("customization");
    
    private MistypedTargetStereotypeMatch(final Class pCustomization) {
      this.customization = pCustomization;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Returns null both for unknown names and for an unbound customization.
      if ("customization".equals(parameterName)) return this.customization;
      return null;
    }
    
    public Class getCustomization() {
      return this.customization;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check precedes the name test, so an immutable match throws even for an
      // unknown name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("customization".equals(parameterName) ) {
          // null unbinds the parameter. A non-Class value throws ClassCastException and leaves the
          // field unchanged.
          this.customization = (Class) newValue;
          return true;
      }
      // An unrecognized name changes nothing.
      return false;
    }
    
    public void setCustomization(final Class pCustomization) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.customization = pCustomization;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MistypedTargetStereotype";
    }
    
    @Override
    public List<String> parameterNames() {
      return MistypedTargetStereotypeMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{customization};
    }
    
    @Override
    public MistypedTargetStereotypeMatch toImmutable() {
      // Mutable matches are copied into a fresh immutable match that is unaffected by later edits.
      // Immutable ones return themselves.
      return isMutable() ? newImmutable(customization) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"customization\"=" + prettyPrintValue(customization));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Only customization feeds hash and equality. Avoid mutating a mutable match held in a
      // hashed collection.
      return Objects.hash(customization);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutable and immutable instances both pass this check and are equal when customization is
      // equal.
      if ((obj instanceof MistypedTargetStereotypeMatch)) {
        MistypedTargetStereotypeMatch other = (MistypedTargetStereotypeMatch) obj;
        return Objects.equals(customization, other.customization);
      } else {
        // this should be infrequent
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        // A foreign IPatternMatch is equal only with the same specification and deep-equal arrays.
        return Objects.equals(specification(), otherSig.specification()) &&
        			Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MistypedTargetStereotypeQuerySpecification specification() {
      return MistypedTargetStereotypeQuerySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static MistypedTargetStereotypeMatch newMutableEmpty() {
      // Here null means customization is unbound.
      return new MutableMistypedTargetStereotypeMatch(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static MistypedTargetStereotypeMatch newMutable(final Class pCustomization) {
      return new MutableMistypedTargetStereotypeMatch(pCustomization);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newMutableEmpty()} to obtain a mutable match object.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MistypedTargetStereotypeMatch newImmutable(final Class pCustomization) {
      return new ImmutableMistypedTargetStereotypeMatch(pCustomization);
    }
    
    private static final class MutableMistypedTargetStereotypeMatch extends MistypedTargetStereotypeMatch {
      MutableMistypedTargetStereotypeMatch(final Class pCustomization) {
        super(pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMistypedTargetStereotypeMatch extends MistypedTargetStereotypeMatch {
      ImmutableMistypedTargetStereotypeMatch(final Class pCustomization) {
        super(pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MistypedTargetStereotype pattern,
   * providing pattern-specific query methods.
   * 
   *         
   *         <p>Use the pattern matcher on a given model via {@link #getAllMatches(Class)},
   *         e.g. in conjunction with {@link MistypedTargetStereotypeMatch}.
   *         
   *         <p>
   *         Original source:
   *         <code><b>
   *         pattern MistypedTargetStereotype(customization) {
   *         	Class(customization);
   *         	neg find classifierInAuxResource(customization);
   *         	find customization(customization, customizationStereotypeInstance);
   *         	find customizationTargetSet(customizationStereotypeInstance,_);
   *         	neg find stereotypeCustomization(_, customization, customizationStereotypeInstance);
   *         }
   *         </b></code>
   *         
   * @see MistypedTargetStereotypeMatch
   * @see MistypedTargetStereotypeQuerySpecification
   * 
   */
  public static class MistypedTargetStereotypeMatcher extends BaseMatcher<MistypedTargetStereotypeMatch> {
    /**
     * This index is shared by tuples and arrays and must agree with parameterList.
     */
    private static final int POSITION_CUSTOMIZATION = 0;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MistypedTargetStereotypeMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing query engine in which this matcher will be created.
     * 
     */
    public static MistypedTargetStereotypeMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      MistypedTargetStereotypeMatcher matcher = engine.getExistingMatcher(querySpecification());
      // One matcher is kept per specification in the engine. getMatcher creates and registers it
      // when none exists yet.
      if (matcher == null) {
        matcher = (MistypedTargetStereotypeMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static MistypedTargetStereotypeMatcher create() {
      return new MistypedTargetStereotypeMatcher();
    }
    
    private MistypedTargetStereotypeMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern when specifying the given parameter(s) as input parameter(s) to the pattern matcher.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return matches represented as a MistypedTargetStereotypeMatch object.
     * 
     */
    public Collection<MistypedTargetStereotypeMatch> getAllMatches(final Class pCustomization) {
      // The array must hold exactly one element. null leaves customization unbound and returns all
      // matches.
      return rawGetAllMatches(new Object[]{pCustomization});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern when specifying the given parameter(s) as input parameter(s) to the pattern matcher.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return a match represented as a MistypedTargetStereotypeMatch object, or null if no match is found.
     * 
     */
    public MistypedTargetStereotypeMatch getOneArbitraryMatch(final Class pCustomization) {
      // Returns null when there is no match.
      return rawGetOneArbitraryMatch(new Object[]{pCustomization});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Class pCustomization) {
      // With null, this reports whether any match exists.
      return rawHasMatch(new Object[]{pCustomization});
    }
    
    /**
     * Returns the number of all matches of the pattern when specifying the given parameter(s) as input parameter(s) to the pattern matcher.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Class pCustomization) {
      // A bound customization yields 0 or 1, because each Class is a match at most once. null
      // yields the number of matching Classes.
      return rawCountMatches(new Object[]{pCustomization});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern when specifying the given parameter(s) as input parameter(s) to the pattern matcher.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Class pCustomization, final IMatchProcessor<? super MistypedTargetStereotypeMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pCustomization}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link MistypedTargetStereotypeMatch#newMutableEmpty()} to obtain a mutable match object.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public MistypedTargetStereotypeMatch newMatch(final Class pCustomization) {
      return MistypedTargetStereotypeMatch.newImmutable(pCustomization);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfcustomization(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      // Values come from position 0 of each match, and the HashSet removes repeats.
      rawAccumulateAllValues(POSITION_CUSTOMIZATION, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfcustomization() {
      // With every parameter unbound, the result spans all matches.
      return rawAccumulateAllValuesOfcustomization(emptyArray());
    }
    
    @Override
    protected MistypedTargetStereotypeMatch tupleToMatch(final Tuple t) {
      try {
          // A mistyped tuple is logged and yields a null match rather than an exception.
          return MistypedTargetStereotypeMatch.newImmutable((Class) t.get(POSITION_CUSTOMIZATION));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MistypedTargetStereotypeMatch arrayToMatch(final Object[] match) {
      try {
          return MistypedTargetStereotypeMatch.newImmutable((Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MistypedTargetStereotypeMatch arrayToMatchMutable(final Object[] match) {
      try {
          // This is the editable counterpart of arrayToMatch.
          return MistypedTargetStereotypeMatch.newMutable((Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<MistypedTargetStereotypeMatcher> querySpecification() {
      return MistypedTargetStereotypeQuerySpecification.instance();
    }
  }
}
