package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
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
 * Query specification for the MissingAttributeTagValue pattern, which matches (elem, prop) pairs.
 * There is a single instance, reached through getInstance. Matchers come either from an engine
 * through getOrCreate or standalone through create.
 */
@SuppressWarnings("all")
public final class MissingAttributeTagValueSpecification extends BaseGeneratedEMFQuerySpecification<MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher> {
  /**
   * Internal query representation. Its parameter list, getParameterNames and the matcher's
   * POSITION constants must all keep the order elem then prop. Matches travel as plain arrays and
   * tuples indexed by position.
   */
  private static class MissingAttributeTagValueQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built once when this class initializes. The specification constructor hands it to the
     * superclass, so every specification shares this one query object.
     */
    private final static MissingAttributeTagValueSpecification.MissingAttributeTagValueQuery INSTANCE = new MissingAttributeTagValueSpecification.MissingAttributeTagValueQuery();
    
    /**
     * INOUT means the parameter may be given as input or left free and enumerated by the matcher.
     */
    private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter propParameter = new PParameter("prop", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    /**
     * Kept in the same order as getParameterNames: index 0 is elem and index 1 is prop.
     */
    private final List<PParameter> parameters = Arrays.asList(elemParameter, propParameter);
    
    private MissingAttributeTagValueQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.MissingAttributeTagValue";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("elem", "prop");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps bodies in insertion order. This query builds exactly one body, so
      // all its constraints are conjoined in a single disjunct.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_prop = body.getOrCreateVariableByName("prop");
        PVariable var_domainInstance = body.getOrCreateVariableByName("domainInstance");
        PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
        // The variables _<0>, _<1> and _<2> each appear in only one pattern call, so they act as
        // wildcards for those positions.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        PVariable var_propname = body.getOrCreateVariableByName("propname");
        PVariable var_lower = body.getOrCreateVariableByName("lower");
        PVariable var_value = body.getOrCreateVariableByName("value");
        PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_prop), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        // Only elem and prop are exported. Every other variable in the body is local and
        // existentially bound.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, elemParameter),
           new ExportedParameter(body, var_prop, propParameter)
        ));
        // Shares elem with the exported parameter and binds domainInstance and domainStereotype.
        // The repeated variable names below are what join the calls together.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var_domainInstance, var_domainStereotype, var__0_, var__1_), SchemaCustomizationQuery.getInstance().getInternalQueryRepresentation());
        // Joins on domainStereotype, so prop must appear with that same domainStereotype in
        // VisibleAttributesQuery.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_domainStereotype, var_prop), VisibleAttributesQuery.getInstance().getInternalQueryRepresentation());
        new TypeConstraint(body, Tuples.flatTupleOf(var_prop), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Binds the name of prop to propname, through this virtual variable and the Equality
        // below.
        new TypeConstraint(body, Tuples.flatTupleOf(var_prop, var_virtual0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var_virtual0_, var_propname);
        new TypeConstraint(body, Tuples.flatTupleOf(var_prop), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        PVariable var_virtual1_ = body.getOrCreateVariableByName(".virtual{1}");
        // Together with the LiteralInteger type check on lower, this requires the lower bound to
        // be a LiteralInteger. Any other ValueSpecification fails that check and the pair does not
        // match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_prop, var_virtual1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        new Equality(body, var_virtual1_, var_lower);
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger")));
        PVariable var_virtual2_ = body.getOrCreateVariableByName(".virtual{2}");
        // value is the integer stored in that LiteralInteger, and isPositive tests it below.
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower, var_virtual2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralInteger", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_virtual2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Integer")));
        new Equality(body, var_virtual2_, var_value);
        // Keeps only properties whose lower bound is above zero. For example, lower 1 passes and
        // lower 0 is dropped. With no output variable (the null argument), the returned Boolean
        // acts as a filter.
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern MissingAttributeTagValue";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            // The names returned here must be variables of this body. The engine supplies their
            // values through provider.getValue.
            return Arrays.asList("value");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            Integer value = (Integer) provider.getValue("value");
            return isPositive(value);
          }
        }, null);
        // Drops properties whose name contains "base_" anywhere. For example, "base_Class" is
        // dropped and "count" is kept.
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern MissingAttributeTagValue";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.asList("propname");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            String propname = (String) provider.getValue("propname");
            return isNotBase(propname);
          }
        }, null);
        // Matches only when TaggedValueQuery has no tuple for this domainInstance and prop. The
        // third position is unbound, so a tuple with any value there suppresses the match.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_domainInstance, var_prop, var__2_), TaggedValueQuery.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Lazily creates the singleton specification and initializes it on class load.
   */
  private static class SpecificationHolder {
    /**
     * The holder class is loaded on first access to INSTANCE. The JVM therefore creates the
     * specification lazily and exactly once, even when the first calls are concurrent.
     */
    private static final MissingAttributeTagValueSpecification INSTANCE = new MissingAttributeTagValueSpecification();
    
    /**
     * This initializer runs ensureInitializedInternal while the holder class initializes, so a
     * failure there surfaces as ExceptionInInitializerError. The field itself always holds null.
     */
    private static final Object instanceInitializer = getElement();
    
    /**
     * Always returns null; it is called only for the initialization side effect.
     */
    public static Object getElement() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private MissingAttributeTagValueSpecification() {
    super(MissingAttributeTagValueSpecification.MissingAttributeTagValueQuery.INSTANCE);
  }
  
  /**
   * Returns the shared specification. If the holder fails to initialize, the
   * ExceptionInInitializerError is rethrown through processInitializerError rather than as is.
   */
  public static MissingAttributeTagValueSpecification getInstance() {
    try{
    	return MissingAttributeTagValueSpecification.SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  /**
   * Returns the engine's shared matcher for this query, creating and registering it if none exists
   * yet.
   */
  @Override
  protected MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher instantiate(final ViatraQueryEngine engine) {
    return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher.getOrCreate(engine);
  }
  
  /**
   * Creates a matcher that is not attached to any engine.
   */
  @Override
  public MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher instantiate() {
    return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher.create();
  }
  
  @Override
  public MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch newEmptyMatch() {
    return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch.newEmptyMatch();
  }
  
  /**
   * Expects at least two entries, elem first and prop second. A shorter array throws
   * ArrayIndexOutOfBoundsException, and wrongly typed entries throw ClassCastException. Null
   * entries are allowed and mean unbound.
   */
  @Override
  public MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch newMatch(final Object... parameters) {
    return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch.newMatch(
      (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0]      , (Property) parameters[1]      );
  }
  
  /**
   * The test is strictly greater than zero: 1 gives true, 0 and -1 give false. The Integer is
   * unboxed, so a null value throws NullPointerException.
   */
  private static boolean isPositive(final Integer value) {
    return value.intValue() > 0;
  }
  
  /**
   * This is a substring test, not a prefix test: "base_Class" and "x_base_y" both give false. A
   * null name throws NullPointerException.
   */
  private static boolean isNotBase(final String propname) {
    return !propname.contains("base_");
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.MissingAttributeTagValue pattern, to be used in conjunction with
   * 	{@link MissingAttributeTagValueMatcher}.
   * 
   * Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * 	usable to represent a match of the pattern in the result of a query, 
   * 	or to specify the bound (fixed) input parameters when issuing a query.
   * 
   */
  public abstract static class MissingAttributeTagValueMatch extends BasePatternMatch {
    /**
     * When the match is used as matcher input, a null field means that parameter is unbound.
     */
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fElem;
    
    private Property fProp;
    
    /**
     * A single immutable list, shared by all matches and returned directly by parameterNames.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "prop");
    
    private MissingAttributeTagValueMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      this.fElem = pElem;
      this.fProp = pProp;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name returns null rather than throwing.
      if ("elem".equals(parameterName)) return this.fElem;
      if ("prop".equals(parameterName)) return this.fProp;
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getElem() {
      return this.fElem;
    }
    
    public Property getProp() {
      return this.fProp;
    }
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getElement() { return getElem(); }
    public Property getProperty() { return getProp(); }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check comes first, so an immutable match throws even for an unknown name.
      // On a mutable match, an unknown name returns false and changes nothing.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
          this.fElem = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("prop".equals(parameterName) ) {
          this.fProp = (Property) newValue;
          return true;
      }
      return false;
    }
    
    public void setElem(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setProp(final Property pProp) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fProp = pProp;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.MissingAttributeTagValue";
    }
    
    @Override
    public List<String> parameterNames() {
      return MissingAttributeTagValueMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // The order must agree with POSITION_ELEM and POSITION_PROP, because the matcher uses this
      // array directly as query input.
      return new Object[]{fElem, fProp};
    }
    
    @Override
    public MissingAttributeTagValueMatch toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later setter calls do
      // not change the result.
      return isMutable() ? newMatch(fElem, fProp) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"prop\"=" + prettyPrintValue(fProp));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash follows the current field values. Changing a field of a mutable match after
      // putting it in a hash-based collection makes it unfindable there.
      return Objects.hash(fElem, fProp);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null) {
          return false;
      }
      // Mutable and immutable matches with the same fields are equal, since both are instances of
      // this class.
      if ((obj instanceof MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch)) {
          MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch other = (MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch) obj;
          return Objects.equals(fElem, other.fElem) && Objects.equals(fProp, other.fProp);
      } else {
          // A match of any other type is equal only if it has this specification and an
          // element-wise equal array.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MissingAttributeTagValueSpecification specification() {
      return MissingAttributeTagValueSpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch newEmptyMatch() {
      // Both fields are null, so no parameter is fixed when this match is used as input.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      return new Mutable(pElem, pProp);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      // The result is immutable: set, setElem and setProp throw UnsupportedOperationException on
      // it.
      return new Immutable(pElem, pProp);
    }
    
    private static final class Mutable extends MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
        super(pElem, pProp);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch {
      Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
        super(pElem, pProp);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.MissingAttributeTagValue pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches()},
   * e.g. in conjunction with {@link MissingAttributeTagValueMatch}.
   * 
   * <p>Matches richly represent a full or partial substitution of the {@link MissingAttributeTagValueSpecification} pattern's parameters.
   * They are objects capable of holding one possible assignment of values to the parameters, 
   * and they provide a number of convenient methods for processing, filtering, or exporting the match.
   * For more details, see {@link MissingAttributeTagValueMatch}.
   * 
   * @see MissingAttributeTagValueMatch
   * @see ViatraQueryMatcher
   * @see BaseMatcher
   * @see IPatternMatch
   * @see IQuerySpecification
   * 
   */
  public static class MissingAttributeTagValueMatcher extends BaseMatcher<MissingAttributeTagValueMatch> {
    /**
     * These are indices into match arrays and tuples, and they must agree with the parameter order
     * elem, prop.
     */
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_PROP = 1;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * @return an initialized matcher
     * 
     */
    public static MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher getOrCreate(final ViatraQueryEngine engine) {
      // Reuses a matcher already registered in the engine and asks the engine to build one only
      // when none exists.
      MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher matcher = (MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher) engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
      	matcher = (MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher) engine.getMatcher(querySpecification());
      }
      return  matcher;
    }
    
    /**
     * Creates a new pattern matcher instance from its specification.
     * 
     */
    public static MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher create() {
      return new MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher();
    }
    
    private MissingAttributeTagValueMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return matches represented as a MissingAttributeTagValueMatch object.
     * 
     */
    public Collection<MissingAttributeTagValueMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      // Null arguments are unbound and accept any value in that position.
      return rawGetAllMatches(new Object[]{pElem, pProp});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return a match represented as a MissingAttributeTagValueMatch object, or null if no match is found.
     * 
     */
    public MissingAttributeTagValueMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pProp});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      return rawHasMatch(new Object[]{pElem, pProp});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      return rawCountMatches(new Object[]{pElem, pProp});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp, final IMatchProcessor<? super MissingAttributeTagValueMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pProp}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link MissingAttributeTagValueMatch#newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public MissingAttributeTagValueMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem, final Property pProp) {
      return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch.newMatch(pElem, pProp);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elem in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // A HashSet, so each elem appears once even when it matches with several props. Iteration
      // order is unspecified.
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elem in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfelem() {
      return rawAccumulateAllValuesOfelem(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @param partialMatch the partial match whose fixed values restrict the result.
     * @return the Set of all elem in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfelem(final MissingAttributeTagValueMatch partialMatch) {
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @param pProp the fixed value of pattern parameter prop, or null if not bound.
     * @return the Set of all elem in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfelem(final Property pProp) {
      // The elem slot stays null because elem is the value being collected, while prop fixes the
      // other position.
      return rawAccumulateAllValuesOfelem(new Object[]{null, pProp});
    }
    
    /**
     * Retrieve the set of values that occur in matches for prop.
     * @return the Set of all prop in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    protected Set<Property> rawAccumulateAllValuesOfprop(final Object[] parameters) {
      // A HashSet, so each prop appears once even when it matches with several elems.
      Set<Property> results = new HashSet<Property>();
      rawAccumulateAllValues(POSITION_PROP, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for prop.
     * @return the Set of all prop in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    public Set<Property> getAllValuesOfprop() {
      return rawAccumulateAllValuesOfprop(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for prop.
     * @param partialMatch the partial match whose fixed values restrict the result.
     * @return the Set of all prop in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    public Set<Property> getAllValuesOfprop(final MissingAttributeTagValueMatch partialMatch) {
      return rawAccumulateAllValuesOfprop(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for prop.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @return the Set of all prop in the set of matches of the pattern that conform to the fixed values of the other parameters of the input of this call, or empty Set if there are no matches
     * 
     */
    public Set<Property> getAllValuesOfprop(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pElem) {
      // The prop slot stays null because prop is the value being collected, while elem fixes the
      // other position.
      return rawAccumulateAllValuesOfprop(new Object[]{pElem, null});
    }
    
    @Override
    protected MissingAttributeTagValueMatch tupleToMatch(final Tuple t) {
      // A ClassCastException is logged and null is returned instead of propagating. The same holds
      // for both array conversions below.
      try {
          return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_ELEM), (Property) t.get(POSITION_PROP));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingAttributeTagValueMatch arrayToMatch(final Object[] match) {
      try {
          return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_ELEM], (Property) match[POSITION_PROP]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected MissingAttributeTagValueMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Unlike arrayToMatch, this yields a mutable match, so its fields can still be changed.
          return MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_ELEM], (Property) match[POSITION_PROP]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<MissingAttributeTagValueSpecification.MissingAttributeTagValueMatcher> querySpecification()  {
      return MissingAttributeTagValueSpecification.getInstance();
    }
  }
}
