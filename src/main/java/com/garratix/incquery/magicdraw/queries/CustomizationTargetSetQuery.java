package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

@SuppressWarnings("all")
public final class CustomizationTargetSetQuery extends BaseGeneratedEMFQuerySpecification<CustomizationTargetSetQuery.CustomizationTargetSetMatcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.customizationTargetSet pattern,
   * to be used in conjunction with {@link CustomizationTargetSetMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see CustomizationTargetSetMatcher
   * @see CustomizationTargetSetQuery
   * 
   */
  public static abstract class CustomizationTargetSetMatch extends BasePatternMatch {
    private InstanceSpecification fCustomizationStereotypeInstance;
    
    private Slot fTargetSlot;
    
    /**
     * Order matches toArray and the pattern's parameter list; code that pairs names with values by
     * index depends on it.
     */
    private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "targetSlot");
    
    /**
     * Private, so only the nested Mutable and Immutable classes can create matches, and isMutable
     * is fixed by the class.
     */
    private CustomizationTargetSetMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
      this.fTargetSlot = pTargetSlot;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
      if ("targetSlot".equals(parameterName)) return this.fTargetSlot;
      // An unknown name yields null, which cannot be told apart from an unbound parameter.
      return null;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.fCustomizationStereotypeInstance;
    }
    
    public Slot getTargetSlot() {
      return this.fTargetSlot;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, even to a parameter name that does not exist.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("customizationStereotypeInstance".equals(parameterName) ) {
          this.fCustomizationStereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      if ("targetSlot".equals(parameterName) ) {
          this.fTargetSlot = (Slot) newValue;
          return true;
      }
      // Unknown parameter names are ignored and reported with false.
      return false;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    public void setTargetSlot(final Slot pTargetSlot) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetSlot = pTargetSlot;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.customizationTargetSet";
    }
    
    @Override
    public List<String> parameterNames() {
      return CustomizationTargetSetMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fCustomizationStereotypeInstance, fTargetSlot};
    }
    
    @Override
    public CustomizationTargetSetMatch toImmutable() {
      // An immutable match is returned as is; a mutable one is copied, so later edits to it do not
      // change the copy.
      return isMutable() ? newMatch(fCustomizationStereotypeInstance, fTargetSlot) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance) + ", ");
      result.append("\"targetSlot\"=" + prettyPrintValue(fTargetSlot));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Same result as Arrays.hashCode over toArray(), so hashing agrees with the array-based
      // equality branch.
      return Objects.hash(fCustomizationStereotypeInstance, fTargetSlot);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null) {
          return false;
      }
      // Fast path for matches of this type: field-by-field comparison, where null equals null.
      if ((obj instanceof CustomizationTargetSetMatch)) {
          CustomizationTargetSetMatch other = (CustomizationTargetSetMatch) obj;
          return Objects.equals(fCustomizationStereotypeInstance, other.fCustomizationStereotypeInstance) && Objects.equals(fTargetSlot, other.fTargetSlot);
      } else {
          // Other IPatternMatch implementations count as equal when they belong to the same query
          // specification and hold equal values in the same order.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public CustomizationTargetSetQuery specification() {
      return CustomizationTargetSetQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static CustomizationTargetSetMatch newEmptyMatch() {
      // Both fields start as null, meaning unbound, so this match used as input places no
      // restriction.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static CustomizationTargetSetMatch newMutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      return new Mutable(pCustomizationStereotypeInstance, pTargetSlot);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static CustomizationTargetSetMatch newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      return new Immutable(pCustomizationStereotypeInstance, pTargetSlot);
    }
    
    private static final class Mutable extends CustomizationTargetSetMatch {
      Mutable(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
        super(pCustomizationStereotypeInstance, pTargetSlot);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends CustomizationTargetSetMatch {
      Immutable(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
        super(pCustomizationStereotypeInstance, pTargetSlot);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  private CustomizationTargetSetQuery() {
    super(CustomizationTargetSetQuery.CustomizationTargetSetPattern.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static CustomizationTargetSetQuery instance() {
    try{
        // Reading INSTANCE triggers the holder's static initialization, which also runs
        // ensureInitialized.
        return CustomizationTargetSetQuery.QuerySpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        // A failure during singleton setup surfaces here as ExceptionInInitializerError and is
        // turned into the error processInitializerError returns.
        throw processInitializerError(err);
    }
  }
  public static CustomizationTargetSetQuery getInstance() { return instance(); }
  
  @Override
  protected CustomizationTargetSetMatcher instantiate(final ViatraQueryEngine engine) {
    return CustomizationTargetSetMatcher.on(engine);
  }
  
  @Override
  public CustomizationTargetSetMatcher instantiate() {
    return CustomizationTargetSetMatcher.create();
  }
  
  @Override
  public CustomizationTargetSetMatch newEmptyMatch() {
    return CustomizationTargetSetMatch.newEmptyMatch();
  }
  
  @Override
  public CustomizationTargetSetMatch newMatch(final Object... parameters) {
    // Expects at least two elements in pattern order; a shorter array throws
    // ArrayIndexOutOfBoundsException and wrong element types throw ClassCastException.
    return CustomizationTargetSetMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot) parameters[1]);
  }
  
  private static class QuerySpecificationHolder {
    /**
     * The holder class is loaded only on the first call to instance(), and the JVM's class
     * initialization makes creating the singleton thread-safe without locking.
     */
    private static final CustomizationTargetSetQuery INSTANCE = new CustomizationTargetSetQuery();
    
    // Evaluated after INSTANCE so that the singleton is initialized when the holder is loaded
    private static final Object initializationResult = ensureInitialized();
    
    /**
     * Initializes the singleton instance of {@link CustomizationTargetSetQuery}.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class CustomizationTargetSetPattern extends BaseGeneratedEMFPQuery {
    private static final CustomizationTargetSetQuery.CustomizationTargetSetPattern INSTANCE = new CustomizationTargetSetQuery.CustomizationTargetSetPattern();
    
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetSlot = new PParameter("targetSlot", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_customizationStereotypeInstance, parameter_targetSlot);
    
    private CustomizationTargetSetPattern() {
      // Public visibility lets other patterns and clients refer to this one.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.customizationTargetSet";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("customizationStereotypeInstance","targetSlot");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps body order stable; this pattern has a single body, so there is no
      // disjunction.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
          PBody body = new PBody(this);
          PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
          PVariable var_targetSlot = body.getOrCreateVariableByName("targetSlot");
          // targetSlotID is local to the body and not exported, so it never appears in a match;
          // each (instance, slot) pair is reported once.
          PVariable var_targetSlotID = body.getOrCreateVariableByName("targetSlotID");
          // These constraints give each exported variable its declared parameter type, so matches
          // always carry an InstanceSpecification and a Slot.
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          // The order of exported parameters must follow the parameters list and the POSITION_
          // constants in the matcher; tuples are read by index.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
             new ExportedParameter(body, var_targetSlot, parameter_targetSlot)
          ));
          // 	InstanceSpecification(customizationStereotypeInstance)
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
          // 	InstanceSpecification.slot(customizationStereotypeInstance, _slot1)
          PVariable var__slot1 = body.getOrCreateVariableByName(".virtual{0}");
          // Links the instance to the slots it owns through the slot feature; the virtual variable
          // is then unified with targetSlot, so targetSlot must be one of the instance's own
          // slots.
          new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__slot1), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
          // 	Slot(_slot1)
          new TypeConstraint(body, Tuples.flatTupleOf(var__slot1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          // 	InstanceSpecification.slot(customizationStereotypeInstance, targetSlot)
          new Equality(body, var__slot1, var_targetSlot);
          // 	Slot(targetSlot)
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
          // 	Slot.definingFeature(targetSlot, _definingFeature1)
          PVariable var__definingFeature1 = body.getOrCreateVariableByName(".virtual{1}");
          // A slot matches only if its definingFeature is set; slots without one are never
          // reported.
          new TypeConstraint(body, Tuples.flatTupleOf(var_targetSlot, var__definingFeature1), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
          // 	StructuralFeature(_definingFeature1)
          new TypeConstraint(body, Tuples.flatTupleOf(var__definingFeature1), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
          // 	NamedElement.name(_definingFeature1, _name1)
          PVariable var__name1 = body.getOrCreateVariableByName(".virtual{2}");
          // Binds the defining feature's name, which feeds the customizationTarget check further
          // down.
          new TypeConstraint(body, Tuples.flatTupleOf(var__definingFeature1, var__name1), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
          // 	String(_name1)
          new TypeConstraint(body, Tuples.flatTupleOf(var__name1), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
          // 	targetSlotID == _name1
          new Equality(body, var__name1, var_targetSlotID);
          // 	check(CustomizationTargetSetQuery.isCustomizationTarget(targetSlotID))
          new ExpressionEvaluation(body, new IExpressionEvaluator() {
            
            @Override
            public String getShortDescription() {
              return "Expression evaluation from pattern customizationTargetSet";
            }
            
            @Override
            public Iterable<String> getInputParameterNames() {
              return Arrays.asList("targetSlotID");
            }
            
            @Override
            public Object evaluateExpression(IValueProvider provider) throws Exception {
              // The value comes from the name of the slot's defining feature, through the equality
              // with _name1, so this check only ever sees names of actual StructuralFeatures.
              String targetSlotID = (String) provider.getValue("targetSlotID");
              return CustomizationTargetSetQuery.isCustomizationTarget(targetSlotID);
            }
          }, null);
          bodies.add(body);
      }
      return bodies;
      
    }
  }
  
  private static boolean isCustomizationTarget(final String slotID) {
    // Case-sensitive substring test, not equality: a feature named "customizationTarget" or
    // "customizationTargetList" passes, while "CustomizationTarget" does not.
    return slotID.contains("customizationTarget");
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.customizationTargetSet pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches()},
   * e.g. in conjunction with {@link CustomizationTargetSetMatch#newMutableMatch(InstanceSpecification, Slot)}.
   * 
   * <p>Matches of the pattern will be represented as {@link CustomizationTargetSetMatch}.
   * 
   * @see CustomizationTargetSetMatch
   * @see CustomizationTargetSetQuery
   * 
   */
  public static class CustomizationTargetSetMatcher extends BaseMatcher<CustomizationTargetSetMatch> {
    /**
     * @return the matcher of this pattern registered in the given engine, created if none exists yet
     * 
     */
    public static CustomizationTargetSetMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      CustomizationTargetSetMatcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses a matcher already registered in this engine; only when there is none does
      // getMatcher create and register one.
      if (matcher == null) {
          matcher = (CustomizationTargetSetMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher instance
     * 
     */
    public static CustomizationTargetSetMatcher create() {
      // Returns a fresh instance on every call, with no lookup in an engine.
      return new CustomizationTargetSetMatcher();
    }
    
    /**
     * Index into match tuples and arrays; it must agree with the parameter order in the pattern,
     * in parameterNames and in toArray.
     */
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 0;
    
    /**
     * Index of targetSlot, kept in the same order as POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE.
     */
    private static final int POSITION_TARGETSLOT = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(CustomizationTargetSetMatcher.class);
    
    private CustomizationTargetSetMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @return matches represented as a CustomizationTargetSetMatch object.
     * 
     */
    public Collection<CustomizationTargetSetMatch> getAllMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      // A null argument leaves that parameter free; passing two nulls returns every match.
      return rawGetAllMatches(new Object[]{pCustomizationStereotypeInstance, pTargetSlot});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @return a match represented as a CustomizationTargetSetMatch object, or null if no match is found.
     * 
     */
    public CustomizationTargetSetMatch getOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      // Returns null when nothing matches the bound values.
      return rawGetOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pTargetSlot});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      return rawHasMatch(new Object[]{pCustomizationStereotypeInstance, pTargetSlot});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      return rawCountMatches(new Object[]{pCustomizationStereotypeInstance, pTargetSlot});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @param processor the action that will process the selected pattern match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot, final IMatchProcessor<? super CustomizationTargetSetMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pTargetSlot}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link CustomizationTargetSetMatch#newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pTargetSlot the fixed value of pattern parameter targetSlot, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public CustomizationTargetSetMatch newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Slot pTargetSlot) {
      return CustomizationTargetSetMatch.newMatch(pCustomizationStereotypeInstance, pTargetSlot);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
      // A set, so a value that occurs in several matches appears once: an instance with three
      // matching slots contributes one element.
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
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
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final CustomizationTargetSetMatch partialMatch) {
      // The partial match's values are used in parameter order; null fields stay unbound.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Slot pTargetSlot) {
      // Null in the first position leaves the instance free, so this returns every instance owning
      // the given slot among the matches.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{
      null, 
      pTargetSlot
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetSlot.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Slot> rawAccumulateAllValuesOftargetSlot(final Object[] parameters) {
      Set<Slot> results = new HashSet<Slot>();
      rawAccumulateAllValues(POSITION_TARGETSLOT, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetSlot.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Slot> getAllValuesOftargetSlot() {
      return rawAccumulateAllValuesOftargetSlot(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetSlot.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Slot> getAllValuesOftargetSlot(final CustomizationTargetSetMatch partialMatch) {
      return rawAccumulateAllValuesOftargetSlot(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetSlot.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Slot> getAllValuesOftargetSlot(final InstanceSpecification pCustomizationStereotypeInstance) {
      // Null in the second position leaves the slot free, so this returns every matching slot of
      // the given instance.
      return rawAccumulateAllValuesOftargetSlot(new Object[]{
      pCustomizationStereotypeInstance, 
      null
      });
    }
    
    @Override
    protected CustomizationTargetSetMatch tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple element is logged and turned into null instead of an exception,
          // so callers may receive null.
          return CustomizationTargetSetMatch.newMatch((InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (Slot) t.get(POSITION_TARGETSLOT));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
      
    }
    
    @Override
    protected CustomizationTargetSetMatch arrayToMatch(final Object[] match) {
      try {
          // Same conversion as tupleToMatch, but from an array, and it likewise yields null on a
          // type mismatch.
          return CustomizationTargetSetMatch.newMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Slot) match[POSITION_TARGETSLOT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
      
    }
    
    @Override
    protected CustomizationTargetSetMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Produces a mutable match that callers can fill in further as a partial match.
          return CustomizationTargetSetMatch.newMutableMatch((InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (Slot) match[POSITION_TARGETSLOT]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
      
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<CustomizationTargetSetMatcher> querySpecification() {
      // Every matcher shares the single query specification, which makes engine lookups in on()
      // find the same registration.
      return CustomizationTargetSetQuery.instance();
    }
  }
}
