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
 * A pattern-specific query specification that can instantiate TargetUpperMultiplicityMatcher in a type-safe way.
 * 
 * @see TargetUpperMultiplicityMatcher
 * @see TargetUpperMultiplicityMatch
 * 
 */
@SuppressWarnings("all")
public final class TargetUpperMultiplicityQuerySpecification extends BaseGeneratedEMFQuerySpecification<TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher> {
  /**
   * Only InstanceHolder calls this constructor, so each class loader has one specification, which
   * wraps the single TargetUpperMultiplicityQuery INSTANCE.
   */
  private TargetUpperMultiplicityQuerySpecification() {
    super(TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityQuery.INSTANCE);
  }
  
  /**
   * @return an initialized specification.
   */
  public static TargetUpperMultiplicityQuerySpecification getInstance() {
    // The first read loads InstanceHolder, whose static initializer builds the specification and
    // its internal query. The JVM runs that initializer at most once, even when several threads
    // make the first call together, so no locking is needed here.
    try{
      return TargetUpperMultiplicityQuerySpecification.InstanceHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	// An exception thrown during that static initialization arrives wrapped in
    	// ExceptionInInitializerError. It is passed to processInitializerError, and whatever that
    	// returns is thrown instead.
    	throw processInitializerError(err);
    }  
  }
  
