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
 * A pattern-specific query specification that can instantiate CustomizationQuery.CustomizationMatcher in a type-safe way.
 * 
 * <p>The pattern matches a Class together with one of its applied stereotype instances
 * whose classifier is a Stereotype named "Customization".
 * 
 * @see CustomizationMatcher
 * @see CustomizationMatch
 * 
 */
@SuppressWarnings("all")
public final class CustomizationQuery extends BaseGeneratedEMFQuerySpecification<CustomizationQuery.CustomizationMatcher> {
  /**
   * Only InstanceHolder calls this, so one specification exists per class loader.
   */
  private CustomizationQuery() {
    super(PatternQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static CustomizationQuery instance() {
    // Loading InstanceHolder builds and initializes the specification on first call. Only the
    // first failing access raises ExceptionInInitializerError; later accesses in the same class
    // loader raise NoClassDefFoundError instead, which this catch does not see.
    try{
    	return InstanceHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static CustomizationQuery create() { return instance(); }
  public static CustomizationQuery getInstance() { return instance(); }
  
  /**
   * Reuses or registers the matcher within the given engine, so each engine keeps at most one
   * matcher from this path.
   */
  protected CustomizationMatcher matcherOn(final ViatraQueryEngine engine) {
    return CustomizationMatcher.getMatcher(engine);
  }
  
  /**
   * Creates a new matcher that is not yet attached to an engine.
   */
  public CustomizationMatcher getAllCustomizations() {
    // The matcher returned here is new on every call and has no engine attached.
    final CustomizationMatcher matcher = CustomizationMatcher.create();
    return matcher;
  }
  
  /**
   * Creates an empty, mutable match.
   */
  public CustomizationMatch getAllStereotypeInstances() {
    // Each call returns a new mutable match with both parameters unbound.
    final CustomizationMatch match = CustomizationMatch.newMutableEmpty();
    return match;
  }
  
  /**
   * Expects at least two elements in parameter order. A shorter array throws
   * ArrayIndexOutOfBoundsException, values of the wrong type throw ClassCastException, nulls leave
   * a parameter unbound, and extra elements are ignored.
   */
  public CustomizationMatch createMatch(final Object... parameters) {
    final CustomizationMatch match = CustomizationMatch.newImmutableMatch(
    	(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[1]);
    return match;
  }
  
  @Override
  public CustomizationMatcher instantiate() {
    // instantiate() without an engine goes through getAllCustomizations, so the matcher it returns
    // is not attached to any engine.
    return getAllCustomizations();
  }
  
  @Override
  protected CustomizationMatcher instantiate(final ViatraQueryEngine engine) {
    // With an engine, the engine's existing matcher is reused instead of creating a new one.
    return matcherOn(engine);
  }
  
  @Override
  public IPatternMatch newMatch(final Object[] parameters) {
    return createMatch(parameters);
  }
  
  @Override
  public IPatternMatch newEmptyMatch() {
    // The empty match is mutable, so callers can fill parameters before using it as matcher input.
    return getAllStereotypeInstances();
  }
  
  private static class PatternQuery extends BaseGeneratedEMFPQuery {
    private static final CustomizationQuery.PatternQuery INSTANCE = new PatternQuery();
    
    /**
     * INOUT lets a caller bind this parameter or leave it null so the engine enumerates it.
     */
    private final PParameter customizationParameter = new PParameter("customization", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter stereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * This order, getParameterNames, PARAMETER_NAMES, toArray, the POSITION constants and the
     * indexes in createMatch must all agree: position 0 is the Class and position 1 is the
     * stereotype instance.
     */
    private final List<PParameter> parameters = Arrays.asList(customizationParameter, stereotypeInstanceParameter);
    
    private PatternQuery() {
      // PUBLIC visibility lets other patterns and callers outside this class refer to this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must match patternName() in CustomizationMatch, or matches and specification report
      // different pattern names.
      return "com.garratix.incquery.magicdraw.queries.customization";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("customization","customizationStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps body order stable; this pattern has exactly one body.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        // customizationStereotype is a local variable, not exported. Several Customization
        // stereotypes reached from one instance therefore collapse to a single match per (Class,
        // instance) pair.
        PVariable var_customizationStereotype = body.getOrCreateVariableByName("customizationStereotype");
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Exported parameters are listed in the same order as parameters; body variables are bound
        // to pattern parameters by this list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_customization, customizationParameter),
           new ExportedParameter(body, var_customizationStereotypeInstance, stereotypeInstanceParameter)
        ));
        // 	Class(customization)
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // 	customization.appliedStereotypeInstance(customizationStereotypeInstance)
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Navigating appliedStereotypeInstance binds a fresh virtual variable that is then unified
        // with the exported parameter. Each applied instance yields its own match, so a Class with
        // two qualifying stereotype instances gives two matches.
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new Equality(body, var__virtual_0_, var_customizationStereotypeInstance);
        // 	InstanceSpecification(customizationStereotypeInstance)
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // 	customizationStereotypeInstance.classifier(customizationStereotype)
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // classifier can hold several classifiers; the instance matches if any one of them
        // satisfies the Stereotype type and name constraints below.
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var__virtual_1_, var_customizationStereotype);
        // 	Stereotype.name(customizationStereotype, "Customization")
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // The constant is tied to the name slot through the Equality below, so only a Stereotype
        // whose name equals "Customization" exactly, with the same case, qualifies.
        new ConstantValue(body, var__virtual_2_, "Customization");
        // This narrows the classifier from Classifier to Stereotype, so a plain Classifier named
        // "Customization" does not produce a match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotype, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_3_, var__virtual_2_);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  private static class InstanceHolder {
    /**
     * This field must stay declared before the one that calls ensureInitialized, since static
     * initializers run in textual order and ensureInitialized dereferences instance; swapping them
     * would throw a NullPointerException during class loading.
     */
    private static final CustomizationQuery instance = new CustomizationQuery();
    
    // Initializes the query as soon as the holder class is loaded.
    private static final Object initialized = ensureInitialized();
    
    public static Object ensureInitialized() {
      // Forces the specification to finish internal initialization while the holder class is
      // loading, so problems surface on the first instance() call. The return value exists only to
      // give the static field something to hold.
      instance.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.customization pattern,
   * to be used in conjunction with CustomizationMatcher.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see CustomizationMatcher
   * @see CustomizationQuery
   * 
   */
  public abstract static class CustomizationMatch extends BasePatternMatch {
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class customizationClass;
    
    private InstanceSpecification stereotypeInstance;
    
    /**
     * One shared immutable list serves all matches of this pattern.
     */
    private static List<String> PARAMETER_NAMES = makeImmutableList("customization", "customizationStereotypeInstance");
    
    private CustomizationMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      this.customizationClass = pCustomization;
      this.stereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("customization".equals(parameterName)) return this.customizationClass;
      if ("customizationStereotypeInstance".equals(parameterName)) return this.stereotypeInstance;
      // An unknown name returns null, just as an unbound parameter does.
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getCustomization() {
      return this.customizationClass;
    }
    
    public InstanceSpecification getStereotypeInstance() {
      return this.stereotypeInstance;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every set call, even one with an unknown name, before any name is
      // checked.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      // Passing null unbinds the parameter. A value of the wrong type throws ClassCastException,
      // and the field keeps its old value.
      if ("customization".equals(parameterName) ) {
          this.customizationClass = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("customizationStereotypeInstance".equals(parameterName) ) {
          this.stereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      // An unknown parameter name leaves the match unchanged and returns false.
      return false;
    }
    
    public void setCustomization(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.customizationClass = pCustomization;
    }
    
    public void setStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.stereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.customization";
    }
    
    @Override
    public List<String> parameterNames() {
      return CustomizationMatch.PARAMETER_NAMES;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{customizationClass, stereotypeInstance};
    }
    
    @Override
    public CustomizationMatch toImmutable() {
      // A mutable match is copied into a new immutable one, while an immutable match is returned
      // as is, so callers may keep the result without later setters changing it.
      return isMutable() ? newImmutableMatch(customizationClass, stereotypeInstance) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"customization\"=" + prettyPrintValue(customizationClass) + ", ");
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(stereotypeInstance));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends only on the two bound values. Changing a mutable match after putting it
      // in a hash-based collection breaks lookups there.
      return Objects.hash(customizationClass, stereotypeInstance);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and immutable matches with the same two values compare equal, because only the
      // fields are compared.
      if (obj instanceof CustomizationMatch) {
          CustomizationMatch other = (CustomizationMatch) obj;
          return Objects.equals(customizationClass, other.customizationClass) && Objects.equals(stereotypeInstance, other.stereotypeInstance);
      } else {
          // Other IPatternMatch implementations are equal only when they share this specification
          // and hold the same values in the same positions.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public CustomizationQuery specification() {
      // Every match reports the same singleton, which equals() relies on when comparing against
      // foreign match types.
      return CustomizationQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static CustomizationMatch newMutableEmpty() {
      // Both fields null means both parameters are unbound, so used as input this matches
      // everything.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static CustomizationMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      return new Mutable(pCustomization, pCustomizationStereotypeInstance);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newMutableEmpty()} to obtain a mutable match object.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static CustomizationMatch newImmutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      return new Immutable(pCustomization, pCustomizationStereotypeInstance);
    }
    
    private static final class Mutable extends CustomizationMatch {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
        super(pCustomization, pCustomizationStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends CustomizationMatch {
      Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
        super(pCustomization, pCustomizationStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.customization pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Matches of the pattern will be represented as {@link CustomizationMatch}.
   * 
   * @see CustomizationMatch
   * @see CustomizationQuery
   * 
   */
  public static class CustomizationMatcher extends BaseMatcher<CustomizationMatch> {
    /**
     * Index of the Class in tuples and arrays, matching the order of the exported parameters.
     */
    private static final int POSITION_CUSTOMIZATION = 0;
    
    /**
     * Index of the stereotype instance in tuples and arrays.
     */
    private static final int POSITION_STEREOTYPEINSTANCE = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CustomizationMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static CustomizationMatcher getMatcher(final ViatraQueryEngine engine) {
      // Reuses a matcher already registered in the engine so repeated calls share one set of match
      // results. The cast is needed because the engine returns the generic matcher type.
      CustomizationMatcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
          matcher = (CustomizationMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher that is not yet attached to an engine.
     */
    public static CustomizationMatcher create() {
      // The matcher is built without an engine; it is bound to the singleton specification through
      // querySpecification().
      return new CustomizationMatcher();
    }
    
    private CustomizationMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern when specifying the given fixed (partial) matching.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return matches represented as a CustomizationMatch object.
     * 
     */
    public Collection<CustomizationMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Null arguments act as unbound parameters; with both null this returns every match.
      return rawGetAllMatches(new Object[]{pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern when specifying the given fixed (partial) matching, or null if none exists.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return a match represented as a CustomizationMatch object, or null if no match is found.
     * 
     */
    public CustomizationMatch getOneMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Which match comes back is not defined when several exist.
      return rawGetOneArbitraryMatch(new Object[]{pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      return rawHasMatch(new Object[]{pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Returns the number of all matches of the pattern when specifying the given fixed (partial) matching.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Matches are counted per (Class, instance) pair, so one Class can add more than one.
      return rawCountMatches(new Object[]{pCustomization, pCustomizationStereotypeInstance});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern when specifying the given fixed (partial) matching.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean processOneMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance, final IMatchProcessor<? super CustomizationMatch> processor) {
      // The processor runs at most once; false means it was not called.
      return rawForOneArbitraryMatch(new Object[]{pCustomization, pCustomizationStereotypeInstance}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param pCustomization the fixed value of pattern parameter customization, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public CustomizationMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization, final InstanceSpecification pCustomizationStereotypeInstance) {
      // The result is always immutable; use CustomizationMatch.newMutableMatch to get one that can
      // be edited.
      return CustomizationMatch.newImmutableMatch(pCustomization, pCustomizationStereotypeInstance);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfcustomization(final Object[] parameters) {
      // A HashSet removes duplicates: a Class with several Customization stereotype instances
      // appears once here.
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATION, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcustomization() {
      return rawAccumulateAllValuesOfcustomization(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcustomization(final CustomizationMatch partialMatch) {
      // toArray yields the bound values in parameter order, with null for unbound ones; a null
      // partialMatch throws NullPointerException.
      return rawAccumulateAllValuesOfcustomization(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customization.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfcustomization(final InstanceSpecification pCustomizationStereotypeInstance) {
      // null in the first position leaves the Class unbound, so all Classes matching the given
      // stereotype instance are collected.
      return rawAccumulateAllValuesOfcustomization(new Object[]{
        null, 
        pCustomizationStereotypeInstance
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_STEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance() {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final CustomizationMatch partialMatch) {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pCustomization) {
      // null in the second position leaves the stereotype instance unbound, so all instances
      // applied to the given Class are collected.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{
        pCustomization, 
        null
      });
    }
    
    @Override
    protected CustomizationMatch tupleToMatch(final Tuple t) {
      try {
          // A mistyped tuple element is logged and yields null rather than a match, so callers of
          // this conversion must allow for null.
          return CustomizationMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_CUSTOMIZATION), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) t.get(POSITION_STEREOTYPEINSTANCE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CustomizationMatch arrayToMatch(final Object[] match) {
      try {
          // Same positions as tupleToMatch. A wrongly typed element is logged and null is
          // returned.
          return CustomizationMatch.newImmutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CUSTOMIZATION], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_STEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CustomizationMatch arrayToMatchMutable(final Object[] match) {
      try {
          // The result is a mutable match, unlike arrayToMatch; casting failures are handled the
          // same way.
          return CustomizationMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_CUSTOMIZATION], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_STEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<CustomizationMatcher> querySpecification() {
      // The same singleton is handed to every matcher and match, which keeps specification
      // equality consistent across them.
      return CustomizationQuery.instance();
    }
  }
}
