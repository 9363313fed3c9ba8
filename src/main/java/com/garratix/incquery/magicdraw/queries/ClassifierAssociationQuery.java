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
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 *
 */
@SuppressWarnings("all")
public final class ClassifierAssociationQuery extends BaseGeneratedEMFQuerySpecification<ClassifierAssociationQuery.Matcher> {
  private ClassifierAssociationQuery() {
    super(ClassifierAssociationQuery.Pattern.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   */
  public static ClassifierAssociationQuery getInstance() {
    // Reading the holder field is what triggers its class loading, and with it the one-time
    // initialization above.
    try{
      return ClassifierAssociationQuery.InstanceHolder.instance;
    } catch (ExceptionInInitializerError err) {
    	// A failure while initializing the holder arrives as ExceptionInInitializerError. It is
    	// handed to processInitializerError and the result is thrown, so callers never see the raw
    	// error.
    	throw processInitializerError(err);
    }
  }
  public static ClassifierAssociationQuery instance() { return getInstance(); }
  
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
    // parameters[0] must be the InstanceSpecification and parameters[1] the
    // LiteralUnlimitedNatural. A wrongly typed element throws ClassCastException, and fewer than
    // two elements throws ArrayIndexOutOfBoundsException.
    return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[1]);
  }
  
  /**
   * Checks whether the name of the slot's defining feature contains "ownerUpperMultiplicity".
   */
  private static boolean containsPatternName(final String upperID) {
    // The check is a case-sensitive substring test. For example "ownerUpperMultiplicityOfA"
    // passes, but "sourceOwnerUpperMultiplicity" does not, because its "O" is upper case.
    return upperID.contains("ownerUpperMultiplicity");
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ClassifierAssociationQuery} to be created  
   * 		<b>not</b> at the classloading of {@link ClassifierAssociationQuery}, but only when the instance is first needed.
   */
  private static class InstanceHolder {
    /**
     * Static fields initialize in textual order, so instance is assigned before init() runs.
     * init() dereferences instance, so moving this field below initializer would make init() see
     * null.
     */
    private final static ClassifierAssociationQuery instance = new ClassifierAssociationQuery();
    
    /**
     * Statically initializes the query specification <b>after</b> the singleton instance is stored.<br/>
     * Initialization order is ensured by the fact that this nested class is loaded on the first execution of {@link ClassifierAssociationQuery#getInstance()} only.<br/>
     * Static initialization is thread safe by the JVM.
     */
    private final static Object initializer = init();
    
    private static Object init() {
    	// Running inside the holder's static initializer means the JVM lets only one thread finish
    	// this setup, and no caller of getInstance() sees the instance before it completes.
    	instance.ensureInitializedInternal();
    	return null;
    }
  }
  
  /**
   * Matcher class of the pattern; obtain an instance with {@link #on(ViatraQueryEngine)}.
   * 
   */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     */
    public static Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine has no matcher for this specification yet.
      // Only then is one built and registered, so repeated calls share one matcher per engine.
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
    public static Matcher create() {
      return new Matcher();
    }
    
    /**
     * Positions must follow the order of Pattern.parameters and Match.toArray:
     * schemaStereotypeInstance first, sourceUpper second.
     */
    private static final int POSITION_SCHEMASTEREOTYPEINSTANCE = 0;
    