  @Override
  protected TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    // Engine-bound variant: returns the matcher already registered for this specification in the
    // engine, or lets the engine create one.
    return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher.getInstance(engine);
  }
  
  /**
   * @return a new matcher created by {@link TargetUpperMultiplicityMatcher#create()}.
   */
  @Override
  public TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher instantiate() {
    // The matcher returned here is not registered with any engine, unlike the one from the
    // engine-taking overload.
    return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher.create();
  }
  
  /**
   * @return an empty, mutable match.
   */
  @Override
  public TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch newEmptyMatch() {
    return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch.newEmptyMatch();
  }
  
  /**
   * @param parameters the values of pattern parameters schemaStereotypeInstance and targetUpper, in this order.
   * @return an immutable match object with the parameter(s) set to the provided values.
   */
  @Override
  public TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch newMatch(final Object... parameters) {
    // Parameters are positional. Index 0 must be an InstanceSpecification and index 1 a
    // LiteralUnlimitedNatural, otherwise a ClassCastException is thrown; an array shorter than two
    // throws ArrayIndexOutOfBoundsException. Null entries pass the casts and stay unbound.
    return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch.newMatch((InstanceSpecification) parameters[0], (LiteralUnlimitedNatural) parameters[1]);
  }
  
  private static class TargetUpperMultiplicityQuery extends BaseGeneratedEMFPQuery {
    private final static TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityQuery INSTANCE = new TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityQuery();
    
    /**
     * The transitive-instances key also admits instances of subclasses of InstanceSpecification.
     * INOUT lets a caller either bind this parameter or leave it free.
     */
    private final PParameter schemaStereotypeInstanceParameter = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter targetUpperParameter = new PParameter("targetUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This order fixes the tuple positions. Index 0 and 1 here must agree with getParameterNames,
     * the matcher's POSITION_ constants and the match's toArray.
     */
    private final List<PParameter> parameters = Arrays.asList(schemaStereotypeInstanceParameter, targetUpperParameter);
    
    private TargetUpperMultiplicityQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must stay equal to the string returned by TargetUpperMultiplicityMatch.patternName().
      return "com.garratix.incquery.magicdraw.queries.targetUpperMultiplicity";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("schemaStereotypeInstance","targetUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
    	return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // With a single body the pattern has one disjunct. The linked set keeps insertion order if
      // more bodies are added.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_targetUpper = body.getOrCreateVariableByName("targetUpper");
        PVariable var_targetUpperSlot = body.getOrCreateVariableByName("targetUpperSlot");
        PVariable var_upperID = body.getOrCreateVariableByName("upperID");
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Binds the body variables to the declared parameters; this list must follow the order of
        // the parameters list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_schemaStereotypeInstance, schemaStereotypeInstanceParameter)
          ,new ExportedParameter(body, var_targetUpper, targetUpperParameter)
        ));
        // 	schemaStereotypeInstance.slot == targetUpperSlot
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Anonymous variable for each slot of the instance. The Equality below unifies it with
        // targetUpperSlot, so one instance yields one candidate per slot.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_targetUpperSlot);
        // 	targetUpperSlot.definingFeature.name == upperID
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetUpperSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Each slot is joined to its definingFeature and then to that feature's name. A slot
        // lacking either produces no tuple here and therefore no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetUpperSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_2_, var_upperID);
        // 	check(isUpperMultiplicityText(upperID))
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern targetUpperMultiplicity";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
             // Must equal the variable name created for upperID in this body, because the value
             // provider looks values up by this string.
             return Arrays.asList("upperID");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            // The name arrives through a String-typed data slot key, so this cast holds for every
            // tuple that reaches the check.
            String var_upperID = (String) provider.getValue("upperID");
            // The Boolean result filters candidates: only slots whose defining feature name
            // contains the marker text go on. The evaluation is registered with a null output
            // variable, so it acts as a check and binds nothing.
            return TargetUpperMultiplicityQuerySpecification.isUpperMultiplicityText(var_upperID);
          }
        }, null);
        // 	targetUpperSlot.value == targetUpper
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetUpperSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetUpperSlot, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // Each slot value is a ValueSpecification, but unifying it with targetUpper also applies
        // the LiteralUnlimitedNatural type constraint. Values of any other kind therefore never
        // appear in a match.
        new Equality(body, var__virtual_3_, var_targetUpper);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Lazy holder: loading this class is put off until getInstance first reads instance.
   */
  private static class InstanceHolder {
    private final static TargetUpperMultiplicityQuerySpecification instance = new TargetUpperMultiplicityQuerySpecification();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #instance} is assigned.
     */
    private final static Object initialized = getSpecification();
    
    /**
     * If initialized were declared above instance, this call would run on a null instance and
     * class initialization would fail. The null return only gives the field something to hold.
     */
    public static Object getSpecification() {
      // Ensure that the internal query is initialized.
      instance.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the targetUpperMultiplicity pattern, 
   * to be used in conjunction with {@link TargetUpperMultiplicityMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with a value of null are not bound.
   * 
   * @see TargetUpperMultiplicityMatcher
   * 
   */
  public static abstract class TargetUpperMultiplicityMatch extends BasePatternMatch {
    /**
     * Null means the parameter is unbound when this match is used as a filter.
     */
    private InstanceSpecification fSchemaStereotypeInstance;
    
    private LiteralUnlimitedNatural fTargetUpper;
    
    /**
     * Must follow the same order as toArray and the query's parameter list.
     */
    private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "targetUpper");
    
    private TargetUpperMultiplicityMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
      this.fTargetUpper = pTargetUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Unknown names return null, the same as an unbound parameter, so a misspelled name cannot
      // be told apart from a free one.
      if ("schemaStereotypeInstance".equals(parameterName)) {
          return this.fSchemaStereotypeInstance;
      }
      if ("targetUpper".equals(parameterName)) {
          return this.fTargetUpper;
      }
      return null;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    public LiteralUnlimitedNatural getTargetUpper() {
      return this.fTargetUpper;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, even for unknown names. For a name that is neither
      // parameter the method returns false and leaves the fields untouched.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("schemaStereotypeInstance".equals(parameterName) ) {
          // A value of the wrong type throws ClassCastException and leaves the field unchanged.
          this.fSchemaStereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      if ("targetUpper".equals(parameterName) ) {
          this.fTargetUpper = (LiteralUnlimitedNatural) newValue;
          return true;
      }
      return false;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    public void setTargetUpper(final LiteralUnlimitedNatural pTargetUpper) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetUpper = pTargetUpper;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.targetUpperMultiplicity";
    }
    
    @Override
    public List<String> parameterNames() {
      return TargetUpperMultiplicityMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Positions follow the matcher's POSITION_ constants: 0 is schemaStereotypeInstance, 1 is
      // targetUpper.
      return new Object[]{fSchemaStereotypeInstance, fTargetUpper};
    }
    
    @Override
    public TargetUpperMultiplicityMatch toImmutable() {
      // Copies the field references into a new Immutable, so later edits to this mutable match do
      // not affect the copy.
      return isMutable() ? newMatch(fSchemaStereotypeInstance, fTargetUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
      
      result.append("\"targetUpper\"=" + prettyPrintValue(fTargetUpper));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash follows the current fields. A mutable match edited while stored in a hashed
      // collection can no longer be found there.
      return Objects.hash(fSchemaStereotypeInstance, fTargetUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Mutability is ignored here: a Mutable and an Immutable with equal fields are equal, which
      // is consistent with hashCode.
      if ((obj instanceof TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch)) {
        if (!Objects.equals(fSchemaStereotypeInstance, ((TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch) obj).fSchemaStereotypeInstance)) { return false; }
        if (!Objects.equals(fTargetUpper, ((TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch) obj).fTargetUpper)) { return false; }
        return true;
      } else {
        // Other IPatternMatch implementations count as equal only when they have the same
        // specification and element-wise equal values.
        if (!(obj instanceof IPatternMatch)) return false;
        IPatternMatch otherSig  = (IPatternMatch) obj;
        if (!Objects.equals(specification(), otherSig.specification()))
            return false;
        return Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public TargetUpperMultiplicityQuerySpecification specification() {
      return TargetUpperMultiplicityQuerySpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher operations.
     * 
     * @return the empty match.
     */
    public static TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch newEmptyMatch() {
      // Both parameters start unbound.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher operations.
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch newMutableMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      return new Mutable(pSchemaStereotypeInstance, pTargetUpper);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      return new Immutable(pSchemaStereotypeInstance, pTargetUpper);
    }
    
    private static final class Mutable extends TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch {
      Mutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
        super(pSchemaStereotypeInstance, pTargetUpper);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch {
      Immutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
        super(pSchemaStereotypeInstance, pTargetUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the targetUpperMultiplicity pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model to obtain {@link TargetUpperMultiplicityMatch}es of the pattern.
   * <p>Use {@link #getInstance(ViatraQueryEngine)} to obtain a reusable matcher instance.
   * 
   * @see TargetUpperMultiplicityMatch
   * 
   */
  public static class TargetUpperMultiplicityMatcher extends BaseMatcher<TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch> {
    /**
     * Tuple positions; these must follow the order of the query's parameter list.
     */
    private final static int POSITION_SCHEMASTEREOTYPEINSTANCE = 0;
    
    private final static int POSITION_TARGETUPPER = 1;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher.class);
    
    /**
     * Returns the matcher already registered in the given engine, or obtains one from the engine if there is none yet.
     * 
     */
    public static TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher getInstance(final ViatraQueryEngine engine) {
      // Reuses the matcher the engine already holds, so repeated calls with one engine share a
      // single matcher.
      TargetUpperMultiplicityMatcher existingMatcher = engine.getExistingMatcher(querySpecification());
      if (existingMatcher == null) {
        existingMatcher = engine.getMatcher(querySpecification());
      }
      return existingMatcher;
    }
    
    /**
     * Creates a new matcher instance. Use {@link #getInstance(ViatraQueryEngine)} to obtain a matcher managed by an engine.
     * 
     */
    public static TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher create() {
      return new TargetUpperMultiplicityMatcher();
    }
    
    private TargetUpperMultiplicityMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns matches of the pattern that agree with the given parameter values; null values are not bound.
     * 
     * @return matches represented as a TargetUpperMultiplicityMatch object.
     * 
     */
    public Collection<TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch> getAllMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      // Null arguments stay unbound. For example, (instance, null) returns every match for that
      // instance, one for each qualifying targetUpper value.
      return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that agrees with the given parameter values; null values are not bound.
     * 
     * Neither determinism nor randomness of selection is guaranteed.
     * @return a match represented as a TargetUpperMultiplicityMatch object, or null if no match is found.
     * 
     */
    public TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch getOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      return rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * 
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern that agree with the given parameter values; null values are not bound.
     * 
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pTargetUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that agrees with the given parameter values; null values are not bound.
     * 
     * Neither determinism nor randomness of selection is guaranteed.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper, final IMatchProcessor<? super TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pTargetUpper}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link TargetUpperMultiplicityMatch#newEmptyMatch()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pTargetUpper the fixed value of pattern parameter targetUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch newMatch(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pTargetUpper) {
      return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch.newMatch(pSchemaStereotypeInstance, pTargetUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
      // The HashSet drops duplicates: an instance appearing in three matches is returned once.
      // Iteration order is unspecified.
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
      return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch partialMatch) {
      // partialMatch must not be null; any of its fields that are null remain unbound.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final LiteralUnlimitedNatural pTargetUpper) {
      // Leaves schemaStereotypeInstance unbound, so the result is every instance that has a
      // qualifying slot whose value is pTargetUpper.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{null, pTargetUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOftargetUpper(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_TARGETUPPER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetUpper.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper() {
      return rawAccumulateAllValuesOftargetUpper(emptyArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper(final TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch partialMatch) {
      return rawAccumulateAllValuesOftargetUpper(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOftargetUpper(final InstanceSpecification pSchemaStereotypeInstance) {
      // Leaves targetUpper unbound, so the result is every qualifying upper value held by that
      // instance.
      return rawAccumulateAllValuesOftargetUpper(new Object[]{pSchemaStereotypeInstance, null});
    }
    
    @Override
    protected TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch tupleToMatch(final Tuple t) {
      // A mistyped tuple is logged and turned into a null match instead of an exception, so
      // callers must allow for null.
      try {
          return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch.newMatch((InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE), (LiteralUnlimitedNatural) t.get(POSITION_TARGETUPPER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch arrayToMatch(final Object[] match) {
      try {
          // Same rule as tupleToMatch, except the positions are read from the array.
          return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch.newMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_TARGETUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Like arrayToMatch, but the result stays mutable.
          return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatch.newMutableMatch((InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (LiteralUnlimitedNatural) match[POSITION_TARGETUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher> querySpecification() {
      // This is the same singleton as TargetUpperMultiplicityQuerySpecification.getInstance(), so
      // initialization errors surface here too.
      return TargetUpperMultiplicityQuerySpecification.getInstance();
    }
  }
  
  /**
   * Case-sensitive substring test. A feature named "targetUpperMultiplicityValue" passes, while
   * "TargetUpperMultiplicity" does not. text must be non-null.
   */
  private static boolean isUpperMultiplicityText(final String text) {
    return text.contains("targetUpperMultiplicity");
  }
}
