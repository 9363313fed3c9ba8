package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;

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
import org.eclipse.viatra.query.runtime.matchers.context.common.JavaTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.TypeFilterConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

@SuppressWarnings("all")
public final class IncorrectTargetMultiplicityStereotype extends BaseGeneratedEMFQuerySpecification<IncorrectTargetMultiplicityStereotype.Matcher> {
  private IncorrectTargetMultiplicityStereotype() {
    super(IncorrectTargetMultiplicityStereotype.GeneratedQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static IncorrectTargetMultiplicityStereotype instance() {
    // A failure while building the specification surfaces as ExceptionInInitializerError. It is
    // rethrown here in the form processInitializerError returns.
    try{
        return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  protected IncorrectTargetMultiplicityStereotype.Matcher instantiate(final ViatraQueryEngine engine) {
    return IncorrectTargetMultiplicityStereotype.Matcher.on(engine);
  }
  
  @Override
  public IncorrectTargetMultiplicityStereotype.Matcher instantiate() {
    return IncorrectTargetMultiplicityStereotype.Matcher.create();
  }
  
  public IncorrectTargetMultiplicityStereotype.Match newEmptyMatch() {
    return IncorrectTargetMultiplicityStereotype.Match.newEmptyMatch();
  }
  
  public IncorrectTargetMultiplicityStereotype.Match newMatch(final Object... parameters) {
    // Expects at least two values in pattern order (c, then mString). A shorter array throws
    // ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException. The
    // returned match is immutable.
    return IncorrectTargetMultiplicityStereotype.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (java.lang.String) parameters[1]);
  }
  
  /**
   * Decides whether a lower/upper pair is reported. It returns false, meaning acceptable, in two
   * cases: lower is non-negative and upper is -1, or lower is non-negative and not greater than
   * upper. Everything else returns true. Examples: (0,-1) and (2,-1) give false, (1,3) and (3,3)
   * give false, (3,1) gives true, and (-1,-1) and (-2,5) give true. Both arguments are unboxed, so
   * a null lower or upper throws NullPointerException.
   */
  private static boolean isIncorrectRange(final Integer lower, final Integer upper) {
    boolean _and = false;
    if (!(0 <= lower.intValue())) {
      _and = false;
    } else {
      _and = (upper.intValue() == -1);
    }
    // The -1 upper case must be tested before the compareTo branch. Otherwise (2,-1) would compare
    // 2 against -1 and be reported.
    if (_and) {
      return false;
    } else {
      boolean _and_1 = false;
      if (!(0 <= lower.intValue())) {
        _and_1 = false;
      } else {
        // This only runs when upper is not -1. For example, (4,2) gives a positive compareTo
        // result, so the pair falls through to true.
        _and_1 = (lower.compareTo(upper) <= 0);
      }
      if (_and_1) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Builds the reported text for a pair that has both bounds, e.g. (3,1) gives "[3:1]". The
   * spacing differs from the two one-sided formats below, so callers matching on the text must use
   * the exact form.
   */
  private static String formatRange(final Integer lower, final Integer upper) {
    return "[" + lower + ":" + upper + "]";
  }
  
  /**
   * For a lower-only pair, e.g. 3 gives "[3: undefined ]", with a space before the closing
   * bracket.
   */
  private static String formatLowerOnly(final Integer lower) {
    return "[" + lower + ": undefined ]";
  }
  
  /**
   * For an upper-only pair, e.g. 5 gives "[undefined : 5]".
   */
  private static String formatUpperOnly(final Integer upper) {
    return "[undefined : " + upper + "]";
  }
  
  /**
   * The pattern definition. Its three bodies are alternatives, and a (c, mString) pair matches if
   * any one body produces it.
   */
  private static class GeneratedQuery extends BaseGeneratedEMFPQuery {
    private static final IncorrectTargetMultiplicityStereotype.GeneratedQuery INSTANCE = new IncorrectTargetMultiplicityStereotype.GeneratedQuery();
    
    private GeneratedQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.incorrectTargetMultiplicityStereotype";
    }
    
    public List<String> getParameterNames() {
      return Arrays.asList("c","mString");
    }
    
    private final PParameter classParameter = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);;
    
    private final PParameter stringParameter = new PParameter("mString", "java.lang.String", new JavaTransitiveInstancesKey(java.lang.String.class), PParameterDirection.INOUT);;
    
    /**
     * Must be declared after classParameter and stringParameter. Field initializers run in source
     * order, so moving it up would fill the list with nulls. Its order (c, then mString) must
     * agree with getParameterNames, POSITION_C and POSITION_MSTRING.
     */
    private final List<PParameter> parameters = Arrays.asList(classParameter, stringParameter);
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps the three bodies in the order they are added.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_mString = body.getOrCreateVariableByName("mString");
        PVariable var_cInst = body.getOrCreateVariableByName("cInst");
        PVariable var_st = body.getOrCreateVariableByName("st");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var_lower = body.getOrCreateVariableByName("lower");
        PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
        PVariable var_upper = body.getOrCreateVariableByName("upper");
        PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_mString), new JavaTransitiveInstancesKey(java.lang.String.class));
        // Every body exports exactly c and mString, in this order. Only these reach the match; the
        // other variables are existential.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, classParameter),
           new ExportedParameter(body, var_mString, stringParameter)
        ));
        // The calls chain c to cInst, cInst to st and sInst, and sInst to the lower and upper
        // values. One class can therefore yield several rows, one for each stereotype instance
        // with a distinct message.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_cInst), CustomizationQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuery.getInstance().getInternalQueryRepresentation());
        // Only requires st to have at least one match here. The second value is never used.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var__0_), com.garratix.incquery.magicdraw.queries2.AssociationStereotypeQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_lower), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        // A lower whose value is not a LiteralUnlimitedNatural makes this body fail, and it also
        // fails body two. Body three excludes any sInst that has a lower at all, so such an
        // instance is reported by none of the bodies.
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // 	Feature constraint
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_0_, var_lowerValue);
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_upper), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // 	Feature constraint
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_1_, var_upperValue);
        // 	Evaluation
        IExpressionEvaluator evaluator = new IExpressionEvaluator() {
        
            @Override
            public Object evaluateExpression(IValueProvider provider) throws Exception {
                // The names "lowerValue" and "upperValue" must match the PVariable names and
                // getInputParameterNames exactly. Renaming one breaks the value lookup.
                Integer lower = (Integer) provider.getValue("lowerValue");
                Integer upper = (Integer) provider.getValue("upperValue");
                return isIncorrectRange(lower, upper);
            }
            
            @Override
            public String getShortDescription() {
                return "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
            }
            
            @Override
            public Iterable<String> getInputParameterNames() {
                return Arrays.asList("lowerValue", "upperValue");
            }
        };
        
        // With no output variable, the evaluation acts as a filter. The body keeps only tuples for
        // which isIncorrectRange returns true, so valid ranges produce no match.
        new ExpressionEvaluation(body, evaluator, null);
        // 	Evaluation
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        IExpressionEvaluator evaluator_1 = new IExpressionEvaluator() {
        
            @Override
            public Object evaluateExpression(IValueProvider provider) throws Exception {
                Integer lower = (Integer) provider.getValue("lowerValue");
                Integer upper = (Integer) provider.getValue("upperValue");
                return formatRange(lower, upper);
            }
            
            @Override
            public String getShortDescription() {
                return "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
            }
            
            @Override
            public Iterable<String> getInputParameterNames() {
                return Arrays.asList("lowerValue", "upperValue");
            }
        };
        
        // Computes the message into a fresh variable. The Equality below then binds it to the
        // exported mString. Callers can pass the exact text, e.g. "[3:1]", as a bound parameter.
        new ExpressionEvaluation(body, evaluator_1, var__virtual_2_);
        new Equality(body, var_mString, var__virtual_2_);
        bodies.add(body);
      }
      {
        // Second alternative: the stereotype instance has a lower but no upper. No range check is
        // applied, so any lower value, including 0, is reported here.
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_mString = body.getOrCreateVariableByName("mString");
        PVariable var_cInst = body.getOrCreateVariableByName("cInst");
        PVariable var_st = body.getOrCreateVariableByName("st");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var_lower = body.getOrCreateVariableByName("lower");
        PVariable var_lowerValue = body.getOrCreateVariableByName("lowerValue");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_mString), new JavaTransitiveInstancesKey(java.lang.String.class));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, classParameter),
           new ExportedParameter(body, var_mString, stringParameter)
        ));
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_cInst), CustomizationQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var__0_), com.garratix.incquery.magicdraw.queries2.AssociationStereotypeQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_lower), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // 	Feature constraint
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_0_, var_lowerValue);
        // The anonymous _<1> is left unbound, so this excludes sInst if it has any upper at all,
        // of whatever type or value.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_sInst, var__1_), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	Evaluation
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        IExpressionEvaluator evaluator = new IExpressionEvaluator() {
        
            @Override
            public Object evaluateExpression(IValueProvider provider) throws Exception {
                Integer lower = (Integer) provider.getValue("lowerValue");
                return formatLowerOnly(lower);
            }
            
            @Override
            public String getShortDescription() {
                return "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
            }
            
            @Override
            public Iterable<String> getInputParameterNames() {
                return Arrays.asList("lowerValue");
            }
        };
        
        new ExpressionEvaluation(body, evaluator, var__virtual_1_);
        new Equality(body, var_mString, var__virtual_1_);
        bodies.add(body);
      }
      {
        // Third alternative: the instance has an upper but no lower. As with body two, the upper
        // value itself is not checked.
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_mString = body.getOrCreateVariableByName("mString");
        PVariable var_cInst = body.getOrCreateVariableByName("cInst");
        PVariable var_st = body.getOrCreateVariableByName("st");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
        PVariable var_upper = body.getOrCreateVariableByName("upper");
        PVariable var_upperValue = body.getOrCreateVariableByName("upperValue");
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_mString), new JavaTransitiveInstancesKey(java.lang.String.class));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, classParameter),
           new ExportedParameter(body, var_mString, stringParameter)
        ));
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_cInst), CustomizationQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var__0_), com.garratix.incquery.magicdraw.queries2.AssociationStereotypeQuery.getInstance().getInternalQueryRepresentation());
        // Excludes any sInst that has a lower, of any type. A pair of an upper with a non-literal
        // lower is therefore not reported by any body.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_sInst, var__1_), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_upper), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // 	Feature constraint
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_0_, var_upperValue);
        // 	Evaluation
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        IExpressionEvaluator evaluator = new IExpressionEvaluator() {
        
            @Override
            public Object evaluateExpression(IValueProvider provider) throws Exception {
                Integer upper = (Integer) provider.getValue("upperValue");
                return formatUpperOnly(upper);
            }
            
            @Override
            public String getShortDescription() {
                return "Expression evaluation from pattern incorrectTargetMultiplicityStereotype";
            }
            
            @Override
            public Iterable<String> getInputParameterNames() {
                return Arrays.asList("upperValue");
            }
        };
        
        new ExpressionEvaluation(body, evaluator, var__virtual_1_);
        new Equality(body, var_mString, var__virtual_1_);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * Holder idiom. The specification is only built when instance() first reads INSTANCE, and class
   * initialization makes that happen once.
   */
  private static class LazyHolder {
    private final static IncorrectTargetMultiplicityStereotype INSTANCE = new IncorrectTargetMultiplicityStereotype();
    
    /**
     * Must stay below INSTANCE. Static fields initialize in source order, so getClassElement would
     * otherwise call ensureInitializedInternal on null.
     */
    private final static Object STATIC_INITIALIZER = getClassElement();
    
    /**
     * Statically initializes the query specification <b>Pattern com.garratix.incquery.magicdraw.queries.incorrectTargetMultiplicityStereotype</b> pattern,
     * along with any contained queries.
     */
    public static Object getClassElement() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.incorrectTargetMultiplicityStereotype pattern,
   * to be used in conjunction with {@link IncorrectTargetMultiplicityStereotype.Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usually representing a match of the pattern.
   *
   * @see IncorrectTargetMultiplicityStereotype.Matcher
   * @see IncorrectTargetMultiplicityStereotype
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    /**
     * A null field means that parameter is unbound. Such a match can serve as a filter where null
     * matches any value.
     */
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fC;
    
    private java.lang.String fMString;
    
    private static List<String> parameterNames = makeImmutableList("c", "mString");
    
    private Match(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      this.fC = pC;
      this.fMString = pMString;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("c".equals(parameterName)) return this.fC;
      if ("mString".equals(parameterName)) return this.fMString;
      // An unknown name also yields null, which looks the same as an unbound parameter.
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getC() {
      return this.fC;
    }
    
    public java.lang.String getMString() {
      return this.fMString;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check comes first, so an immutable match throws even for an unknown
      // parameter name instead of returning false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("c".equals(parameterName) ) {
          this.fC = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("mString".equals(parameterName) ) {
          this.fMString = (java.lang.String) newValue;
          return true;
      }
      return false;
    }
    
    public void setC(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fC = pC;
    }
    
    public void setMString(final java.lang.String pMString) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fMString = pMString;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.incorrectTargetMultiplicityStereotype";
    }
    
    @Override
    public List<String> parameterNames() {
      return IncorrectTargetMultiplicityStereotype.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fC, fMString};
    }
    
    @Override
    public IncorrectTargetMultiplicityStereotype.Match toImmutable() {
      // Copies only when mutable, so the result never shares state with a match that can still
      // change.
      return isMutable() ? newMatch(fC, fMString) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"c\"=" + prettyPrintValue(fC) + ", ");
      result.append("\"mString\"=" + prettyPrintValue(fMString));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hash and equality use the current field values. A Mutable match changed after being put in
      // a hash-based collection will no longer be found there.
      return Objects.hash(fC, fMString);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable matches with equal fields compare equal, since both are Match
      // instances.
      if (obj instanceof IncorrectTargetMultiplicityStereotype.Match) {
          IncorrectTargetMultiplicityStereotype.Match other = (IncorrectTargetMultiplicityStereotype.Match) obj;
          return Objects.equals(fC, other.fC) && Objects.equals(fMString, other.fMString);
      } else {
          // this should be infrequent
          if (!(obj instanceof IPatternMatch)) return false;
          // Another match type is equal only if it belongs to the same specification and its
          // values are equal element by element, in the same order.
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public IncorrectTargetMultiplicityStereotype specification() {
      return IncorrectTargetMultiplicityStereotype.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static IncorrectTargetMultiplicityStereotype.Match newEmptyMatch() {
      // Both parameters start unbound. Use set or the setters to fill them before passing the
      // match as a filter.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static IncorrectTargetMultiplicityStereotype.Match newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      return new Mutable(pC, pMString);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static IncorrectTargetMultiplicityStereotype.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      return new Immutable(pC, pMString);
    }
    
    private static final class Mutable extends IncorrectTargetMultiplicityStereotype.Match {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
        super(pC, pMString);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends IncorrectTargetMultiplicityStereotype.Match {
      Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
        super(pC, pMString);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.incorrectTargetMultiplicityStereotype pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Class, String)},
   * e.g. in conjunction with {@link Match}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see IncorrectTargetMultiplicityStereotype
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static IncorrectTargetMultiplicityStereotype.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the matcher the engine already holds for this specification, and only asks the
      // engine to build one when there is none.
      if (matcher == null) {
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Builds a new instance directly and does not look in any engine for an existing one.
     */
    public static IncorrectTargetMultiplicityStereotype.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These must match the parameter order c, mString. Tuples and arrays are indexed with them.
     */
    private static final int POSITION_C = 0;
    
    private static final int POSITION_MSTRING = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(IncorrectTargetMultiplicityStereotype.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<IncorrectTargetMultiplicityStereotype.Match> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      return rawGetAllMatches(new Object[]{pC, pMString});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public IncorrectTargetMultiplicityStereotype.Match getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      return rawGetOneArbitraryMatch(new Object[]{pC, pMString});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      return rawHasMatch(new Object[]{pC, pMString});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      return rawCountMatches(new Object[]{pC, pMString});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString, final IMatchProcessor<? super IncorrectTargetMultiplicityStereotype.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pC, pMString}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @param pMString the fixed value of pattern parameter mString, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public IncorrectTargetMultiplicityStereotype.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final java.lang.String pMString) {
      return IncorrectTargetMultiplicityStereotype.Match.newMatch(pC, pMString);
    }
    
    /**
     * Retrieve the set of values that occur in matches for c.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfc(final Object[] parameters) {
      // Collected into a HashSet, so a class reported by several stereotype instances or messages
      // appears once.
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_C, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for c.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfc() {
      return rawAccumulateAllValuesOfc(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfc(final IncorrectTargetMultiplicityStereotype.Match partialMatch) {
      return rawAccumulateAllValuesOfc(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for c.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfc(final java.lang.String pMString) {
      // The null leaves c unbound, so every class whose match carries that exact message is
      // returned.
      return rawAccumulateAllValuesOfc(new Object[]{null, pMString});
    }
    
    /**
     * Retrieve the set of values that occur in matches for mString.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<java.lang.String> rawAccumulateAllValuesOfmString(final Object[] parameters) {
      Set<java.lang.String> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_MSTRING, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for mString.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.String> getAllValuesOfmString() {
      return rawAccumulateAllValuesOfmString(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for mString.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.String> getAllValuesOfmString(final IncorrectTargetMultiplicityStereotype.Match partialMatch) {
      return rawAccumulateAllValuesOfmString(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for mString.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<java.lang.String> getAllValuesOfmString(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      return rawAccumulateAllValuesOfmString(new Object[]{pC, null});
    }
    
    @Override
    protected IncorrectTargetMultiplicityStereotype.Match tupleToMatch(final Tuple t) {
      try {
          // A tuple with wrongly typed elements is logged and turned into null instead of
          // throwing, so callers can receive null here.
          return IncorrectTargetMultiplicityStereotype.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_C), (java.lang.String) t.get(POSITION_MSTRING));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected IncorrectTargetMultiplicityStereotype.Match arrayToMatch(final Object[] match) {
      try {
          return IncorrectTargetMultiplicityStereotype.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C], (java.lang.String) match[POSITION_MSTRING]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected IncorrectTargetMultiplicityStereotype.Match arrayToMatchMutable(final Object[] match) {
      try {
          return IncorrectTargetMultiplicityStereotype.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C], (java.lang.String) match[POSITION_MSTRING]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<IncorrectTargetMultiplicityStereotype.Matcher> querySpecification() {
      return IncorrectTargetMultiplicityStereotype.instance();
    }
  }
}
