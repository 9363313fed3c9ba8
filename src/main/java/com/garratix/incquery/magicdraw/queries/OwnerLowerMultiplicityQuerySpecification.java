/*
 * Finds pairs of an InstanceSpecification and a LiteralUnlimitedNatural in a MagicDraw UML model
 * for VIATRA Query: the instance must own a Slot whose defining feature's name contains
 * "ownerLowerMultiplicity", and the literal must be one of that slot's values. The inner query
 * class builds the pattern body and is wrapped by a lazily created specification singleton. The
 * matcher evaluates that specification on a ViatraQueryEngine and turns result tuples into match
 * objects, which come in mutable and immutable variants. Every part agrees on one parameter order:
 * position 0 is schemaStereotypeInstance and position 1 is sourceLower.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;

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

/**
 * A pattern-specific query specification that can instantiate OwnerLowerMultiplicityMatcher in a type-safe way.
 * 
 */
@SuppressWarnings("all")
public final class OwnerLowerMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatcher> {
  /**
   * Private so that the only instance is the one InstanceHolder creates; it hands over the single
   * PQuery that describes the pattern.
   */
  private OwnerLowerMultiplicityQuerySpecification() {
    super(OwnerLowerMultiplicityQuery.INSTANCE);
  }
  
  /**
   * The first call loads InstanceHolder, which constructs the singleton and then initializes it. A
   * failure in that static setup arrives as ExceptionInInitializerError and is rethrown as
   * whatever processInitializerError returns.
   */
  public static OwnerLowerMultiplicityQuerySpecification getInstance() {
    try{
    	return InstanceHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  /**
   * Alias of getInstance, so both names give the same singleton.
   */
  public static OwnerLowerMultiplicityQuerySpecification instance() { return getInstance(); }
  
  @Override
  protected OwnerLowerMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    // Used by the engine-bound path: it reuses a matcher that is already registered on the engine
    // rather than building a new one.
    return OwnerLowerMultiplicityMatcher.on(engine);
  }
  
  @Override
  public OwnerLowerMultiplicityMatcher instantiate() {
    // Gives a matcher that is not attached to any engine, unlike the engine variant above.
    return OwnerLowerMultiplicityMatcher.create();
  }
  
  @Override
  public OwnerLowerMultiplicityMatch newEmptyMatch() {
    // Delegates to the match class, so the result is a Mutable match with both fields null.
    return OwnerLowerMultiplicityMatch.newEmptyMatch();
  }
  
  @Override
  public OwnerLowerMultiplicityMatch newMatch(final Object... parameters) {
    // The array must hold at least two entries in the order schemaStereotypeInstance, sourceLower.
    // A shorter array throws ArrayIndexOutOfBoundsException, and entries of the wrong type throw
    // ClassCastException, which is not caught here.
    return OwnerLowerMultiplicityMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link OwnerLowerMultiplicityQuerySpecification} to be created
   *     even before its inherited state gets initialized by a query driver object.
   * This singleton is used in the {@link OwnerLowerMultiplicityMatch} class.
   * 
   */
  private static class InstanceHolder {
    /**
     * Field order matters: this field is assigned before the initializer of the next field calls
     * getSpecification, so ensureInitializedInternal runs on a non-null instance. Swapping the two
     * declarations would cause a NullPointerException during class loading.
     */
    private static final OwnerLowerMultiplicityQuerySpecification instance = new OwnerLowerMultiplicityQuerySpecification();
    
    // initializes the specification once the instance field is assigned
    private static final Object initialized = InstanceHolder.getSpecification();
    
    /**
     * Called only for its side effect of initializing the specification; the null it returns is
     * stored in a field that nothing reads.
     */
    public static Object getSpecification() {
      instance.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * This inner class describes the pattern model by implementing {@link BaseGeneratedEMFPQuery}.
   * Pattern variables are internally handled by the generated {@link PVariable} class.
   * The different bodies and the constraints referred to in the patterns are implemented by {@link TypeConstraint} instances.
   * User defined functions or OCL bodies are handled by {@link ExpressionEvaluation} instances.
   * 
   */
  private static class OwnerLowerMultiplicityQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created once when the class loads and passed to the specification constructor, so the whole
     * program shares one pattern definition.
     */
    private static final OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityQuery INSTANCE = new OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityQuery();
    
    /**
     * INOUT lets callers either bind this parameter or leave it free. The type key restricts it to
     * InstanceSpecification and its subclasses in the MagicDraw UML metamodel, identified by
     * namespace URI and class name.
     */
    private final PParameter schemaStereotypeInstanceParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter sourceLowerParameter = new PParameter("sourceLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * The list order fixes the tuple positions that the matcher's POSITION constants and the
     * match's toArray rely on.
     */
    private final List<PParameter> parameters = Arrays.asList(schemaStereotypeInstanceParameter, sourceLowerParameter);
    
    private OwnerLowerMultiplicityQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must stay equal to the string the match's patternName returns, since both name the same
      // pattern.
      return "com.garratix.incquery.magicdraw.queries.ownerLowerMultiplicity";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Must list the same names, in the same order, as the PParameter objects and the match's
      // parameterNames.
      return Arrays.asList("schemaStereotypeInstance","sourceLower");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Only one body is added, so the pattern is a single conjunction of constraints with no
      // alternatives.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_sourceLower = body.getOrCreateVariableByName("sourceLower");
        // sourceLowerSlot and lowerID are not exported. If several slots give the same instance
        // and literal, they produce one match, because results are sets of parameter tuples.
        PVariable var_sourceLowerSlot = body.getOrCreateVariableByName("sourceLowerSlot");
        PVariable var_lowerID = body.getOrCreateVariableByName("lowerID");
        // These type constraints make both exported variables range only over instances of their
        // declared classes, matching the parameter declarations.
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Binds the body variables to the parameters; the order of this list must match the
        // parameter list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter),
           new ExportedParameter(body, var_sourceLower, sourceLowerParameter)
        ));
        // slot of the stereotype instance
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Unnamed helper variable for the target of the slot reference. The Equality below
        // identifies it with sourceLowerSlot, so the slot must be owned by the stereotype
        // instance.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_sourceLowerSlot);
        // name of the slot's defining feature
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceLowerSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Navigates from the slot to its definingFeature, which must be a StructuralFeature.
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceLowerSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // Reads that feature's name as a String; lowerID receives it through the Equality two
        // statements down.
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        
        new Equality(body, var__virtual_2_, var_lowerID);
        
        // the feature name must contain "ownerLowerMultiplicity"
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          // Only used for description and diagnostics; it does not change which tuples pass.
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern ownerLowerMultiplicity";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            // These names must match body variable names exactly, because the provider looks
            // values up by name. Renaming the lowerID variable without changing this name breaks
            // the evaluation.
            return Arrays.asList("lowerID");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            // The value is the defining feature's name bound earlier in the body, so the cast to
            // String matches the EDataTypeInSlotsKey constraint.
            String lowerID = (String) provider.getValue("lowerID");
            // The Boolean result filters tuples. For example, the names "ownerLowerMultiplicity"
            // and "sourceOwnerLowerMultiplicityRef" fail because the check is case-sensitive,
            // while "xownerLowerMultiplicity" passes.
            return containsOwnerLowerMultiplicity(lowerID);
          }
        }, null);
        
        // value of the slot
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceLowerSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        // Slot.value can hold several value specifications, and each one is a separate candidate
        // here.
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceLowerSlot, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // Identifying the value with sourceLower also applies sourceLower's
        // LiteralUnlimitedNatural type constraint. Slot values of any other ValueSpecification
        // kind produce no match.
        new Equality(body, var__virtual_3_, var_sourceLower);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Plain case-sensitive substring test. A null argument would throw NullPointerException from
   * contains.
   */
  private static boolean containsOwnerLowerMultiplicity(final String value) {
    return value.contains("ownerLowerMultiplicity");
  }
  
  /**
   * Type-safe matcher of the ownerLowerMultiplicity pattern.
   * 
   */
  public static class OwnerLowerMultiplicityMatcher extends BaseMatcher<OwnerLowerMultiplicityMatch> {
    /**
     * Index of schemaStereotypeInstance in result tuples and arrays; it must agree with the
     * parameter list order.
     */
    private static final int POSITION_SCHEMA_STEREOTYPE_INSTANCE = 0;
    
    /**
     * Index of sourceLower, the second parameter.
     */
    private static final int POSITION_SOURCE_LOWER = 1;
    
    /**
     * Receives the errors logged when tuples or arrays hold values of the wrong type.
     */
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(OwnerLowerMultiplicityMatcher.class);
    
    /**
     * Returns the matcher registered in the engine, creating it there if none exists yet.
     * 
     */
    public static OwnerLowerMultiplicityMatcher on(final ViatraQueryEngine engine) {
      // A matcher already registered on this engine for this specification is reused first;
      // getMatcher is asked only if none exists.
      OwnerLowerMultiplicityMatcher matcher = (OwnerLowerMultiplicityMatcher) engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
        matcher = (OwnerLowerMultiplicityMatcher) engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new, uninitialized matcher.
     * 
     */
    public static OwnerLowerMultiplicityMatcher create() {
      return new OwnerLowerMultiplicityMatcher();
    }
    
    /**
     * Private, so outside code obtains instances only through on or create.
     */
    private OwnerLowerMultiplicityMatcher() {
      super(querySpecification());
    }
    
    public Collection<OwnerLowerMultiplicityMatch> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      // Each argument is either a fixed value or null for unbound. Passing null for both returns
      // every match in the model.
      return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pSourceLower});
    }
    
    public OwnerLowerMultiplicityMatch getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      // Uses the same binding rules as getAllMatches but returns only one match, and which one is
      // not specified.
      return rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower});
    }
    
    public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      // True when at least one match agrees with the bound (non-null) arguments.
      return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower});
    }
    
    public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      // Counts matches that agree with the bound arguments; nulls leave positions free.
      return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pSourceLower});
    }
    
    public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower, final IMatchProcessor<? super OwnerLowerMultiplicityMatch> processor) {
      // Runs the processor on at most one match; the boolean reports whether a match was found.
      return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceLower}, processor);
    }
    
    public OwnerLowerMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      // Builds an immutable match from the two values without querying the engine.
      return OwnerLowerMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pSourceLower);
    }
    
    /**
     * Collects the distinct values at position 0 over all matches that agree with the given
     * partial binding; the HashSet removes duplicates.
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfSchemaStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_SCHEMA_STEREOTYPE_INSTANCE, parameters, results);
      return results;
    }
    
    public Set<InstanceSpecification> getAllValuesOfSchemaStereotypeInstance() {
      // emptyArray leaves both positions unbound, so this yields every stereotype instance that
      // takes part in any match.
      return rawAccumulateAllValuesOfSchemaStereotypeInstance(emptyArray());
    }
    
    public Set<InstanceSpecification> getAllValuesOfSchemaStereotypeInstance(final OwnerLowerMultiplicityMatch partialMatch) {
      // Null fields of the partial match count as unbound positions.
      return rawAccumulateAllValuesOfSchemaStereotypeInstance(partialMatch.toArray());
    }
    
    public Set<InstanceSpecification> getAllValuesOfSchemaStereotypeInstance(final LiteralUnlimitedNatural pSourceLower) {
      // Fixes only sourceLower, leaving the stereotype instance free, to list the instances that
      // reach the given literal.
      return rawAccumulateAllValuesOfSchemaStereotypeInstance(new Object[]{null, pSourceLower});
    }
    
    /**
     * Mirror of the position-0 accumulator, collecting the distinct literals at position 1.
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfSourceLower(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_SOURCE_LOWER, parameters, results);
      return results;
    }
    
    public Set<LiteralUnlimitedNatural> getAllValuesOfSourceLower() {
      // With nothing bound, returns every literal that takes part in any match.
      return rawAccumulateAllValuesOfSourceLower(emptyArray());
    }
    
    public Set<LiteralUnlimitedNatural> getAllValuesOfSourceLower(final OwnerLowerMultiplicityMatch partialMatch) {
      return rawAccumulateAllValuesOfSourceLower(partialMatch.toArray());
    }
    
    public Set<LiteralUnlimitedNatural> getAllValuesOfSourceLower(final InstanceSpecification pSchemaStereotypeInstance) {
      // Fixes only the stereotype instance, giving all qualifying literals found in that
      // instance's slots.
      return rawAccumulateAllValuesOfSourceLower(new Object[]{pSchemaStereotypeInstance, null});
    }
    
    @Override
    protected OwnerLowerMultiplicityMatch tupleToMatch(final Tuple t) {
      // A wrongly typed tuple element is logged and turned into a null result rather than thrown.
      try {
          return OwnerLowerMultiplicityMatch.newMatch((InstanceSpecification) t.get(POSITION_SCHEMA_STEREOTYPE_INSTANCE), (LiteralUnlimitedNatural) t.get(POSITION_SOURCE_LOWER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected OwnerLowerMultiplicityMatch arrayToMatch(final Object[] match) {
      try {
          // Builds an immutable match, so callers cannot change results they receive; a type
          // mismatch is logged and gives null.
          return OwnerLowerMultiplicityMatch.newMatch((InstanceSpecification) match[POSITION_SCHEMA_STEREOTYPE_INSTANCE], (LiteralUnlimitedNatural) match[POSITION_SOURCE_LOWER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected OwnerLowerMultiplicityMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as above but returns a Mutable match whose fields can still be set.
          return OwnerLowerMultiplicityMatch.newMutableMatch((InstanceSpecification) match[POSITION_SCHEMA_STEREOTYPE_INSTANCE], (LiteralUnlimitedNatural) match[POSITION_SOURCE_LOWER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    public static IQuerySpecification<OwnerLowerMultiplicityMatcher> querySpecification() {
      // Every matcher, specification and match call resolves to the same singleton through here.
      return OwnerLowerMultiplicityQuerySpecification.getInstance();
    }
  }
  
  /**
   * Pattern-specific match representation of the ownerLowerMultiplicity pattern,
   * extending {@link BasePatternMatch} with mutable and immutable variants.
   * 
   */
  public static abstract class OwnerLowerMultiplicityMatch extends BasePatternMatch {
    /**
     * Not final because the Mutable subclass's setters overwrite these fields; Immutable instances
     * block writes at run time instead.
     */
    private InstanceSpecification fSchemaStereotypeInstance;
    
    private LiteralUnlimitedNatural fSourceLower;
    
    /**
     * Shared by all matches and returned directly from parameterNames.
     */
    private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "sourceLower");
    
    private OwnerLowerMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
      this.fSourceLower = pSourceLower;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name gives null, the same result as a known but unbound parameter.
      if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
      if ("sourceLower".equals(parameterName)) return this.fSourceLower;
      return null;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    public LiteralUnlimitedNatural getSourceLower() {
      return this.fSourceLower;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every write, even one with an unknown parameter name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("schemaStereotypeInstance".equals(parameterName) ) {
          this.fSchemaStereotypeInstance = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) newValue;
          return true;
      }
      if ("sourceLower".equals(parameterName) ) {
          this.fSourceLower = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      // False signals an unknown parameter name; nothing is changed in that case.
      return false;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      // Same mutability guard as set, for typed callers.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    public void setSourceLower(final LiteralUnlimitedNatural pSourceLower) {
      // Throws on Immutable matches, like the other setters.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSourceLower = pSourceLower;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.ownerLowerMultiplicity";
    }
    
    @Override
    public List<String> parameterNames() {
      // Returns the shared static list instead of building a new one on each call.
      return OwnerLowerMultiplicityMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Array positions follow the parameter order, so a null field here means an unbound position
      // when the array is used as a partial match.
      return new Object[]{fSchemaStereotypeInstance, fSourceLower};
    }
    
    @Override
    public OwnerLowerMultiplicityMatch toImmutable() {
      // A Mutable match is copied into a new Immutable one using its current values; an Immutable
      // match returns itself.
      return isMutable() ? newMatch(fSchemaStereotypeInstance, fSourceLower) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Produces text such as "schemaStereotypeInstance"=X, "sourceLower"=Y, with each value
      // formatted by prettyPrintValue.
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
      
      result.append("\"sourceLower\"=" + prettyPrintValue(fSourceLower)	);
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Based only on the two field values, which keeps it consistent with equals. A Mutable match
      // whose fields change while it sits in a hash-based collection can no longer be found there.
      return Objects.hash(fSchemaStereotypeInstance, fSourceLower);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutability is ignored, so a Mutable and an Immutable match with the same two values are
      // equal.
      if ((obj instanceof OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch)) {
        OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch other = (OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch) obj;
        return Objects.equals(fSchemaStereotypeInstance, other.fSchemaStereotypeInstance) && Objects.equals(fSourceLower, other.fSourceLower);
      } else {
        // Any other IPatternMatch is equal only when it belongs to the same specification and its
        // toArray contents are deeply equal.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public OwnerLowerMultiplicityQuerySpecification specification() {
      // Every match reports the shared singleton, which the cross-type equals branch above
      // compares.
      return OwnerLowerMultiplicityQuerySpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @return the empty match.
     * 
     */
    public static OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch newEmptyMatch() {
      // Both positions start unbound, so used as a partial match it constrains nothing until
      // fields are set.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      // Mutable counterpart of newMatch; either argument may be null to leave that position
      // unbound.
      return new Mutable(pSchemaStereotypeInstance, pSourceLower);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceLower the fixed value of pattern parameter sourceLower, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
      // Used by the matcher to wrap results and by callers to build partial matches for querying.
      return new Immutable(pSchemaStereotypeInstance, pSourceLower);
    }
    
    /**
     * Allows setters and set to change fields; isMutable is the only behaviour it overrides.
     */
    private static final class Mutable extends OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch {
      Mutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
        super(pSchemaStereotypeInstance, pSourceLower);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Its false isMutable makes every setter throw UnsupportedOperationException and lets
     * toImmutable return the match itself.
     */
    private static final class Immutable extends OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatch {
      Immutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceLower) {
        super(pSchemaStereotypeInstance, pSourceLower);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
}
