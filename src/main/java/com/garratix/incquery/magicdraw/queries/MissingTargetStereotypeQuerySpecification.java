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
 * Generated pattern specification representing the MissingTargetStereotype pattern.
 * 
 *         Missing stereotype
 *         
 *         Finds all customizations where the target is not set.
 *         
 * 
 * Original source:
 *         <code><b>
 *         pattern MissingTargetStereotype(customization) {
 *         	Class(customization);
 *         	neg find classifierInAuxResource(customization);
 *         	
 *         	find customization(customization, customizationStereotypeInstance);
 *         	neg find customizationTargetSet(customizationStereotypeInstance,_);
 *         }
 *         </b></code>
 * 
 */
@SuppressWarnings("all")
public final class MissingTargetStereotypeQuerySpecification extends BaseGeneratedEMFQuerySpecification<MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatcher> {
  /**
   * Original source:
   * <code><b>
   * pattern MissingTargetStereotype(customization) {
   * 	Class(customization);
   * 	neg find classifierInAuxResource(customization);
   * 	
   * 	find customization(customization, customizationStereotypeInstance);
   * 	neg find customizationTargetSet(customizationStereotypeInstance,_);
   * }
   * </b></code>
   */
  private MissingTargetStereotypeQuerySpecification() {
    // Reading the query's static instance here initializes MissingTargetStereotypeQuery first,
    // which builds its parameter field.
    super(MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeQuery.instance);
  }
  
