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
public final class IncorrectSourceMultiplicityStereotypeSpecification extends BaseGeneratedEMFQuerySpecification<IncorrectSourceMultiplicityStereotypeSpecification.Matcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.incorrectSourceMultiplicityStereotype pattern,
   * to be used in conjunction with {@link Matcher}.
   */
  public static abstract class Match extends BasePatternMatch {
    private Class umlClass;
    
    private String stringValue;
    
    /**
     * These names and their order must stay aligned with the GeneratedQuery parameters and the
     * Matcher POSITION constants. get, set and toArray use the same mapping.
     */
    private static List<String> parameterNames = makeImmutableList("c", "mString");
    
    private Match(final Class pUmlClass, final String pStringValue) {
      this.umlClass = pUmlClass;
      this.stringValue = pStringValue;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("c".equals(parameterName)) return this.umlClass;
      if ("mString".equals(parameterName)) return this.stringValue;
      // An unknown name returns null, which cannot be told apart from an unbound parameter.
      return null;
    }
    
    public Class getUmlClass() {
      return this.umlClass;
    }
    
    public String getStringValue() {
      return this.stringValue;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches, which newMatch and the matcher return, reject every setter with
      // UnsupportedOperationException.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("c".equals(parameterName) ) {
        this.umlClass = (Class) newValue;
        return true;
      }
      if ("mString".equals(parameterName) ) {
        this.stringValue = (String) newValue;
        return true;
      }
      // An unknown name leaves both fields untouched and returns false.
      return false;
    }
    
    public void setUmlClass(final Class pUmlClass) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.umlClass = pUmlClass;
    }
    
    public void setStringValue(final String pStringValue) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.stringValue = pStringValue;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.incorrectSourceMultiplicityStereotype";
    }
    
    @Override
    public List<String> parameterNames() {
      return IncorrectSourceMultiplicityStereotypeSpecification.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{umlClass, stringValue};
    }
    
    @Override
    public IncorrectSourceMultiplicityStereotypeSpecification.Match toImmutable() {
      // A copy is made only for a mutable match; an immutable one is returned as is.
      return isMutable() ? newMatch(umlClass, stringValue) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"c\"=" + prettyPrintValue(umlClass) + ", ");
      result.append("\"mString\"=" + prettyPrintValue(stringValue));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash uses both field values only, so a mutable match that is changed after being put
      // in a hash-based collection no longer hashes to its old slot.
      return Objects.hash(umlClass, stringValue);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Two matches of this class compare by field values only, so a mutable and an immutable
      // match with the same values are equal. Any other IPatternMatch is equal only when it has
      // the same specification and the same values in the same order.
      if ((obj instanceof IncorrectSourceMultiplicityStereotypeSpecification.Match)) {
        IncorrectSourceMultiplicityStereotypeSpecification.Match other = (IncorrectSourceMultiplicityStereotypeSpecification.Match) obj;
        return Objects.equals(umlClass, other.umlClass) && Objects.equals(stringValue, other.stringValue);
      } else {
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public IncorrectSourceMultiplicityStereotypeSpecification specification() {
      return IncorrectSourceMultiplicityStereotypeSpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new partial match.
     * 
     * @return the empty match.
     */
    public static IncorrectSourceMultiplicityStereotypeSpecification.Match newEmptyMatch() {
      // Both parameters start unbound (null).
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new partial match, or match element of the mutable match can be modified.
     * 
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static IncorrectSourceMultiplicityStereotypeSpecification.Match newMutableMatch(final Class pUmlClass, final String pStringValue) {
      return new Mutable(pUmlClass, pStringValue);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static IncorrectSourceMultiplicityStereotypeSpecification.Match newMatch(final Class pUmlClass, final String pStringValue) {
      return new Immutable(pUmlClass, pStringValue);
    }
    
    private static final class Mutable extends IncorrectSourceMultiplicityStereotypeSpecification.Match {
      Mutable(final Class pUmlClass, final String pStringValue) {
        super(pUmlClass, pStringValue);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends IncorrectSourceMultiplicityStereotypeSpecification.Match {
      Immutable(final Class pUmlClass, final String pStringValue) {
        super(pUmlClass, pStringValue);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * The constructor is private; the single instance is reached through instance().
   */
  private IncorrectSourceMultiplicityStereotypeSpecification() {
    super(IncorrectSourceMultiplicityStereotypeSpecification.GeneratedQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static IncorrectSourceMultiplicityStereotypeSpecification instance() {
    // The holder class loads on the first call. If its initialization fails, the resulting
    // ExceptionInInitializerError is passed through processInitializerError, and callers receive
    // the result of that call instead of the raw error.
    try{
        return IncorrectSourceMultiplicityStereotypeSpecification.LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static IncorrectSourceMultiplicityStereotypeSpecification getInstance() { return instance(); }
  
  @Override
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    return Matcher.on(engine);
  }
  
  @Override
  public Matcher instantiate() {
    return Matcher.create();
  }
  
  @Override
  public Match newEmptyMatch() {
    return Match.newEmptyMatch();
  }
  
  @Override
  public Match newMatch(final Object... parameters) {
    // parameters must hold at least two elements, c first and mString second. Fewer elements throw
    // ArrayIndexOutOfBoundsException, and wrongly typed elements throw ClassCastException.
    return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (java.lang.String) parameters[1]);
  }
  
  private static class LazyHolder {
    private final static IncorrectSourceMultiplicityStereotypeSpecification INSTANCE = new IncorrectSourceMultiplicityStereotypeSpecification();
    
    /**
     * Static initializers run in textual order. Declaring this field after INSTANCE means
     * ensureInitializedInternal runs on an existing object while the holder class is initialized,
     * so instance() never returns an uninitialized specification. Moving this field above INSTANCE
     * would make the call hit a null reference.
     */
    private final static Object StaticInitializerConstant = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class GeneratedQuery extends BaseGeneratedEMFPQuery {
    private final static IncorrectSourceMultiplicityStereotypeSpecification.GeneratedQuery INSTANCE = new GeneratedQuery();
    
    /**
     * The order of the parameters list defines tuple positions: c is 0 and mString is 1.
     * Match.parameterNames, Match.toArray and the Matcher POSITION constants all depend on this
     * order.
     */
    private final PParameter parameterC = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass) getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * The component type of String[] is String.class, so mString is typed as java.lang.String.
     */
    private final PParameter parameterMString = new PParameter("mString", "java.lang.String", new JavaTransitiveInstancesKey((java.lang.Class<Object>)((new String[0]).getClass().getComponentType())), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameterC, parameterMString);
    
    /**
     * Statically initializes the query specification <b>incorrectSourceMultiplicityStereotype</b> pattern,
     * to be used in conjunction with {@link Matcher}.
     * 
     * @see Matcher
     * @see Match
     * 
     */
    private GeneratedQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.incorrectSourceMultiplicityStereotype";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("c","mString");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * The pattern is the union of three bodies, and a (c, mString) pair matches if any body
     * matches. Body one needs both bounds and passes them through isIncorrectMultiplicity. Bodies
     * two and three each need exactly one bound present and the other absent, and apply no range
     * check, so any value there yields a match. Because mString is computed per body, one class
     * can appear in several matches. The linked set keeps the bodies in declaration order.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // First body: both a lower and an upper bound are found, and the pair must fail
        // isIncorrectMultiplicity's range rule to match; mString is formatted with formatRange.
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
        // c is enumerated from all UML Class instances. mString only gets a type filter, because
        // its value is computed later in the body from the bounds and is not read from the model.
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_mString), new JavaTransitiveInstancesKey((java.lang.Class<Object>)((new String[0]).getClass().getComponentType())));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameters.get(0)),
              
           new ExportedParameter(body, var_mString, parameters.get(1))
        ));
        // 	find customization(c, cInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_cInst), CustomizationQuery.instance().getInternalQueryRepresentation());
        // 	find stereotypeCustomizationWithSchema(st, cInst, sInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuery.instance().getInternalQueryRepresentation());
        // 	find associationStereotype(st, _)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var__0_), com.garratix.incquery.magicdraw.queries2.AssociationStereotypeQuery.instance().getInternalQueryRepresentation());
        // 	find ownerLowerMultiplicity(sInst, lower)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_lower), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
        // 	LiteralUnlimitedNatural.value(lower, lowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // This virtual variable holds the value attribute of lower. The data type constraint and
        // the equality below tie it to lowerValue, which the evaluators read by that name.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_0_, var_lowerValue);
        // 	find classifierAssociation(sInst, upper)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_upper), ClassifierAssociationQuery.instance().getInternalQueryRepresentation());
        // 	LiteralUnlimitedNatural.value(upper, upperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_1_, var_upperValue);
        // 	check( isIncorrectMultiplicity(lowerValue, upperValue))
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.<String>asList("lowerValue", "upperValue");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            // The casts assume the UnlimitedNatural values reach the evaluator as Integer. Any
            // other runtime type throws ClassCastException here.
            Integer lowerValue = (Integer) provider.getValue("lowerValue");
            Integer upperValue = (Integer) provider.getValue("upperValue");
            return IncorrectSourceMultiplicityStereotypeSpecification.isIncorrectMultiplicity(lowerValue, upperValue);
          }
        }, null);
        // This virtual variable receives the formatted string, and the equality below binds it to
        // the exported mString. A caller that binds mString must therefore pass exactly the
        // formatted text, spacing included.
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // 	mString == eval( formatRange(lowerValue, upperValue) )
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.<String>asList("lowerValue", "upperValue");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            Integer lowerValue = (Integer) provider.getValue("lowerValue");
            Integer upperValue = (Integer) provider.getValue("upperValue");
            return IncorrectSourceMultiplicityStereotypeSpecification.formatRange(lowerValue, upperValue);
          }
        }, var__virtual_2_);
        new Equality(body, var_mString, var__virtual_2_);
        bodies.add(body);
      }
      {
        // Second body: a lower bound is found but classifierAssociation yields nothing for sInst;
        // mString is formatted with formatLowerUndefined.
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
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_mString), new JavaTransitiveInstancesKey((java.lang.Class<Object>)((new String[0]).getClass().getComponentType())));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameters.get(0)),
              
           new ExportedParameter(body, var_mString, parameters.get(1))
        ));
        // 	find customization(c, cInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_cInst), CustomizationQuery.instance().getInternalQueryRepresentation());
        // 	find stereotypeCustomizationWithSchema(st, cInst, sInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuery.instance().getInternalQueryRepresentation());
        // 	find associationStereotype(st, _)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var__0_), com.garratix.incquery.magicdraw.queries2.AssociationStereotypeQuery.instance().getInternalQueryRepresentation());
        // 	find ownerLowerMultiplicity(sInst, lower)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_lower), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
        // 	LiteralUnlimitedNatural.value(lower, lowerValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_lower, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_0_, var_lowerValue);
        // 	neg find classifierAssociation(sInst, _)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_sInst, var__1_), ClassifierAssociationQuery.instance().getInternalQueryRepresentation());
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // 	mString == eval( formatLowerUndefined(lowerValue) )
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.<String>asList("lowerValue");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            Integer lowerValue = (Integer) provider.getValue("lowerValue");
            return IncorrectSourceMultiplicityStereotypeSpecification.formatLowerUndefined(lowerValue);
          }
        }, var__virtual_1_);
        new Equality(body, var_mString, var__virtual_1_);
        bodies.add(body);
      }
      {
        // Third body: classifierAssociation yields an upper bound but ownerLowerMultiplicity
        // yields nothing for sInst; mString is formatted with formatUpperUndefined.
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
        new TypeFilterConstraint(body, Tuples.flatTupleOf(var_mString), new JavaTransitiveInstancesKey((java.lang.Class<Object>)((new String[0]).getClass().getComponentType())));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameters.get(0)),
              
           new ExportedParameter(body, var_mString, parameters.get(1))
        ));
        // 	find customization(c, cInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_cInst), CustomizationQuery.instance().getInternalQueryRepresentation());
        // 	find stereotypeCustomizationWithSchema(st, cInst, sInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_cInst, var_sInst), StereotypeCustomizationWithSchemaQuery.instance().getInternalQueryRepresentation());
        // 	find associationStereotype(st, _)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var__0_), com.garratix.incquery.magicdraw.queries2.AssociationStereotypeQuery.instance().getInternalQueryRepresentation());
        // 	neg find ownerLowerMultiplicity(sInst, _)
        new NegativePatternCall(body, Tuples.flatTupleOf(var_sInst, var__1_), OwnerLowerMultiplicityQuerySpecification.instance().getInternalQueryRepresentation());
        // 	find classifierAssociation(sInst, upper)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var_upper), ClassifierAssociationQuery.instance().getInternalQueryRepresentation());
        // 	LiteralUnlimitedNatural.value(upper, upperValue)
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_upper, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "UnlimitedNatural")));
        new Equality(body, var__virtual_0_, var_upperValue);
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // 	mString == eval( formatUpperUndefined(upperValue) )
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern incorrectSourceMultiplicityStereotype";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.<String>asList("upperValue");
          }
          
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            Integer upperValue = (Integer) provider.getValue("upperValue");
            return IncorrectSourceMultiplicityStereotypeSpecification.formatUpperUndefined(upperValue);
          }
        }, var__virtual_1_);
        new Equality(body, var_mString, var__virtual_1_);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * A pattern matcher tailored for the com.garratix.incquery.magicdraw.queries.incorrectSourceMultiplicityStereotype pattern.
   * 
   */
  public static class Matcher extends BaseMatcher<IncorrectSourceMultiplicityStereotypeSpecification.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static IncorrectSourceMultiplicityStereotypeSpecification.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // An engine holds one matcher per specification, so an existing one is reused and only a
      // missing one is created.
      if (matcher == null) {
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static IncorrectSourceMultiplicityStereotypeSpecification.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These positions must match the order of the GeneratedQuery parameters.
     */
    private final static int POSITION_C = 0;
    
    private final static int POSITION_MSTRING = 1;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<IncorrectSourceMultiplicityStereotypeSpecification.Match> getAllMatches(final Class pUmlClass, final String pStringValue) {
      return rawGetAllMatches(new Object[]{pUmlClass, pStringValue});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public IncorrectSourceMultiplicityStereotypeSpecification.Match getOneMatch(final Class pUmlClass, final String pStringValue) {
      return rawGetOneArbitraryMatch(new Object[]{pUmlClass, pStringValue});
    }
    
    /**
     * Returns true if the pattern has a match with the given parameter values.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Class pUmlClass, final String pStringValue) {
      return rawHasMatch(new Object[]{pUmlClass, pStringValue});
    }
    
    /**
     * Returns the number of all matches of the pattern.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Class pUmlClass, final String pStringValue) {
      return rawCountMatches(new Object[]{pUmlClass, pStringValue});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return true if the specified processable is a true statement (false is reserved for special termination situations). If no match is found, always returns true (as the processable is not violated).
     * 
     */
    public boolean forOneArbitraryMatch(final Class pUmlClass, final String pStringValue, final IMatchProcessor<? super IncorrectSourceMultiplicityStereotypeSpecification.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pUmlClass, pStringValue}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public IncorrectSourceMultiplicityStereotypeSpecification.Match newMatch(final Class pUmlClass, final String pStringValue) {
      return IncorrectSourceMultiplicityStereotypeSpecification.Match.newMatch(pUmlClass, pStringValue);
    }
    
    /**
     * Retrieve the set of all values representing c in at least one match of the pattern.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all values, empty set if there is no match
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfc(final Object[] parameters) {
      // Values are collected into a HashSet, so a class occurring in several matches appears once
      // and the iteration order is not kept.
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_C, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of all values representing c in at least one match of the pattern.
     * @return the Set of all values, empty set if there is no match
     * 
     */
    public Set<Class> getAllValuesOfc() {
      return rawAccumulateAllValuesOfc(emptyArray());
    }
    
    /**
     * Retrieve the set of all values representing c in at least one match of the pattern.
     * @param pStringValue the fixed value of pattern parameter mString, or null if not bound.
     * @return the Set of all values, empty set if there is no match
     * 
     */
    public Set<Class> getAllValuesOfc(final String pStringValue) {
      // A null at the c position leaves c unbound, so every c matching the given mString is
      // returned.
      return rawAccumulateAllValuesOfc(new Object[]{null, pStringValue});
    }
    
    /**
     * Retrieve the set of all values representing c in at least one match of the pattern.
     * @param partialMatch a partial match of the pattern for which the remaining elements shall be enumerated
     * @return the Set of all values, empty set if there is no match
     * 
     */
    public Set<Class> getAllValuesOfc(final IncorrectSourceMultiplicityStereotypeSpecification.Match partialMatch) {
      // partialMatch must not be null; its toArray supplies the values in parameter order.
      return rawAccumulateAllValuesOfc(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of all values representing mString in at least one match of the pattern.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all values, empty set if there is no match
     * 
     */
    protected Set<String> rawAccumulateAllValuesOfmString(final Object[] parameters) {
      Set<String> results = new HashSet<String>();
      rawAccumulateAllValues(POSITION_MSTRING, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of all values representing mString in at least one match of the pattern.
     * @return the Set of all values, empty set if there is no match
     * 
     */
    public Set<String> getAllValuesOfmString() {
      return rawAccumulateAllValuesOfmString(emptyArray());
    }
    
    /**
     * Retrieve the set of all values representing mString in at least one match of the pattern.
     * @param pUmlClass the fixed value of pattern parameter c, or null if not bound.
     * @return the Set of all values, empty set if there is no match
     * 
     */
    public Set<String> getAllValuesOfmString(final Class pUmlClass) {
      return rawAccumulateAllValuesOfmString(new Object[]{pUmlClass, null});
    }
    
    /**
     * Retrieve the set of all values representing mString in at least one match of the pattern.
     * @param partialMatch a partial match of the pattern for which the remaining elements shall be enumerated
     * @return the Set of all values, empty set if there is no match
     * 
     */
    public Set<String> getAllValuesOfmString(final IncorrectSourceMultiplicityStereotypeSpecification.Match partialMatch) {
      return rawAccumulateAllValuesOfmString(partialMatch.toArray());
    }
    
    @Override
    protected IncorrectSourceMultiplicityStereotypeSpecification.Match tupleToMatch(final Tuple t) {
      // On a type mismatch the error is logged and null is returned instead of throwing, so
      // callers of this conversion can receive null.
      try {
          return IncorrectSourceMultiplicityStereotypeSpecification.Match.newMatch((Class) t.get(POSITION_C), (String) t.get(POSITION_MSTRING));
          
          } catch(ClassCastException e) {
              LOGGER.error("Element(s) in tuple not properly typed!",e);
              return null;
          }
    }
    
    @Override
    protected IncorrectSourceMultiplicityStereotypeSpecification.Match arrayToMatch(final Object[] match) {
      try {
          // Same conversion as tupleToMatch but from an array; a mismatch is logged and yields
          // null.
          return IncorrectSourceMultiplicityStereotypeSpecification.Match.newMatch((Class) match[POSITION_C], (String) match[POSITION_MSTRING]);
          } catch(ClassCastException e) {
              LOGGER.error("Element(s) in array not properly typed!",e);
              return null;
          }
    }
    
    @Override
    protected IncorrectSourceMultiplicityStereotypeSpecification.Match arrayToMatchMutable(final Object[] match) {
      try {
          return IncorrectSourceMultiplicityStereotypeSpecification.Match.newMutableMatch((Class) match[POSITION_C], (String) match[POSITION_MSTRING]);
          } catch(ClassCastException e) {
              LOGGER.error("Element(s) in array not properly typed!",e);
              return null;
          }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<IncorrectSourceMultiplicityStereotypeSpecification.Matcher> querySpecification() {
      return IncorrectSourceMultiplicityStereotypeSpecification.instance();
    }
  }
  
  /**
   * Worked values: lower 2 with upper 1 gives true; lower 0 or 3 with upper -1 gives false; lower
   * -2 gives true with any upper, -1 included; lower 1 with upper 1 gives false, because equal
   * bounds do not count as exceeding. The two clauses reduce to "lower is negative, or upper is
   * not -1 and lower is greater than upper". Both arguments are unboxed, so a null value throws
   * NullPointerException instead of returning a result.
   */
  private static boolean isIncorrectMultiplicity(final Integer lowerValue, final Integer upperValue) {
    // A negative lower bound is always incorrect; otherwise an unlimited upper bound (-1) is accepted
    // and the multiplicity is incorrect when the lower bound exceeds the upper bound
    return (0 > lowerValue.intValue() || upperValue.intValue() != -1) && (0 > lowerValue.intValue() || lowerValue.compareTo(upperValue) > 0);
  }
  
  /**
   * Builds the message for the first body with no spaces: lower 2 and upper 1 give "[2:1]". A null
   * argument appears as the text "null" through string concatenation.
   */
  private static String formatRange(final Integer lowerValue, final Integer upperValue) {
    return ((("[" + lowerValue) + ":") + upperValue) + "]";
  }
  
  /**
   * Used only by the second body, where no upper value exists: lower 3 gives "[3: undefined ]".
   * The spacing differs from the other two formats, so code that compares these strings must match
   * it exactly.
   */
  private static String formatLowerUndefined(final Integer lowerValue) {
    return (("[" + lowerValue) + ": undefined ]");
  }
  
  /**
   * Used only by the third body, where no lower value exists: upper 5 gives "[undefined : 5]".
   */
  private static String formatUpperUndefined(final Integer upperValue) {
    return ("[undefined : " + upperValue) + "]";
  }
}
