package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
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
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate StereotypeCustomizationMatcher in a type-safe way.
 * 
 * @see StereotypeCustomizationMatcher
 * @see StereotypeCustomizationMatch
 * 
 */
@SuppressWarnings("all")
public final class StereotypeCustomizationQuerySpecification extends BaseGeneratedEMFQuerySpecification<StereotypeCustomizationQuerySpecification.StereotypeCustomizationMatcher> {
  /**
   * One shared instance, created when this class is initialized and used by the specification
   * constructor.
   */
  private static class StereotypeCustomizationQuery extends BaseGeneratedEMFPQuery {
    private static final StereotypeCustomizationQuerySpecification.StereotypeCustomizationQuery INSTANCE = new StereotypeCustomizationQuerySpecification.StereotypeCustomizationQuery();
    
    private final PParameter domainStereotypeParameter = new PParameter("domainStereotype", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Parameter order fixes the positions used everywhere else: DOMAIN_STEREOTYPE_INDEX 0,
     * CUSTOMIZATION_INDEX 1, CUSTOMIZATION_STEREOTYPE_INSTANCE_INDEX 2, and also
     * getParameterNames, the match's parameterNames and toArray. All of them must change together.
     */
    private final List<PParameter> parameters = Arrays.asList(domainStereotypeParameter, customizationParameter, customizationStereotypeInstanceParameter);
    
    private StereotypeCustomizationQuery() {
      // Marks the pattern as public.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must equal the name returned by the match's patternName().
      return "com.garratix.incquery.magicdraw.queries.stereotypeCustomization";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("domainStereotype","customization","customizationStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // A single body, so the pattern has one disjunct. The LinkedHashSet keeps body order
        // stable if more are added.
        PBody body = new PBody(this);
        PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
        PVariable var_targetValue = body.getOrCreateVariableByName("targetValue");
        // These type constraints restrict the variables inside the body. The parameter types
        // declared in the fields above are kept separately.
        new TypeConstraint(body, Tuples.flatTupleOf(var_domainStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // The exported parameters must be listed in the same order as the parameters list, or
        // match tuples would carry values at the wrong positions.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_domainStereotype, domainStereotypeParameter),
           new ExportedParameter(body, var_customization, customizationParameter),
           new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
        ));
        // Binds customization and customizationStereotypeInstance by position to the called
        // pattern's parameters, so this tuple's order must follow that pattern's parameter order.
        PositivePatternCall call_customization = new PositivePatternCall(body, Tuples.flatTupleOf(var_customization, var_customizationStereotypeInstance), CustomizationQuery.create().getInternalQueryRepresentation());
        // Chains from customizationStereotypeInstance to targetSlot, again by position; targetSlot
        // exists only inside this body.
        PositivePatternCall call_customization_1_targetSlot = new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_targetSlot), CustomizationTargetSetQuery.getInstance().getInternalQueryRepresentation());
        // targetSlot must be a Slot before Slot.value can be navigated from it.
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        {
          // ElementValue(targetValue)
          // Slot.value(targetSlot,targetValue)
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // Navigates Slot.value through a helper variable. Because targetSlot and targetValue are
          // not exported, several slots or values that lead to the same three exported values
          // yield a single match, not one per slot or value.
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
          // Unifies the navigated value with targetValue, so the ElementValue check and the
          // element navigation below apply to each value reached from the slot.
          new Equality(body, var__virtual_0_, var_targetValue);
          // Only values of kind ElementValue survive; other ValueSpecification kinds held in the
          // slot produce no match.
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue")));
          // ElementValue.element(targetValue,domainStereotype)
          PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetValue, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ElementValue", "element")));
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element")));
          // Ties the referenced element to domainStereotype. That variable is also typed
          // Stereotype above, so an ElementValue that points at a non-stereotype element is
          // filtered out.
          new Equality(body, var__virtual_1_, var_domainStereotype);
        }
        bodies.add(body);
      }
      