  public static MissingTargetStereotypeQuerySpecification instance() {
    try{
    	// The first access loads the holder class, so the singleton is built lazily and only once,
    	// under the JVM class-initialization lock. A failure there arrives as
    	// ExceptionInInitializerError and is rethrown as whatever processInitializerError returns.
    	return MissingTargetStereotypeHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static MissingTargetStereotypeQuerySpecification getInstance() { return instance(); }
  
  protected MissingTargetStereotypeMatcher matcherFor(final ViatraQueryEngine engine) {
    return MissingTargetStereotypeMatcher.on(engine);
  }
  
  /**
   * @return a new matcher of pattern MissingTargetStereotype
   * 
   */
  public MissingTargetStereotypeMatcher newMatcher() {
    return MissingTargetStereotypeMatcher.create();
  }
  
  /**
   * @return an empty, mutable match object of type MissingTargetStereotype
   * 
   */
  public MissingTargetStereotypeMatch emptyMatch() {
    return MissingTargetStereotypeMatch.newMutableEmpty();
  }
  
  /**
   * @return an immutable match object of type MissingTargetStereotype
   * 
   */
  public MissingTargetStereotypeMatch createMatch(final Object... parameters) {
    // Only parameters[0] is read. An empty array throws ArrayIndexOutOfBoundsException, extra
    // entries are ignored, and a non-Class value throws ClassCastException. A null entry gives a
    // match with customization unbound.
    return MissingTargetStereotypeMatch.newImmutable((Class) parameters[0]);
  }
  
  @Override
  public MissingTargetStereotypeMatcher instantiate() {
    // Without an engine, this returns a fresh matcher that no engine has registered.
    return newMatcher();
  }
  
  @Override
  protected MissingTargetStereotypeMatcher instantiate(final ViatraQueryEngine engine) {
    // Within an engine, an already registered matcher is reused; see on.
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
   * Inner class holding the lazily initialized singleton instance of {@link MissingTargetStereotypeQuerySpecification}
   */
  private static class MissingTargetStereotypeHolder {
    private final static MissingTargetStereotypeQuerySpecification instance = new MissingTargetStereotypeQuerySpecification();
    
    @SuppressWarnings("unused")
    private final static Object initState = ensureInitialized();
    
    public static Object ensureInitialized() {
      // This runs inside the holder's class initialization, so instance() never hands out the
      // specification before this call has finished.
      instance.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Query definition behind {@link MissingTargetStereotypeQuerySpecification}.
   * 
   *         <p>
   *         Original source:
   *         <code><b>
   *         pattern MissingTargetStereotype(customization) {
   *         	Class(customization);
   *         	neg find classifierInAuxResource(customization);
   *         	
   *         	find customization(customization, customizationStereotypeInstance);
   *         	neg find customizationTargetSet(customizationStereotypeInstance,_);
   *         }
   *         </b></code>
   *         
   */
  private static class MissingTargetStereotypeQuery extends BaseGeneratedEMFPQuery {
    /**
     * One query object exists per class loader and is shared by every specification built on it.
     */
    private final static MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeQuery instance = new MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeQuery();
    
    /**
     * INOUT lets callers either bind customization or leave it unbound. The transitive-instances
     * key also admits instances of subtypes of Class.
     */
    private final PParameter customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * The list order fixes tuple positions. POSITION_CUSTOMIZATION = 0 in the matcher and toArray
     * both rely on customization being first.
     */
    private final List<PParameter> parameterList = Arrays.asList(customizationParameter);
    
    private MissingTargetStereotypeQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MissingTargetStereotype";
    }
    
    @Override
    public List<String> getParameterNames() {
      // This must list the same names, in the same order, as parameterList.
      return Arrays.asList("customization");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameterList;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        final PVariable var_customization = body.getOrCreateVariableByName("customization");
        // This variable is bound only by the positive customization call. The negative
        // customizationTargetSet call relies on that binding and cannot supply it itself.
        final PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // The placeholder variable occurs only inside the negative customizationTargetSet call.
        // The negation therefore holds only when the stereotype instance has no target value at
        // all, whatever that value would be.
        final PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // 	Class(customization)
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Only customization is exported, so each Class appears once in the match set. A Class
        // with two stereotype instances that both lack a target still gives a single match.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customization, customizationParameter)
        ));
        // 	neg find classifierInAuxResource(customization)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_customization), ClassifierInAuxResourceQuerySpecification.instance().getInternalQueryRepresentation());
        
        // 	find customization(customization, customizationStereotypeInstance)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customization, var_customizationStereotypeInstance), CustomizationQuery.getInstance().getInternalQueryRepresentation());
        
        // 	neg find customizationTargetSet(customizationStereotypeInstance,_)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__0_), CustomizationTargetSetQuery.getInstance().getInternalQueryRepresentation());
        
        // A single body means the pattern is one conjunction of the constraints above, with no
        // alternative branches.
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.MissingTargetStereotype pattern, 
   * to be used in conjunction with {@link MissingTargetStereotypeMatcher}.
   * 
   *         <p>
   *         Original source:
   *         <code><b>
   *         pattern MissingTargetStereotype(customization) {
   *         	Class(customization);
   *         	neg find classifierInAuxResource(customization);
   *         	
   *         	find customization(customization, customizationStereotypeInstance);
   *         	neg find customizationTargetSet(customizationStereotypeInstance,_);
   *         }
   *         </b></code>
   *         
   * @see MissingTargetStereotypeMatcher
   * 
   */
  public static abstract class MissingTargetStereotypeMatch extends BasePatternMatch {
    private Class customization;
    
    private static List<String> parameterNames = makeImmutableList("customization");
    
    private MissingTargetStereotypeMatch(final Class pCustomization) {
      this.customization = pCustomization;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Unknown names and an unbound customization both return null, so a null result does not
      // tell them apart.
      if ("customization".equals(parameterName)) return this.customization;
      return null;
    }
    
    public Class getCustomization() {
      return this.customization;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches throw even for unknown parameter names, because this check comes before
      // the name test.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("customization".equals(parameterName) ) {
          // null is accepted and unbinds the parameter. A non-Class value throws
          // ClassCastException before the field changes.
          this.customization = (Class) newValue;
          return true;
      }
      // An unknown name leaves the match unchanged.
      return false;
    }
    
    public void setCustomization(final Class pCustomization) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.customization = pCustomization;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MissingTargetStereotype";
    }
    
    @Override
    public List<String> parameterNames() {
      return MissingTargetStereotypeMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{customization};
    }
    
    @Override
    public MissingTargetStereotypeMatch toImmutable() {
      // A mutable match is snapshotted into a new immutable one, so later edits to it do not reach
      // the copy. An immutable match returns itself.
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
      // Hash and equality depend only on customization. A mutable match must not be changed while
      // it sits in a hashed collection.
      return Objects.hash(customization);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Both the mutable and the immutable variant pass this test, so they compare equal when
      // customization is equal.
      if ((obj instanceof MissingTargetStereotypeMatch)) {
        MissingTargetStereotypeMatch other = (MissingTargetStereotypeMatch) obj;
        return Objects.equals(customization, other.customization);
      } else {
        // this should be infrequent
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        // Any other IPatternMatch is equal only if it has the same specification and element-wise
        // equal arrays.
        return Objects.equals(specification(), otherSig.specification()) &&
        			Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MissingTargetStereotypeQuerySpecification specification() {
      return MissingTargetStereotypeQuerySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static MissingTargetStereotypeMatch newMutableEmpty() {
      // null marks customization as unbound.
      return new MutableMissingTargetStereotypeMatch(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static MissingTargetStereotypeMatch newMutable(final Class pCustomization) {
      return new MutableMissingTargetStereotypeMatch(pCustomization);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newMutableEmpty()} to obtain a mutable match object.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MissingTargetStereotypeMatch newImmutable(final Class pCustomization) {
      return new ImmutableMissingTargetStereotypeMatch(pCustomization);
    }
    
    private static final class MutableMissingTargetStereotypeMatch extends MissingTargetStereotypeMatch {
      MutableMissingTargetStereotypeMatch(final Class pCustomization) {
        super(pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMissingTargetStereotypeMatch extends MissingTargetStereotypeMatch {
      ImmutableMissingTargetStereotypeMatch(final Class pCustomization) {
        super(pCustomization);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MissingTargetStereotype pattern,
   * providing pattern-specific query methods.
   * 
   *         
   *         <p>Use the pattern matcher on a given model via {@link #getAllMatches(Class)},
   *         e.g. in conjunction with {@link MissingTargetStereotypeMatch}.
   *         
   *         <p>
   *         Original source:
   *         <code><b>
   *         pattern MissingTargetStereotype(customization) {
   *         	Class(customization);
   *         	neg find classifierInAuxResource(customization);
   *         	
   *         	find customization(customization, customizationStereotypeInstance);
   *         	neg find customizationTargetSet(customizationStereotypeInstance,_);
   *         }
   *         </b></code>
   *         
   * @see MissingTargetStereotypeMatch
   * @see MissingTargetStereotypeQuerySpecification
   * 
   */
  public static class MissingTargetStereotypeMatcher extends BaseMatcher<MissingTargetStereotypeMatch> {
    /**
     * This is the index of customization in engine tuples and match arrays, and it must agree with
     * parameterList.
     */
    private static final int POSITION_CUSTOMIZATION = 0;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MissingTargetStereotypeMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing query engine in which this matcher will be created.
     * 
     */
    public static MissingTargetStereotypeMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      MissingTargetStereotypeMatcher matcher = engine.getExistingMatcher(querySpecification());
      // The engine keeps one matcher per specification. An existing one is reused; otherwise
      // getMatcher builds and registers it.
      if (matcher == null) {
        matcher = (MissingTargetStereotypeMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static MissingTargetStereotypeMatcher create() {
      return new MissingTargetStereotypeMatcher();
    }
    
    private MissingTargetStereotypeMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern when specifying the given parameter(s) as input parameter(s) to the pattern matcher.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return matches represented as a MissingTargetStereotypeMatch object.
     * 
     */
    public Collection<MissingTargetStereotypeMatch> getAllMatches(final Class pCustomization) {
      // The array holds exactly the one parameter. Passing null leaves it unbound, so every match
      // is returned.
      return rawGetAllMatches(new Object[]{pCustomization});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern when specifying the given parameter(s) as input parameter(s) to the pattern matcher.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return a match represented as a MissingTargetStereotypeMatch object, or null if no match is found.
     * 
     */
    public MissingTargetStereotypeMatch getOneArbitraryMatch(final Class pCustomization) {
      // Returns null when nothing matches.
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
      // With null, this is true when the pattern has any match at all.
      return rawHasMatch(new Object[]{pCustomization});
    }
    
    /**
     * Returns the number of all matches of the pattern when specifying the given parameter(s) as input parameter(s) to the pattern matcher.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Class pCustomization) {
      // With customization bound the result is 0 or 1, since each Class appears once. With null it
      // is the number of matching Classes.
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
    public boolean forOneArbitraryMatch(final Class pCustomization, final IMatchProcessor<? super MissingTargetStereotypeMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pCustomization}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link MissingTargetStereotypeMatch#newMutableEmpty()} to obtain a mutable match object.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public MissingTargetStereotypeMatch newMatch(final Class pCustomization) {
      return MissingTargetStereotypeMatch.newImmutable(pCustomization);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfcustomization(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      // The HashSet drops duplicates, and every match contributes its value at position 0.
      rawAccumulateAllValues(POSITION_CUSTOMIZATION, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfcustomization() {
      // emptyArray leaves every parameter unbound, so the set covers all matches.
      return rawAccumulateAllValuesOfcustomization(emptyArray());
    }
    
    @Override
    protected MissingTargetStereotypeMatch tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple is logged and turned into a null match instead of propagating
          // the exception.
          return MissingTargetStereotypeMatch.newImmutable((Class) t.get(POSITION_CUSTOMIZATION));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingTargetStereotypeMatch arrayToMatch(final Object[] match) {
      try {
          return MissingTargetStereotypeMatch.newImmutable((Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingTargetStereotypeMatch arrayToMatchMutable(final Object[] match) {
      try {
          // This behaves like arrayToMatch, but the result can still be edited.
          return MissingTargetStereotypeMatch.newMutable((Class) match[POSITION_CUSTOMIZATION]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<MissingTargetStereotypeMatcher> querySpecification() {
      return MissingTargetStereotypeQuerySpecification.instance();
    }
  }
}