    private static final int POSITION_SOURCEUPPER = 1;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * @noreference This constructor is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    private Matcher() {
      // querySpecification() goes through getInstance(), so building a matcher also forces the
      // specification's one-time initialization.
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<Match> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      return rawGetAllMatches(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public Match getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      return rawGetOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      return rawHasMatch(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      return rawCountMatches(new Object[]{pSchemaStereotypeInstance, pSourceUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper, final IMatchProcessor<? super Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pSchemaStereotypeInstance, pSourceUpper}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @param pSourceUpper the fixed value of pattern parameter sourceUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      return Match.newMatch(pSchemaStereotypeInstance, pSourceUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification>();
      // Results go into a HashSet, so a value shared by several matches appears once.
      rawAccumulateAllValues(POSITION_SCHEMASTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final Match partialMatch) {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all values
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      // A null element leaves schemaStereotypeInstance unbound, so every value occurring with the
      // given sourceUpper is collected. If pSourceUpper is itself null, both are unbound.
      return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{null, pSourceUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural> rawAccumulateAllValuesOfsourceUpper(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_SOURCEUPPER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural> getAllValuesOfsourceUpper() {
      return rawAccumulateAllValuesOfsourceUpper(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final Match partialMatch) {
      return rawAccumulateAllValuesOfsourceUpper(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for sourceUpper.
     * @return the Set of all values
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural> getAllValuesOfsourceUpper(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance) {
      // A null element leaves sourceUpper unbound, so values are collected across all matches of
      // the given instance.
      return rawAccumulateAllValuesOfsourceUpper(new Object[]{pSchemaStereotypeInstance, null});
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple is logged and turned into null rather than thrown, so callers
          // receive null in place of a match.
          return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) t.get(POSITION_SOURCEUPPER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          // As with tuples, a mistyped array yields null after logging instead of an exception.
          return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_SOURCEUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same rule as arrayToMatch, but the result can still be modified through its setters.
          return Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_SOURCEUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<Matcher> querySpecification() {
      return ClassifierAssociationQuery.getInstance();
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.ownerUpperMultiplicity pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private InstanceSpecification fSchemaStereotypeInstance;
    
    private LiteralUnlimitedNatural fSourceUpper;
    
    /**
     * The order matches toArray and the matcher positions; get and set do not depend on it.
     */
    private static List<String> parameterNames = makeImmutableList("schemaStereotypeInstance", "sourceUpper");
    
    private Match(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
      this.fSourceUpper = pSourceUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name returns null, which is the same result as a known but unbound
      // field.
      if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
      if ("sourceUpper".equals(parameterName)) return this.fSourceUpper;
      return null;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    public LiteralUnlimitedNatural getSourceUpper() {
      return this.fSourceUpper;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every assignment, even one naming an unknown parameter.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("schemaStereotypeInstance".equals(parameterName) ) {
          // The value is cast without a check, so a value of the wrong type throws
          // ClassCastException and leaves the field unchanged.
          this.fSchemaStereotypeInstance = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) newValue;
          return true;
      }
      if ("sourceUpper".equals(parameterName) ) {
          this.fSourceUpper = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      // An unknown name changes nothing and reports false.
      return false;
    }
    
    public void setSchemaStereotypeInstance(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    public void setSourceUpper(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSourceUpper = pSourceUpper;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.ownerUpperMultiplicity";
    }
    
    @Override
    public List<String> parameterNames() {
      return ClassifierAssociationQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSchemaStereotypeInstance, fSourceUpper};
    }
    
    @Override
    public Match toImmutable() {
      // An immutable match is returned as is. A mutable one is copied into a new immutable match,
      // so later setter calls on the original do not reach the copy.
      return isMutable() ? newMatch(fSchemaStereotypeInstance, fSourceUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      // Output reads as "schemaStereotypeInstance"=<value>, "sourceUpper"=<value>, keeping the
      // parameter order.
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance) + ", ");
      result.append("\"sourceUpper\"=" + prettyPrintValue(fSourceUpper));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Uses the same two fields that equals compares, so equal matches hash alike. Because a
      // mutable match changes its hash when a setter runs, it must not be modified while it sits
      // in a hash-based collection.
      return Objects.hash(fSchemaStereotypeInstance, fSourceUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutability is not compared here. A mutable and an immutable match with the same two values
      // are equal.
      if ((obj instanceof ClassifierAssociationQuery.Match)) {
          if (!Objects.equals(fSchemaStereotypeInstance, ((Match) obj).fSchemaStereotypeInstance)) {
              return false;
          }
          if (!Objects.equals(fSourceUpper, ((Match) obj).fSourceUpper)) {
              return false;
          }
          return true;
      } else if ((obj instanceof IPatternMatch)) { // slow deep match
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification())
            && Arrays.deepEquals(toArray(), otherSig.toArray());
      } else {
          return false;
      }
    }
    
    @Override
    public ClassifierAssociationQuery specification() {
      return ClassifierAssociationQuery.getInstance();
    }
    
    /**
     * @return an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     */
    public static ClassifierAssociationQuery.Match newEmptyMatch() {
      // With both fields null, every parameter is unbound, so used as matcher input it selects all
      // matches.
      return new Mutable(null, null);
    }
    
    /**
     * @return a mutable match object with the given parameter values.
     * Fields of the mutable match can be re-assigned to change the selection.
     * 
     */
    public static ClassifierAssociationQuery.Match newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      return new Mutable(pSchemaStereotypeInstance, pSourceUpper);
    }
    
    /**
     * @return a match object with the given parameter values.
     * 
     */
    public static ClassifierAssociationQuery.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification pSchemaStereotypeInstance, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural pSourceUpper) {
      return new Immutable(pSchemaStereotypeInstance, pSourceUpper);
    }
    
    private static final class Mutable extends ClassifierAssociationQuery.Match {
      Mutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
        super(pSchemaStereotypeInstance, pSourceUpper);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ClassifierAssociationQuery.Match {
      Immutable(final InstanceSpecification pSchemaStereotypeInstance, final LiteralUnlimitedNatural pSourceUpper) {
        super(pSchemaStereotypeInstance, pSourceUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * IncqueryPatternquerywrapper generated from pattern com.garratix.incquery.magicdraw.queries.ownerUpperMultiplicity
   * @noimplement This class is not intended to be implemented by clients.
   */
  private static class Pattern extends BaseGeneratedEMFPQuery {
    private final static ClassifierAssociationQuery.Pattern INSTANCE = new Pattern();
    
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_sourceUpper = new PParameter("sourceUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This order fixes the tuple positions used by POSITION_SCHEMASTEREOTYPEINSTANCE and
     * POSITION_SOURCEUPPER, and the order of every Object[] built in Matcher.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_schemaStereotypeInstance, parameter_sourceUpper);
    
    private Pattern() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.ownerUpperMultiplicity";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("schemaStereotypeInstance","sourceUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps bodies in insertion order. This pattern has a single body, so it has
      // exactly one way to match.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_sourceUpper = body.getOrCreateVariableByName("sourceUpper");
        PVariable var_sourceUpperSlot = body.getOrCreateVariableByName("sourceUpperSlot");
        PVariable var_upperID = body.getOrCreateVariableByName("upperID");
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // These exported parameters link body variables to the pattern's two parameters.
        // sourceUpperSlot and upperID stay local and do not appear in matches.
        body.setSymbolicParameters(Arrays.asList(
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance),
           new ExportedParameter(body, var_sourceUpper, parameter_sourceUpper)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // Each step of the body follows one reference, and fresh virtual variables are equated
        // with named ones. The full chain is schemaStereotypeInstance.slot, then that slot's
        // definingFeature, then the feature's name (upperID), kept only if the name check passes,
        // then the slot's value (sourceUpper). A match is one pair of an instance and a value
        // reached along this path.
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        new Equality(body, var__virtual_0_, var_sourceUpperSlot);
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceUpperSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        // definingFeature is constrained to StructuralFeature before its name is read, so only
        // slots with such a feature can reach the name check.
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceUpperSlot, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuralFeature")));
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        new Equality(body, var__virtual_2_, var_upperID);
        // The evaluator has no result variable, so its boolean return works as a filter on upperID
        // rather than binding a new value. A slot whose feature name fails the check drops out of
        // every match.
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern ownerUpperMultiplicity";
          }
          
          @Override
          public Iterable<String> getInputParameterNames() {
            return Arrays.asList("upperID");
          }
          
          @Override
          public Object evaluateExpression(final IValueProvider provider) throws Exception {
            // upperID is bound from NamedElement.name through the String data-type constraint
            // above, so the cast matches the type the body declares.
            String upperID = (String) provider.getValue("upperID");
            return containsPatternName(upperID);
          }
        }, null);
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceUpperSlot), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_sourceUpperSlot, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")));
        // Only values that are LiteralUnlimitedNatural survive, because of the type constraint on
        // sourceUpper. Other kinds of ValueSpecification in the same slot yield no match. An
        // instance with two qualifying values, or two qualifying slots, yields one match per
        // distinct pair, since matches form a set of tuples.
        new Equality(body, var__virtual_3_, var_sourceUpper);
        bodies.add(body);
      }
      return bodies;
    }
  }
}