      return bodies;
    }
  }
  
  private StereotypeCustomizationQuerySpecification() {
    // Every specification wraps the single shared query INSTANCE.
    super(StereotypeCustomizationQuerySpecification.StereotypeCustomizationQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static StereotypeCustomizationQuerySpecification getInstance() {
    // Holder idiom: the specification is built lazily and once, on the first access to
    // SpecificationHolder. A failure during that static initialization reaches here as
    // ExceptionInInitializerError and is rethrown as whatever processInitializerError returns.
    try{
      return StereotypeCustomizationQuerySpecification.SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  public static StereotypeCustomizationQuerySpecification instance() { return getInstance(); }
  
  @Override
  protected StereotypeCustomizationMatcher instantiate(final ViatraQueryEngine engine) {
    return StereotypeCustomizationMatcher.getOrCreate(engine);
  }
  
  /**
   * Builds a matcher directly, not through an engine, unlike instantiate(engine).
   */
  public StereotypeCustomizationMatcher newMatcher() {
    return StereotypeCustomizationMatcher.create();
  }
  
  public StereotypeCustomizationMatch emptyMatch() {
    return StereotypeCustomizationMatch.emptyMutableMatch();
  }
  
  public StereotypeCustomizationMatch createMatch(final Object... parameters) {
    // Arguments are positional, in parameter order. A wrongly typed element throws
    // ClassCastException, and fewer than three elements throws ArrayIndexOutOfBoundsException. The
    // result is immutable.
    return StereotypeCustomizationMatch.createImmutableMatch((Stereotype)parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)parameters[1], (InstanceSpecification)parameters[2]);
  }
  
  /**
   * Untyped entry point that delegates to newMatcher().
   */
  public ViatraQueryMatcher instantiate() {
    return newMatcher();
  }
  
  /**
   * Untyped entry point; gives the same positional and type rules as createMatch.
   */
  public IPatternMatch newMatch(final Object[] parameters) {
    return createMatch(parameters);
  }
  
  public IPatternMatch newEmptyMatch() {
    return emptyMatch();
  }
  
  private static class SpecificationHolder {
    private static final StereotypeCustomizationQuerySpecification INSTANCE = new StereotypeCustomizationQuerySpecification();
    
    /**
     * Declared after INSTANCE so that INSTANCE is already assigned when class initialization runs
     * ensureInitialized(); swapping the two fields would make ensureInitialized() dereference a
     * null INSTANCE. The field exists only to trigger that call once per class load.
     */
    private static final Object initializer = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  public static class StereotypeCustomizationMatcher extends BaseMatcher<StereotypeCustomizationMatch> {
    private static final int DOMAIN_STEREOTYPE_INDEX = 0;
    
    private static final int CUSTOMIZATION_INDEX = 1;
    
    private static final int CUSTOMIZATION_STEREOTYPE_INSTANCE_INDEX = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(StereotypeCustomizationMatcher.class);
    
    /**
     * Reuses the matcher already registered for this engine before asking the engine for one. The
     * casts rely on instantiate(engine) producing this matcher type.
     */
    public static StereotypeCustomizationMatcher getOrCreate(final ViatraQueryEngine engine) {
      StereotypeCustomizationMatcher matcher = (StereotypeCustomizationMatcher)engine.getExistingMatcher(getSpecification());
      if(matcher == null){
      	matcher = (StereotypeCustomizationMatcher)engine.getMatcher(getSpecification());
      }
      return matcher;
    }
    
    public static StereotypeCustomizationMatcher create() {
      return new StereotypeCustomizationMatcher();
    }
    
    private StereotypeCustomizationMatcher() {
      super(getSpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return matches represented as a StereotypeCustomizationMatch object.
     * 
     */
    public Collection<StereotypeCustomizationMatch> getAllMatches(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // A null argument leaves that parameter unbound. For example, (s, null, null) returns every
      // match whose domainStereotype is s.
      return rawGetAllMatches(new Object[] {pDomainStereotype, pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return a match represented as a StereotypeCustomizationMatch object, or null if no match is found.
     * 
     */
    public StereotypeCustomizationMatch getOneMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Returns null when nothing matches the bound values.
      return rawGetOneArbitraryMatch(new Object[] {pDomainStereotype, pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      return rawHasMatch(new Object[] {pDomainStereotype, pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      return rawCountMatches(new Object[] {pDomainStereotype, pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param processor a runnable that is to be executed on the matched pattern, passing the actual match as parameter.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance, final IMatchProcessor<? super StereotypeCustomizationMatch> processor) {
      // The processor runs at most once, and only when a match exists.
      return rawForOneArbitraryMatch(new Object[] {pDomainStereotype, pCustomization, pCustomizationStereotypeInstance}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public StereotypeCustomizationMatch newImmutableMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      return StereotypeCustomizationMatch.createImmutableMatch(pDomainStereotype, pCustomization, pCustomizationStereotypeInstance);
    }
    
    /**
     * Collects distinct values at index 0 over the matches that fit the bound positions. The
     * HashSet drops duplicates that come from differing other parameters.
     */
    protected Set<Stereotype> getStereotypes(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      rawAccumulateAllValues(DOMAIN_STEREOTYPE_INDEX, parameters, results);
      return results;
    }
    
    /**
     * Returns the set of values of the domainStereotype parameter of the matches.
     * @return Set of Stereotype values.
     * 
     */
    public Set<Stereotype> getAllStereotypes() {
      // With an empty array nothing is bound, so this covers every match.
      return getStereotypes(emptyArray());
    }
    
    /**
     * Returns the set of values of the domainStereotype parameter of the matches.
     * @param partialMatch a partial match of the pattern to filter the values
     * @return Set of Stereotype values.
     * 
     */
    public Set<Stereotype> getStereotypes(final StereotypeCustomizationMatch partialMatch) {
      return getStereotypes(partialMatch.toArray());
    }
    
    /**
     * Returns the set of values of the domainStereotype parameter of the matches.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return Set of Stereotype values.
     * 
     */
    public Set<Stereotype> getStereotypes(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Position 0 is left null because it is the collected column; binding it would only return
      // the value passed in.
      return getStereotypes(new Object[] {null, pCustomization, pCustomizationStereotypeInstance});
    }
    
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClasses(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      rawAccumulateAllValues(CUSTOMIZATION_INDEX, parameters, results);
      return results;
    }
    
    /**
     * Returns the set of values of the customization parameter of the matches.
     * @return Set of Class values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClasses() {
      return getClasses(emptyArray());
    }
    
    /**
     * Returns the set of values of the customization parameter of the matches.
     * @param partialMatch a partial match of the pattern to filter the values
     * @return Set of Class values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClasses(final StereotypeCustomizationMatch partialMatch) {
      return getClasses(partialMatch.toArray());
    }
    
    /**
     * Returns the set of values of the customization parameter of the matches.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return Set of Class values.
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getClasses(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Position 1 is left null because it is the collected column.
      return getClasses(new Object[] {pDomainStereotype, null, pCustomizationStereotypeInstance});
    }
    
    protected Set<InstanceSpecification> getInstances(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(CUSTOMIZATION_STEREOTYPE_INSTANCE_INDEX, parameters, results);
      return results;
    }
    
    /**
     * Returns the set of values of the customizationStereotypeInstance parameter of the matches.
     * @return Set of InstanceSpecification values.
     * 
     */
    public Set<InstanceSpecification> getAllInstances() {
      return getInstances(emptyArray());
    }
    
    /**
     * Returns the set of values of the customizationStereotypeInstance parameter of the matches.
     * @param partialMatch a partial match of the pattern to filter the values
     * @return Set of InstanceSpecification values.
     * 
     */
    public Set<InstanceSpecification> getInstances(final StereotypeCustomizationMatch partialMatch) {
      return getInstances(partialMatch.toArray());
    }
    
    /**
     * Returns the set of values of the customizationStereotypeInstance parameter of the matches.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @return Set of InstanceSpecification values.
     * 
     */
    public Set<InstanceSpecification> getInstances(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
      // Position 2 is left null because it is the collected column.
      return getInstances(new Object[] {pDomainStereotype, pCustomization, null});
    }
    
    /**
     * A tuple with wrongly typed elements is logged and turned into null rather than thrown, so
     * callers must handle a null match.
     */
    @Override
    protected StereotypeCustomizationMatch tupleToMatch(final Tuple t) {
      try {
          return StereotypeCustomizationMatch.createImmutableMatch((Stereotype)t.get(DOMAIN_STEREOTYPE_INDEX), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)t.get(CUSTOMIZATION_INDEX), (InstanceSpecification)t.get(CUSTOMIZATION_STEREOTYPE_INSTANCE_INDEX));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Same contract as tupleToMatch: a type mismatch gives a logged error and a null result.
     */
    @Override
    protected StereotypeCustomizationMatch arrayToMatch(final Object[] match) {
      try {
          return StereotypeCustomizationMatch.createImmutableMatch((Stereotype)match[DOMAIN_STEREOTYPE_INDEX], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)match[CUSTOMIZATION_INDEX], (InstanceSpecification)match[CUSTOMIZATION_STEREOTYPE_INSTANCE_INDEX]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * Mutable counterpart of arrayToMatch, with the same null-on-mismatch behaviour.
     */
    @Override
    protected StereotypeCustomizationMatch arrayToMatchMutable(final Object[] match) {
      try {
          return StereotypeCustomizationMatch.createMutableMatch((Stereotype)match[DOMAIN_STEREOTYPE_INDEX], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)match[CUSTOMIZATION_INDEX], (InstanceSpecification)match[CUSTOMIZATION_STEREOTYPE_INSTANCE_INDEX]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<StereotypeCustomizationMatcher> getSpecification() {
      return StereotypeCustomizationQuerySpecification.getInstance();
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.stereotypeCustomization pattern,
   * to be used in conjunction with {@link StereotypeCustomizationMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usually represented as a Map&lt;String,Object&gt;.
   * 
   * @see StereotypeCustomizationMatcher
   * 
   */
  public static abstract class StereotypeCustomizationMatch extends BasePatternMatch {
    private Stereotype fDomainStereotype;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fCustomization;
    
    private InstanceSpecification fCustomizationStereotypeInstance;
    
    /**
     * A single static list shared by every match of this pattern.
     */
    private static List<String> parameterNames = makeImmutableList("domainStereotype", "customization", "customizationStereotypeInstance");
    
    /**
     * Private constructor, so MutableMatch and ImmutableMatch remain the only subclasses.
     */
    private StereotypeCustomizationMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      this.fDomainStereotype = pDomainStereotype;
      this.fCustomization = pCustomization;
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name returns null, the same as an unassigned parameter.
      if ("domainStereotype".equals(parameterName)) return this.fDomainStereotype;
      if ("customization".equals(parameterName)) return this.fCustomization;
      if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
      return null;
    }
    
    public Stereotype getDomainStereotype() {
      return this.fDomainStereotype;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getCustomization() {
      return this.fCustomization;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.fCustomizationStereotypeInstance;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check comes before the name check, so an immutable match throws even for an
      // unknown name. On a mutable match an unknown name returns false and changes nothing. A
      // value of the wrong type throws ClassCastException before any field is assigned.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("domainStereotype".equals(parameterName) ) {
          this.fDomainStereotype = (Stereotype) newValue;
          return true;
      }
      if ("customization".equals(parameterName) ) {
          this.fCustomization = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("customizationStereotypeInstance".equals(parameterName) ) {
          this.fCustomizationStereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      return false;
    }
    
    public void setDomainStereotype(final Stereotype pDomainStereotype) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDomainStereotype = pDomainStereotype;
    }
    
    public void setCustomization(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomization = pCustomization;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.stereotypeCustomization";
    }
    
    @Override
    public List<String> parameterNames() {
      return StereotypeCustomizationMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fDomainStereotype, fCustomization, fCustomizationStereotypeInstance};
    }
    
    @Override
    public StereotypeCustomizationMatch toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later setter calls do
      // not affect the copy.
      return isMutable() ? createImmutableMatch(fDomainStereotype, fCustomization, fCustomizationStereotypeInstance) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Output form: "domainStereotype"=<value>, "customization"=<value>,
      // "customizationStereotypeInstance"=<value>, with no trailing separator.
      result.append("\"domainStereotype\"=" + prettyPrintValue(fDomainStereotype) + ", ");
      
      result.append("\"customization\"=" + prettyPrintValue(fCustomization) + ", ");
      
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance));
      
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hash follows the three fields, in line with equals. A mutable match changed while held in
      // a hashed collection can no longer be found there.
      return Objects.hash(fDomainStereotype, fCustomization, fCustomizationStereotypeInstance);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and immutable instances with the same fields are equal, because only the fields
      // are compared.
      if ((obj instanceof StereotypeCustomizationMatch)) {
          StereotypeCustomizationMatch other = (StereotypeCustomizationMatch) obj;
          return Objects.equals(fDomainStereotype, other.fDomainStereotype) && Objects.equals(fCustomization, other.fCustomization) && Objects.equals(fCustomizationStereotypeInstance, other.fCustomizationStereotypeInstance);
      } else {
          // this should be infrequent
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          // Another IPatternMatch implementation counts as equal when its specification is the
          // same and its arrays are element-wise equal.
          IPatternMatch otherSig = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public StereotypeCustomizationQuerySpecification specification() {
      return StereotypeCustomizationQuerySpecification.getInstance();
    }
    
    /**
     * All fields are null, meaning every parameter is unbound, and the match can be filled in
     * through the setters.
     */
    public static StereotypeCustomizationMatch emptyMutableMatch() {
      return new MutableMatch(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usually for matcher invocation.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the new mutable (partial) match object.
     * 
     */
    public static StereotypeCustomizationMatch createMutableMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Null arguments stay unbound, and the fields can still be changed afterwards.
      return new MutableMatch(pDomainStereotype, pCustomization, pCustomizationStereotypeInstance);
    }
    
    /**
     * Returns a new (partial) immutable match.
     * This can be used e.g. to call the matcher with a partial match.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static StereotypeCustomizationMatch createImmutableMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Null arguments stay unbound, and every setter on the result throws
      // UnsupportedOperationException.
      return new ImmutableMatch(pDomainStereotype, pCustomization, pCustomizationStereotypeInstance);
    }
    
    private static final class MutableMatch extends StereotypeCustomizationMatch {
      /**
       * isMutable() returning true lets the setters and set() proceed.
       */
      MutableMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
        super(pDomainStereotype, pCustomization, pCustomizationStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMatch extends StereotypeCustomizationMatch {
      /**
       * isMutable() returning false makes every setter and set() throw.
       */
      ImmutableMatch(final Stereotype pDomainStereotype, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
        super(pDomainStereotype, pCustomization, pCustomizationStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
}
