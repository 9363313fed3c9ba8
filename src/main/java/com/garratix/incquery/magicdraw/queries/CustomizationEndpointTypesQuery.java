package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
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
 * <p>Original source:
 *         <code><pre>
 *         pattern getCustomizationEndpointTypesWithInheritance(
 *         	customizationStereotypeInstance: InstanceSpecification,
 *         	ownerChild: Class, targetChild: Class) 
 *         {
 *         	find getCustomizationEndpointTypes(customizationStereotypeInstance,
 *         		ownerStereotype, targetStereotype);
 *         	find superClassOrSelf(ownerChild, ownerStereotype);
 *         	find superClassOrSelf(targetChild, targetStereotype);
 *         }
 *         </pre></code>
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class CustomizationEndpointTypesQuery extends BaseGeneratedEMFQuerySpecification<CustomizationEndpointTypesQuery.Matcher> {
  private CustomizationEndpointTypesQuery() {
    // Every specification instance wraps the single PatternQuery, so all of them share one
    // internal query representation.
    super(PatternQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static CustomizationEndpointTypesQuery getInstance() {
    // Reading the holder field triggers the holder's class initialization on first use. Any
    // failure during that step surfaces here as ExceptionInInitializerError. Later reads of a
    // holder whose initialization failed throw NoClassDefFoundError instead, which this catch does
    // not handle.
    try{
    	return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError ex) {
    	// processInitializerError returns an exception rather than throwing it, so the throw
    	// keyword is what actually leaves the method.
    	throw processInitializerError(ex);
    }
  }
  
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
    // Parameters are read by position, so callers must pass at least three values in pattern
    // order. A value of the wrong type throws ClassCastException, and a shorter array throws
    // ArrayIndexOutOfBoundsException. The result is immutable.
    return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[2]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link CustomizationEndpointTypesQuery} to be initiated on demand.
   */
  private static class InstanceHolder {
    private static final CustomizationEndpointTypesQuery INSTANCE = new CustomizationEndpointTypesQuery();
    
    /**
     * This field must stay below INSTANCE because static fields are initialized in textual order.
     * Above it, ensureInitialized would run while INSTANCE is still null. Loading the holder class
     * both builds the singleton and finishes its initialization, and the JVM runs that once,
     * lazily and under its class-initialization lock.
     */
    private static final Object initialized = ensureInitialized();
    
    public static Object ensureInitialized() {
    	INSTANCE.ensureInitializedInternal();
    	return null;
    }	
  }
  
  private static class PatternQuery extends BaseGeneratedEMFPQuery {
    private static final CustomizationEndpointTypesQuery.PatternQuery INSTANCE = new CustomizationEndpointTypesQuery.PatternQuery();
    
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownerChild = new PParameter("ownerChild", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetChild = new PParameter("targetChild", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This order fixes the tuple positions: 0 is customizationStereotypeInstance, 1 is ownerChild
     * and 2 is targetChild. Several other places must agree with it: getParameterNames,
     * Match.parameterNames, the exported parameters in the body, toArray, and the POSITION_
     * constants in Matcher.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_customizationStereotypeInstance,
    parameter_ownerChild,
    parameter_targetChild);
    
    private PatternQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypesWithInheritance";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names must match the PParameter names above and Match.parameterNames, in the same
      // order. Match.get and Match.set look parameters up by these strings.
      return Arrays.asList("customizationStereotypeInstance","ownerChild","targetChild");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps the bodies in insertion order. Only one body is added, so the
      // pattern has a single disjunct and every match must satisfy all constraints below.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      	PBody body = new PBody(this);
      	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      	PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
      	PVariable var_targetChild = body.getOrCreateVariableByName("targetChild");
      	// ownerStereotype and targetStereotype are not exported. They only join the three pattern
      	// calls and never appear in a Match. Different stereotype bindings that lead to the same
      	// three exported values still yield one match.
      	PVariable var_ownerStereotype = body.getOrCreateVariableByName("ownerStereotype");
      	PVariable var_targetStereotype = body.getOrCreateVariableByName("targetStereotype");
      	// The transitive instance keys accept instances of subtypes as well. Elements of any other
      	// type never bind these variables.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_ownerChild), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_targetChild), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	// The ExportedParameter list must follow the same order as the parameters list. Each entry
      	// binds a body variable to the PParameter of the same name.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      		new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
      		new ExportedParameter(body, var_ownerChild, parameter_ownerChild),
      		new ExportedParameter(body, var_targetChild, parameter_targetChild)
      	));
      	// 	find getCustomizationEndpointTypes(customizationStereotypeInstance,
      	// 		ownerStereotype, targetStereotype)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_ownerStereotype, var_targetStereotype), CustomizationEndpointTypes.getInstance().getInternalQueryRepresentation());
      	// 	find superClassOrSelf(ownerChild, ownerStereotype)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerChild, var_ownerStereotype), SuperClassOrSelfQuery.getInstance().getInternalQueryRepresentation());
      	// 	find superClassOrSelf(targetChild, targetStereotype)
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_targetChild, var_targetStereotype), SuperClassOrSelfQuery.getInstance().getInternalQueryRepresentation());
      	bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * A match of the getCustomizationEndpointTypesWithInheritance pattern.
   * 
   * <p>Original source:
   *         <code><pre>
   *         pattern getCustomizationEndpointTypesWithInheritance(
   *         	customizationStereotypeInstance: InstanceSpecification,
   *         	ownerChild: Class, targetChild: Class) 
   *         {
   *         	find getCustomizationEndpointTypes(customizationStereotypeInstance,
   *         		ownerStereotype, targetStereotype);
   *         	find superClassOrSelf(ownerChild, ownerStereotype);
   *         	find superClassOrSelf(targetChild, targetStereotype);
   *         }
   *         </pre></code>
   * 
   * @see Matcher
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private InstanceSpecification fCustomizationStereotypeInstance;
    
    private Class fOwnerChild;
    
    private Class fTargetChild;
    
    /**
     * This list is static and shared by all matches. parameterNames() hands out this same instance
     * every time.
     */
    private static List<String> parameterNames = makeImmutableList("customizationStereotypeInstance", "ownerChild", "targetChild");
    
    private Match(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
      this.fOwnerChild = pOwnerChild;
      this.fTargetChild = pTargetChild;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
      if ("ownerChild".equals(parameterName)) return this.fOwnerChild;
      if ("targetChild".equals(parameterName)) return this.fTargetChild;
      // An unknown name returns null. That is the same value an unbound parameter returns, so the
      // two cannot be told apart here.
      return null;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.fCustomizationStereotypeInstance;
    }
    
    public Class getOwnerChild() {
      return this.fOwnerChild;
    }
    
    public Class getTargetChild() {
      return this.fTargetChild;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change, even to an unknown name, before the name is
      // checked.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("customizationStereotypeInstance".equals(parameterName) ) {
          this.fCustomizationStereotypeInstance = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) newValue;
          return true;
      }
      if ("ownerChild".equals(parameterName) ) {
          this.fOwnerChild = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      if ("targetChild".equals(parameterName) ) {
          this.fTargetChild = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      // An unrecognized parameter name leaves the match unchanged and reports false instead of
      // throwing.
      return false;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    public void setOwnerChild(final Class pOwnerChild) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fOwnerChild = pOwnerChild;
    }
    
    public void setTargetChild(final Class pTargetChild) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetChild = pTargetChild;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypesWithInheritance";
    }
    
    @Override
    public List<String> parameterNames() {
      return CustomizationEndpointTypesQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fCustomizationStereotypeInstance, fOwnerChild, fTargetChild};
    }
    
    @Override
    public CustomizationEndpointTypesQuery.Match toImmutable() {
      // A mutable match is copied into a new immutable one holding the current values. An
      // immutable match returns itself, since it cannot change.
      return isMutable() ? newMatch(fCustomizationStereotypeInstance, fOwnerChild, fTargetChild) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance) + ", ");
      
      result.append("\"ownerChild\"=" + prettyPrintValue(fOwnerChild) + ", ");
      
      result.append("\"targetChild\"=" + prettyPrintValue(fTargetChild));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash is built from the current field values. A mutable match changed after being put
      // in a hash-based collection can no longer be found there.
      return Objects.hash(fCustomizationStereotypeInstance, fOwnerChild, fTargetChild);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
          return true;
      }
      if (obj == null) {
          return false;
      }
      if(obj instanceof CustomizationEndpointTypesQuery.Match) {
          CustomizationEndpointTypesQuery.Match other = (CustomizationEndpointTypesQuery.Match) obj;
          // A Mutable and an Immutable match holding the same three values are equal, since both
          // are instances of Match.
          return Objects.equals(fCustomizationStereotypeInstance, other.fCustomizationStereotypeInstance) && Objects.equals(fOwnerChild, other.fOwnerChild) && Objects.equals(fTargetChild, other.fTargetChild);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          // Any other IPatternMatch is equal only if it belongs to the same specification and its
          // toArray contents are deep-equal to this one's.
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public CustomizationEndpointTypesQuery specification() {
      return CustomizationEndpointTypesQuery.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
     * 
     * @return the empty match.
     */
    public static CustomizationEndpointTypesQuery.Match newEmptyMatch() {
      // All three values start as null, which leaves every parameter unbound. Used as a filter,
      // this match therefore matches everything.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable for matcher queries.
     * 
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static CustomizationEndpointTypesQuery.Match newMutableMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      // Null arguments leave the corresponding parameters unbound. The match stays mutable until
      // toImmutable is called.
      return new Mutable(pCustomizationStereotypeInstance, pOwnerChild, pTargetChild);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static CustomizationEndpointTypesQuery.Match newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      // Null arguments are kept as unbound parameters. Any setter called on the result throws
      // UnsupportedOperationException.
      return new Immutable(pCustomizationStereotypeInstance, pOwnerChild, pTargetChild);
    }
    
    private static final class Mutable extends CustomizationEndpointTypesQuery.Match {
      Mutable(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
        super(pCustomizationStereotypeInstance, pOwnerChild, pTargetChild);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends CustomizationEndpointTypesQuery.Match {
      Immutable(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
        super(pCustomizationStereotypeInstance, pOwnerChild, pTargetChild);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.getCustomizationEndpointTypesWithInheritance pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Original source:
   *         <code><pre>
   *         pattern getCustomizationEndpointTypesWithInheritance(
   *         	customizationStereotypeInstance: InstanceSpecification,
   *         	ownerChild: Class, targetChild: Class) 
   *         {
   *         	find getCustomizationEndpointTypes(customizationStereotypeInstance,
   *         		ownerStereotype, targetStereotype);
   *         	find superClassOrSelf(ownerChild, ownerStereotype);
   *         	find superClassOrSelf(targetChild, targetStereotype);
   *         }
   *         </pre></code>
   * 
   * @see Match
   * @see CustomizationEndpointTypesQuery
   * 
   */
  public static class Matcher extends BaseMatcher<CustomizationEndpointTypesQuery.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static CustomizationEndpointTypesQuery.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // Reusing an existing matcher avoids building a second one for the same engine. The cast
      // holds because this specification's instantiate(engine) returns a Matcher.
      if (matcher == null) {
        matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * 
     */
    public static CustomizationEndpointTypesQuery.Matcher create() {
      return new Matcher();
    }
    
    /**
     * These indices must equal the order of the parameters list in PatternQuery. Renumbering one
     * without reordering the others would pull values from the wrong tuple slot.
     */
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 0;
    
    private static final int POSITION_OWNERCHILD = 1;
    
    private static final int POSITION_TARGETCHILD = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    /**
     * The specification passed here is the shared singleton, so constructing a Matcher also
     * initializes it on first use.
     */
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<CustomizationEndpointTypesQuery.Match> getAllMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      // A null argument leaves that parameter free. Passing three nulls returns every match of the
      // pattern.
      return rawGetAllMatches(new Object[]{pCustomizationStereotypeInstance, pOwnerChild, pTargetChild});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public CustomizationEndpointTypesQuery.Match getOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      return rawGetOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pOwnerChild, pTargetChild});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      // Unbound (null) parameters are treated as existential. The result is true if any
      // substitution of them produces a match.
      return rawHasMatch(new Object[]{pCustomizationStereotypeInstance, pOwnerChild, pTargetChild});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      return rawCountMatches(new Object[]{pCustomizationStereotypeInstance, pOwnerChild, pTargetChild});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild, final IMatchProcessor<? super CustomizationEndpointTypesQuery.Match> processor) {
      // The processor runs at most once. A false result means no match exists and the processor
      // was not called.
      return rawForOneArbitraryMatch(new Object[]{pCustomizationStereotypeInstance, pOwnerChild, pTargetChild}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link Match#newEmptyMatch()} to obtain a mutable match object.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pOwnerChild the fixed value of pattern parameter ownerChild, or null if not bound.
     * @param pTargetChild the fixed value of pattern parameter targetChild, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public CustomizationEndpointTypesQuery.Match newMatch(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild, final Class pTargetChild) {
      return CustomizationEndpointTypesQuery.Match.newMatch(pCustomizationStereotypeInstance, pOwnerChild, pTargetChild);
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
      // A HashSet removes values that occur in several matches, and its iteration order is
      // unspecified.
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
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance,
     * restricted by the bound values of the given partial match.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final CustomizationEndpointTypesQuery.Match partialMatch) {
      // The partial match supplies one value per position, with null meaning unbound. Its own
      // value for customizationStereotypeInstance also restricts the result. A null partialMatch
      // throws NullPointerException here.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance,
     * restricted by the given values of the other parameters.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Class pOwnerChild, final Class pTargetChild) {
      // Position 0 is deliberately null so that customizationStereotypeInstance is left free while
      // the other two parameters filter the result.
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{null, pOwnerChild, pTargetChild});
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerChild.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOfownerChild(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_OWNERCHILD, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerChild.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfownerChild() {
      return rawAccumulateAllValuesOfownerChild(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerChild,
     * restricted by the bound values of the given partial match.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfownerChild(final CustomizationEndpointTypesQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfownerChild(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerChild,
     * restricted by the given values of the other parameters.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOfownerChild(final InstanceSpecification pCustomizationStereotypeInstance, final Class pTargetChild) {
      // The null in position 1 leaves ownerChild free. Only the other two arguments constrain the
      // result.
      return rawAccumulateAllValuesOfownerChild(new Object[]{pCustomizationStereotypeInstance, null, pTargetChild});
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetChild.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Class> rawAccumulateAllValuesOftargetChild(final Object[] parameters) {
      Set<Class> results = new HashSet<Class>();
      rawAccumulateAllValues(POSITION_TARGETCHILD, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetChild.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOftargetChild() {
      return rawAccumulateAllValuesOftargetChild(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetChild,
     * restricted by the bound values of the given partial match.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOftargetChild(final CustomizationEndpointTypesQuery.Match partialMatch) {
      return rawAccumulateAllValuesOftargetChild(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetChild,
     * restricted by the given values of the other parameters.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Class> getAllValuesOftargetChild(final InstanceSpecification pCustomizationStereotypeInstance, final Class pOwnerChild) {
      // The null in position 2 leaves targetChild free. Only the first two arguments constrain the
      // result.
      return rawAccumulateAllValuesOftargetChild(new Object[]{pCustomizationStereotypeInstance, pOwnerChild, null});
    }
    
    @Override
    protected CustomizationEndpointTypesQuery.Match tupleToMatch(final Tuple t) {
      // A mistyped tuple element is logged and turned into a null result instead of an exception.
      // Callers of tupleToMatch must be ready for null.
      try {
          return CustomizationEndpointTypesQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_OWNERCHILD), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_TARGETCHILD));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CustomizationEndpointTypesQuery.Match arrayToMatch(final Object[] match) {
      // This follows the same rule as tupleToMatch: a ClassCastException is logged and null is
      // returned. The array must have at least three elements, or ArrayIndexOutOfBoundsException
      // escapes uncaught.
      try {
          return CustomizationEndpointTypesQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_OWNERCHILD], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_TARGETCHILD]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected CustomizationEndpointTypesQuery.Match arrayToMatchMutable(final Object[] match) {
      // This works like arrayToMatch, but the result stays mutable so callers can fill in or
      // change parameters afterwards.
      try {
          return CustomizationEndpointTypesQuery.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_OWNERCHILD], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_TARGETCHILD]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<CustomizationEndpointTypesQuery.Matcher> querySpecification() {
      // The first call here initializes the singleton holder, and with it the pattern bodies,
      // including the called queries CustomizationEndpointTypes and SuperClassOrSelfQuery.
      return CustomizationEndpointTypesQuery.getInstance();
    }
  }
}
