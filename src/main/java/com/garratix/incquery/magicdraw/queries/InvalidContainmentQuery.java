/*
 * Defines a VIATRA pattern that finds triples of a classifier, the named element containing it and
 * a customization instance, where the classifier is held by a Class or owned by a Package, is
 * linked to that instance through a schema-customization pattern, and the instance fails a
 * containment check. The specification is a lazily built singleton, and it wraps one shared
 * pattern definition whose two alternative bodies set the matching rules. The matcher runs that
 * specification on a query engine and turns result tuples into match objects. Matches come in
 * mutable and immutable variants, which differ only in whether their setters are allowed to run.
 * Both the matcher and the match classes reach the specification through instance(), so the first
 * use of either one triggers initialization.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.HasContainingStereotypeQuery;
import com.garratix.incquery.magicdraw.queries2.IsPackageQuery;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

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
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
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
 * A pattern-specific query specification that can instantiate InvalidContainmentMatcher in a type-safe way.
 * 
 * @see InvalidContainmentMatcher
 * @see InvalidContainmentMatch
 * 
 */
@SuppressWarnings("all")
public final class InvalidContainmentQuery extends BaseGeneratedEMFQuerySpecification<InvalidContainmentQuery.InvalidContainmentMatcher> {
  /**
   * Private so that only the holder creates the single instance; it passes the shared pattern
   * definition, so every specification wraps the same bodies.
   */
  private InvalidContainmentQuery() {
    super(InvalidContainmentPatternQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   */
  public static InvalidContainmentQuery instance() {
    // Reading the holder field loads the holder class, which builds and initializes the singleton
    // on first use. If that static setup throws, the JVM wraps the failure in
    // ExceptionInInitializerError; here it is handed to processInitializerError and whatever that
    // returns is thrown.
    try{
    	return QueryInstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  /**
   * Engine-bound instantiation goes through on(), which reuses a matcher the engine already holds
   * for this specification.
   */
  @Override
  protected InvalidContainmentMatcher instantiate(final ViatraQueryEngine engine) {
    return InvalidContainmentMatcher.on(engine);
  }
  
  /**
   * @return an initialized matcher
   */
  @Override
  public InvalidContainmentMatcher instantiate() {
  	// Builds a fresh matcher from the specification alone, without looking one up in an engine.
  	return InvalidContainmentMatcher.create();
  }
  
  @Override
  public InvalidContainmentMatch newEmptyMatch() {
    // The empty match is mutable and has all three values null, so a caller can fill in some
    // positions and use it as a partial match.
    return InvalidContainmentMatch.newEmptyMatch();
  }
  
  @Override
  public InvalidContainmentMatch newMatch(final Object... parameters) {
    // Arguments must come in the order elem, container, customizationStereotypeInstance. A wrongly
    // typed argument throws ClassCastException, and fewer than three throws
    // ArrayIndexOutOfBoundsException. The result is immutable.
    return InvalidContainmentMatch.newMatch((Classifier) parameters[0], (NamedElement) parameters[1], (InstanceSpecification) parameters[2]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link InvalidContainmentQuery} to be created 
   * 	<b>not</b> at the class load time of the outer class, 
   * 	but rather at the first call to {@link InvalidContainmentQuery#instance()}.
   * 
   */
  private static class QueryInstanceHolder {
    /**
     * This field must be declared before staticInitializer, because static fields initialize in
     * textual order; in the other order, ensureInitialized would see a null INSTANCE and throw a
     * NullPointerException.
     */
    private static final InvalidContainmentQuery INSTANCE = new InvalidContainmentQuery();
    
    // Initializes the singleton instance when the holder class is loaded
    private static final Object staticInitializer = ensureInitialized();
    
    /**
     * Initializes the singleton instance of the query specification
     * @return always null
     */
    public static Object ensureInitialized() {
      // Completes the specification's setup before any caller can get hold of INSTANCE, so a
      // failure here surfaces as the initializer error handled in instance().
      INSTANCE.ensureInitializedInternal();
      return null;
    }
    
  }
  
  /**
   * Holds the parameter declarations and the two alternative bodies that the engine evaluates for
   * this pattern.
   */
  private static class InvalidContainmentPatternQuery extends BaseGeneratedEMFPQuery {
    private static final InvalidContainmentPatternQuery INSTANCE = new InvalidContainmentPatternQuery();
    
    /**
     * Each parameter is typed by a transitive-instances key of a metamodel class, named by
     * namespace URI and class name, so instances of subclasses qualify too. INOUT lets callers
     * either bind the value or leave it free.
     */
    private final PParameter elemParameter = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final PParameter containerParameter = new PParameter("container", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    private final PParameter customizationStereotypeInstanceParameter = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * This order fixes tuple positions: elem is 0, container is 1 and
     * customizationStereotypeInstance is 2. The matcher's POSITION constants and the match's
     * toArray depend on it.
     */
    private final List<PParameter> parameters = Arrays.asList(elemParameter, containerParameter, customizationStereotypeInstanceParameter);
    
    private InvalidContainmentPatternQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must equal patternName() in the match class, since both identify the same pattern.
      return "com.garratix.incquery.magicdraw.queries.InvalidContainment";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Names listed in the same order as the parameters list.
      return Arrays.asList("elem","container","customizationStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The linked set keeps the bodies in insertion order. The bodies are alternatives, so a
      // triple is a match when either one holds.
      Set<PBody> bodies = Sets.<PBody>newLinkedHashSet();
      
      {
      	// First body: the container is the Class reached from elem through the Classifier feature
      	// UMLClass.
      	PBody body = new PBody(this);
      	PVariable var_elem = body.getOrCreateVariableByName("elem");
      	PVariable var_container = body.getOrCreateVariableByName("container");
      	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      	// These placeholder variables fill pattern-call columns that are not used anywhere else,
      	// so each of them is left unconstrained.
      	PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      	PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      	PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
      	PVariable var__3_ = body.getOrCreateVariableByName("_<3>");
      	// These type checks on the three exported variables repeat the parameter types inside the
      	// body.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	// Binds the body's variables to the pattern parameters, in parameter order, so they become
      	// the visible result columns.
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      	   new ExportedParameter(body, var_elem, elemParameter),
      	   new ExportedParameter(body, var_container, containerParameter),
      	   new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
      	));
      	// The called pattern takes five columns: elem is bound at the first and the customization
      	// instance at the fourth, and the other three are free. At least one such match must exist
      	// for the body to hold.
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var__2_), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
      	new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	// A helper variable that receives the value navigated from elem, so it can be type-checked
      	// before it is equated with container.
      	PVariable var_virtual__ = body.getOrCreateVariableByName(".virtual{0}");
      	// Relates elem to its UMLClass value, requires that value to be a Class, and then equates
      	// it with container. As a result, container is always a Class in matches from this body.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_elem, var_virtual__), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier", "UMLClass")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual__), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      	new Equality(body, var_virtual__, var_container);
      	// The instance must have at least one match in the owning-types pattern; the second column
      	// is free, so any value will do.
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__3_), PossibleOwningTypesSpecification.instance().getInternalQueryRepresentation());
      	// Rejects the triple when the containing-stereotype pattern matches the pair (container,
      	// instance). For example, if that pattern holds for class C and instance S, then (elem, C,
      	// S) is not reported by this body.
      	new NegativePatternCall(body, Tuples.flatTupleOf(var_container, var_customizationStereotypeInstance), HasContainingStereotypeQuery.instance().getInternalQueryRepresentation());
      	bodies.add(body);
      }
      {
      	// Second body: the container is the Package found through elem's owningPackage feature.
      	PBody body = new PBody(this);
      	PVariable var_elem = body.getOrCreateVariableByName("elem");
      	PVariable var_container = body.getOrCreateVariableByName("container");
      	PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      	PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      	PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      	PVariable var__2_ = body.getOrCreateVariableByName("_<2>");
      	PVariable var__3_ = body.getOrCreateVariableByName("_<3>");
      	new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      	body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
      	   new ExportedParameter(body, var_elem, elemParameter),
      	   new ExportedParameter(body, var_container, containerParameter),
      	   new ExportedParameter(body, var_customizationStereotypeInstance, customizationStereotypeInstanceParameter)
      	));
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var__2_), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
      	new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      	PVariable var_virtual__ = body.getOrCreateVariableByName(".virtual{0}");
      	// The feature is defined on PackageableElement, so this body yields a result only for
      	// classifiers that have an owningPackage value.
      	new TypeConstraint(body, Tuples.flatTupleOf(var_elem, var_virtual__), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "PackageableElement", "owningPackage")));
      	new TypeConstraint(body, Tuples.flatTupleOf(var_virtual__), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
      	new Equality(body, var_virtual__, var_container);
      	new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
      	new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var__3_), PossibleOwningTypesSpecification.instance().getInternalQueryRepresentation());
      	// Unlike the first body, the negative check here takes only the instance: the triple is
      	// rejected whenever the package pattern matches the instance, whatever the container is.
      	new NegativePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), IsPackageQuery.getInstance().getInternalQueryRepresentation());
      	bodies.add(body);
      }
      return bodies;
    }
    
  }
  
  /**
   * Evaluates the pattern on an engine and offers typed lookups. A null argument leaves that
   * position unbound, which is how the getAllValuesOf methods collect one column.
   */
  public static class InvalidContainmentMatcher extends BaseMatcher<InvalidContainmentMatch> {
    /**
     * Column indexes into result tuples and arrays; they must agree with the parameter order in
     * the pattern definition.
     */
    private static final int POSITION_ELEM = 0;
    
    private static final int POSITION_CONTAINER = 1;
    
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(InvalidContainmentMatcher.class);
    
    /**
     * Returns the matcher already registered in the engine, or obtains a new one from it.
     */
    public static InvalidContainmentMatcher on(final ViatraQueryEngine engine) {
      // getExistingMatcher gives null when the engine has no matcher for this specification yet,
      // and only then is one obtained through getMatcher. Repeated calls on one engine therefore
      // share a single matcher.
      InvalidContainmentMatcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    public static InvalidContainmentMatcher create() {
      return new InvalidContainmentMatcher();
    }
    
    private InvalidContainmentMatcher() {
      super(querySpecification());
    }
    
    public Collection<InvalidContainmentMatch> getAllMatches(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      // The array order must follow the POSITION constants, because the raw methods read the
      // bindings by index.
      return rawGetAllMatches(new Object[]{pElem, pContainer, pCustomizationStereotypeInstance});
    }
    
    public InvalidContainmentMatch getOneArbitraryMatch(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pContainer, pCustomizationStereotypeInstance});
    }
    
    public boolean hasMatch(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      return rawHasMatch(new Object[]{pElem, pContainer, pCustomizationStereotypeInstance});
    }
    
    public int countMatches(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      return rawCountMatches(new Object[]{pElem, pContainer, pCustomizationStereotypeInstance});
    }
    
    public boolean forOneArbitraryMatch(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance, final IMatchProcessor<? super InvalidContainmentMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pContainer, pCustomizationStereotypeInstance}, processor);
    }
    
    public InvalidContainmentMatch newMatch(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Only builds an immutable match object from the given values; it does not query the engine
      // or check that the triple really matches.
      return InvalidContainmentMatch.newMatch(pElem, pContainer, pCustomizationStereotypeInstance);
    }
    
    /**
     * Gathers the value at the elem position from every match consistent with the bindings. The
     * HashSet collapses repeats: two matches that share classifier K but have different containers
     * give {K}.
     */
    protected Set<Classifier> rawAccumulateAllValuesOfElem(final Object[] parameters) {
      Set<Classifier> results = new HashSet<Classifier>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    public Set<Classifier> getAllValuesOfElem() {
      // emptyArray leaves all three positions unbound, so every match contributes.
      return rawAccumulateAllValuesOfElem(emptyArray());
    }
    
    public Set<Classifier> getAllValuesOfElem(final InvalidContainmentMatch partialMatch) {
      // The other values already set in the partial match restrict which matches are used; a null
      // value leaves its position free.
      return rawAccumulateAllValuesOfElem(partialMatch.toArray());
    }
    
    public Set<Classifier> getAllValuesOfElem(final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Null in the elem slot leaves it unbound, while the given container and instance narrow the
      // results.
      return rawAccumulateAllValuesOfElem(new Object[]{null, pContainer, pCustomizationStereotypeInstance});
    }
    
    /**
     * Works the same way as the elem accumulator, but collects column 1.
     */
    protected Set<NamedElement> rawAccumulateAllValuesOfContainer(final Object[] parameters) {
      Set<NamedElement> results = new HashSet<NamedElement>();
      rawAccumulateAllValues(POSITION_CONTAINER, parameters, results);
      return results;
    }
    
    public Set<NamedElement> getAllValuesOfContainer() {
      return rawAccumulateAllValuesOfContainer(emptyArray());
    }
    
    public Set<NamedElement> getAllValuesOfContainer(final InvalidContainmentMatch partialMatch) {
      return rawAccumulateAllValuesOfContainer(partialMatch.toArray());
    }
    
    public Set<NamedElement> getAllValuesOfContainer(final Classifier pElem, final InstanceSpecification pCustomizationStereotypeInstance) {
      // Null in the container slot is the column being collected; elem and instance act as
      // filters.
      return rawAccumulateAllValuesOfContainer(new Object[]{pElem, null, pCustomizationStereotypeInstance});
    }
    
    /**
     * Works the same way as the other accumulators, but collects column 2.
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfCustomizationStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
      return results;
    }
    
    public Set<InstanceSpecification> getAllValuesOfCustomizationStereotypeInstance() {
      return rawAccumulateAllValuesOfCustomizationStereotypeInstance(emptyArray());
    }
    
    public Set<InstanceSpecification> getAllValuesOfCustomizationStereotypeInstance(final InvalidContainmentMatch partialMatch) {
      return rawAccumulateAllValuesOfCustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    public Set<InstanceSpecification> getAllValuesOfCustomizationStereotypeInstance(final Classifier pElem, final NamedElement pContainer) {
      // Null in the last slot is the column being collected; elem and container act as filters.
      return rawAccumulateAllValuesOfCustomizationStereotypeInstance(new Object[]{pElem, pContainer, null});
    }
    
    @Override
    protected InvalidContainmentMatch tupleToMatch(final Tuple t) {
      try {
      	return InvalidContainmentMatch.newMatch((Classifier) t.get(POSITION_ELEM), (NamedElement) t.get(POSITION_CONTAINER), (InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE));
      } catch(ClassCastException e) {
      	LOGGER.error("Element(s) in tuple not properly typed!",e);
      	return null;
      }
    }
    
    @Override
    protected InvalidContainmentMatch arrayToMatch(final Object[] match) {
      try {
      	return InvalidContainmentMatch.newMatch((Classifier) match[POSITION_ELEM], (NamedElement) match[POSITION_CONTAINER], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
      	LOGGER.error("Element(s) in array not properly typed!",e);
      	return null;
      }
    }
    
    @Override
    protected InvalidContainmentMatch arrayToMatchMutable(final Object[] match) {
      try {
      	return InvalidContainmentMatch.newMutableMatch((Classifier) match[POSITION_ELEM], (NamedElement) match[POSITION_CONTAINER], (InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
      	LOGGER.error("Element(s) in array not properly typed!",e);
      	return null;
      }
    }
    
    /**
     * Going through instance() means that merely building a matcher triggers the lazy
     * specification setup.
     */
    public static IQuerySpecification<InvalidContainmentMatcher> querySpecification() {
      return InvalidContainmentQuery.instance();
    }
  }
  
  /**
   * Stores the three values of one match. The nested Immutable and Mutable subclasses differ only
   * in isMutable, which every setter checks before writing.
   */
  public abstract static class InvalidContainmentMatch extends BasePatternMatch {
    private Classifier fElem;
    
    private NamedElement fContainer;
    
    private InstanceSpecification fCustomizationStereotypeInstance;
    
    /**
     * One immutable list, shared by all matches, that names the parameters in positional order.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "container", "customizationStereotypeInstance");
    
    /**
     * Private, so only the nested subclasses can be built, and only through the static factories.
     */
    private InvalidContainmentMatch(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      this.fElem = pElem;
      this.fContainer = pContainer;
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name gives null, the same result as a known parameter that holds no
      // value.
      if ("elem".equals(parameterName)) return this.fElem;
      if ("container".equals(parameterName)) return this.fContainer;
      if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
      return null;
    }
    
    public Classifier getElem() {
      return this.fElem;
    }
    
    public NamedElement getContainer() {
      return this.fContainer;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.fCustomizationStereotypeInstance;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Throws on an immutable match. It returns false for an unknown name, and throws
      // ClassCastException when the value has the wrong type for its parameter.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
      	this.fElem = (Classifier) newValue;
      	return true;
      }
      if ("container".equals(parameterName) ) {
      	this.fContainer = (NamedElement) newValue;
      	return true;
      }
      if ("customizationStereotypeInstance".equals(parameterName) ) {
      	this.fCustomizationStereotypeInstance = (InstanceSpecification) newValue;
      	return true;
      }
      return false;
    }
    
    /**
     * The typed setters apply the same mutability guard as set().
     */
    public void setElem(final Classifier pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setContainer(final NamedElement pContainer) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fContainer = pContainer;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    @Override
    public String patternName() {
      // Must agree with the pattern definition's fully qualified name.
      return "com.garratix.incquery.magicdraw.queries.InvalidContainment";
    }
    
    @Override
    public List<String> parameterNames() {
      return InvalidContainmentMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A new array is built on each call, in POSITION order, so changes to the array do not
      // affect the match.
      return new Object[]{fElem, fContainer, fCustomizationStereotypeInstance};
    }
    
    @Override
    public InvalidContainmentMatch toImmutable() {
      // A mutable match is copied into a new immutable one, and an immutable match returns itself
      // unchanged.
      return isMutable() ? newMatch(fElem, fContainer, fCustomizationStereotypeInstance) : this;
    }
    
    @Override
    public String prettyPrint() {
      // Writes the values in positional order, for example "elem"=K, "container"=C,
      // "customizationStereotypeInstance"=S.
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"container\"=" + prettyPrintValue(fContainer) + ", ");
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Based on the same three fields that equals compares. The hash of a mutable match changes
      // when a setter runs, so it should not be modified while it sits in a hash-based collection.
      return Objects.hash(fElem, fContainer, fCustomizationStereotypeInstance);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
      	return true;
      if (obj == null) {
      	return false;
      }
      // Mutable and immutable matches both pass this check, so the two variants are equal when all
      // three values are equal.
      if ((obj instanceof InvalidContainmentMatch)) {
      	InvalidContainmentMatch other = (InvalidContainmentMatch) obj;
      	return Objects.equals(fElem, other.fElem) && Objects.equals(fContainer, other.fContainer) && Objects.equals(fCustomizationStereotypeInstance, other.fCustomizationStereotypeInstance);
      }
      // Any other match type is equal only if it has the same specification and its values are
      // element-wise equal.
      if (!(obj instanceof IPatternMatch)) {
      	return false;
      }
      IPatternMatch otherSig = (IPatternMatch) obj;
      return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
    }
    
    @Override
    public InvalidContainmentQuery specification() {
      // Gives the singleton, so matches and matchers always refer to the same specification
      // object.
      return InvalidContainmentQuery.instance();
    }
    
    public static InvalidContainmentMatch newEmptyMatch() {
      // All values are null and the match is mutable, ready to be filled in as a partial match.
      return new Mutable(null, null, null);
    }
    
    public static InvalidContainmentMatch newMutableMatch(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      return new Mutable(pElem, pContainer, pCustomizationStereotypeInstance);
    }
    
    public static InvalidContainmentMatch newMatch(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
      return new Immutable(pElem, pContainer, pCustomizationStereotypeInstance);
    }
    
    /**
     * A variant whose setters always throw UnsupportedOperationException. Matchers return this
     * variant from tupleToMatch and arrayToMatch.
     */
    private static final class Immutable extends InvalidContainmentMatch {
      Immutable(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
        super(pElem, pContainer, pCustomizationStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
    
    /**
     * A variant that accepts setter calls. It is used for empty and partial matches, and by
     * arrayToMatchMutable.
     */
    private static final class Mutable extends InvalidContainmentMatch {
      Mutable(final Classifier pElem, final NamedElement pContainer, final InstanceSpecification pCustomizationStereotypeInstance) {
        super(pElem, pContainer, pCustomizationStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
  }
  
}
