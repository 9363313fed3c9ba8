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
 * <p>
 * The pattern getContainingPackage matches a package (pack) together with the package
 * (container) that holds it as a packaged element.
 * 
 */
@SuppressWarnings("all")
public final class ContainingPackageSpecification extends BaseGeneratedEMFQuerySpecification<ContainingPackageSpecification.Matcher> {
  private ContainingPackageSpecification() {
    super(ContainingPackageQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ContainingPackageSpecification instance() {
    // Any failure while building the singleton surfaces here as ExceptionInInitializerError. After
    // that the JVM marks the holder class as failed, so later calls get NoClassDefFoundError
    // rather than a retry.
    try{
        return ContainingPackageSpecification.SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static ContainingPackageSpecification getInstance() { return instance(); }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected ContainingPackageSpecification.Matcher instantiate(final ViatraQueryEngine engine) {
    return ContainingPackageSpecification.Matcher.on(engine);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ContainingPackageSpecification.Matcher instantiate() {
    return ContainingPackageSpecification.Matcher.create();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ContainingPackageSpecification.Match newEmptyMatch() {
    return ContainingPackageSpecification.Match.newEmptyMatch();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ContainingPackageSpecification.Match newMatch(final Object... parameters) {
    // The array must hold at least two elements, pack first and container second. A shorter array
    // throws ArrayIndexOutOfBoundsException, and a non-Package element throws ClassCastException.
    return ContainingPackageSpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ContainingPackageSpecification} to be created  
   * 	<b>not</b> at the class load time of the outer class, 
   * 	but rather at the first call to {@link ContainingPackageSpecification#instance()}.
   * 
   */
  private static class SpecificationHolder {
    private static final ContainingPackageSpecification INSTANCE = new ContainingPackageSpecification();
    
    /**
     * Ensures that the singleton INSTANCE is internally initialized.
     * 
     *  @return always null
     *  	
     */
    public static Object getInstance() {
      // Only this side effect matters; the null return exists just so the call can initialise a
      // static field.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
    
    /**
     * Static fields initialise in textual order, so INSTANCE above must stay declared before this
     * field or getInstance would see null. Reading this field's initialiser forces full internal
     * initialisation the first time the holder class loads, which is the first call to instance().
     */
    private static final Object initialized = ContainingPackageSpecification.SpecificationHolder.getInstance();
  }
  
  private static class ContainingPackageQuery extends BaseGeneratedEMFPQuery {
    private final static ContainingPackageSpecification.ContainingPackageQuery INSTANCE = new ContainingPackageSpecification.ContainingPackageQuery();
    
    /**
     * INOUT lets each parameter be either bound by the caller or enumerated by the engine.
     */
    private final PParameter parameter_pack = new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
    
    private final PParameter parameter_container = new PParameter("container", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
    
    /**
     * This order fixes the tuple positions: pack is 0 and container is 1. POSITION_PACK,
     * POSITION_CONTAINER, getParameterNames, toArray, newMatch(Object...) and the exported
     * parameters in the body all assume it, so they must change together.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_pack, parameter_container);
    
    private ContainingPackageQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getContainingPackage";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("pack", "container");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
       // A linked set keeps bodies in insertion order. There is one body, so a match needs every
       // constraint in it to hold.
       Set<PBody> bodies = Sets.newLinkedHashSet();
       {
          PBody body = new PBody(this);
          PVariable var_pack = body.getOrCreateVariableByName("pack");
          PVariable var_container = body.getOrCreateVariableByName("container");
          new TypeConstraint(body, Tuples.flatTupleOf(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
          // The exported parameters follow the same pack-then-container order as the parameter
          // list, which ties body variables to query positions.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_pack, parameter_pack),
             new ExportedParameter(body, var_container, parameter_container)
          ));
          // 	Package.packagedElement(container, pack)
          new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
          // The virtual variable ranges over every value in container's packagedElement feature.
          // The Equality below ties it to pack, so pack must be a Package and also a packaged
          // element of container. Example: if container P holds packaged elements Q (a Package)
          // and C (not a Package), the only match is (Q, P), because C fails the Package type
          // constraint on pack.
          PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          new TypeConstraint(body, Tuples.flatTupleOf(var_container, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package", "packagedElement")));
          // A packagedElement value is always typed PackageableElement. The stricter Package type
          // comes from the constraint on pack through the Equality.
          new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "PackageableElement")));
          new Equality(body, var__virtual_0_, var_pack);
          bodies.add(body);
       }
       return bodies;
    }
  }
  
  /**
   * A match of the pattern getContainingPackage.
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package fPack;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package fContainer;
    
    private static List<String> parameterNames = makeImmutableList("pack", "container");
    
    private Match(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      this.fPack = pPack;
      this.fContainer = pContainer;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name yields null, the same value as an unbound parameter.
      if ("pack".equals(parameterName)) return this.fPack;
      if ("container".equals(parameterName)) return this.fContainer;
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package getPack() {
      return this.fPack;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package getContainer() {
      return this.fContainer;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every set, even for an unknown name. A mutable match returns
      // false for an unknown name and throws ClassCastException for a value that is not a Package.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("pack".equals(parameterName) ) {
          this.fPack = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) newValue;
          return true;
      }
      if ("container".equals(parameterName) ) {
          this.fContainer = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) newValue;
          return true;
      }
      return false;
    }
    
    public void setPack(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fPack = pPack;
    }
    
    public void setContainer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fContainer = pContainer;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getContainingPackage";
    }
    
    @Override
    public List<String> parameterNames() {
      return ContainingPackageSpecification.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fPack, fContainer};
    }
    
    @Override
    public ContainingPackageSpecification.Match toImmutable() {
      // Only a mutable match is copied; an immutable one is already safe to share and is returned
      // as is.
      return isMutable() ? newMatch(fPack, fContainer) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"pack\"=" + prettyPrintValue(fPack) + ", ");
      result.append("\"container\"=" + prettyPrintValue(fContainer));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash follows the current field values, so it changes whenever a mutable match is set.
      // Null fields hash without error.
      return Objects.hash(fPack, fContainer);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      if ((obj instanceof ContainingPackageSpecification.Match)) {
          ContainingPackageSpecification.Match other = (ContainingPackageSpecification.Match) obj;
          // Mutable and immutable matches with the same values are equal, because both are Match
          // and only the fields are compared.
          return Objects.equals(fPack, other.fPack) && Objects.equals(fContainer, other.fContainer);
      } else {
          // A match of another class still counts as equal when it belongs to the same
          // specification and has element-wise equal values.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public com.garratix.incquery.magicdraw.queries.ContainingPackageSpecification specification() {
      return ContainingPackageSpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @return the empty match.
     * 
     */
    public static ContainingPackageSpecification.Match newEmptyMatch() {
      // Both fields null means both parameters are unbound.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static ContainingPackageSpecification.Match newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return new Mutable(pPack, pContainer);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * 
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static ContainingPackageSpecification.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return new Immutable(pPack, pContainer);
    }
    
    private static final class Mutable extends ContainingPackageSpecification.Match {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
        super(pPack, pContainer);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ContainingPackageSpecification.Match {
      Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
        super(pPack, pContainer);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Pattern matcher API of the com.garratix.incquery.magicdraw.queries.getContainingPackage pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see ContainingPackageSpecification
   * 
   */
  public static class Matcher extends BaseMatcher<ContainingPackageSpecification.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static ContainingPackageSpecification.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null when the engine holds no matcher for this specification
      // yet; getMatcher then builds one and registers it. Repeated calls on one engine therefore
      // share a matcher.
      if (matcher == null) {
          matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher that is not attached to any engine
     * 
     */
    public static ContainingPackageSpecification.Matcher create() {
      // This matcher belongs to no engine, unlike on(engine).
      return new Matcher();
    }
    
    private final static int POSITION_PACK = 0;
    
    private final static int POSITION_CONTAINER = 1;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      // Every matcher shares the singleton specification, so building one also triggers its lazy
      // initialisation.
      super(ContainingPackageSpecification.instance());
    }
    
    /**
     * Returns all matches of the pattern.
     * 
     * <p>Returns an empty result if there are no matches.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<ContainingPackageSpecification.Match> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      // A null argument leaves that parameter free. Passing both as null returns every (pack,
      // container) pair.
      return rawGetAllMatches(new Object[]{pPack, pContainer});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern, if any.
     * 
     * <p>Neither determinism nor randomness of selection is guaranteed.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public ContainingPackageSpecification.Match getOneMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      // Returns null when nothing matches.
      return rawGetOneArbitraryMatch(new Object[]{pPack, pContainer});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      // With both arguments null, this is true whenever the model contains any nested package.
      return rawHasMatch(new Object[]{pPack, pContainer});
    }
    
    /**
     * Returns the number of all matches of the pattern.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return rawCountMatches(new Object[]{pPack, pContainer});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern, if any.
     * 
     * <p>Neither determinism nor randomness of selection is guaranteed.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer, final IMatchProcessor<? super ContainingPackageSpecification.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pPack, pContainer}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ContainingPackageSpecification.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return ContainingPackageSpecification.Match.newMatch(pPack, pContainer);
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> rawAccumulateAllValuesOfpack(final Object[] parameters) {
      // A HashSet drops duplicates. For example, a container that holds three packages appears
      // once among container values, not three times.
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package>();
      rawAccumulateAllValues(POSITION_PACK, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfpack() {
      // No parameter is bound, so this collects pack from every match.
      return rawAccumulateAllValuesOfpack(emptyArray());
    }
    
    /**
     * @return the Set of all valid values of pack or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfpack(final ContainingPackageSpecification.Match partialMatch) {
      // Unbound (null) fields in the partial match are enumerated, and bound ones filter the
      // result.
      return rawAccumulateAllValuesOfpack(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all valid values of pack or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfpack(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      // Pack is left null so that it is enumerated while container stays fixed. For container P
      // this gives the packages packaged directly in P, or an empty set when P holds none.
      return rawAccumulateAllValuesOfpack(new Object[]{
      null, 
      pContainer
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for container.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> rawAccumulateAllValuesOfcontainer(final Object[] parameters) {
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> results = new HashSet<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package>();
      rawAccumulateAllValues(POSITION_CONTAINER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for container.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfcontainer() {
      return rawAccumulateAllValuesOfcontainer(emptyArray());
    }
    
    /**
     * @return the Set of all valid values of container or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfcontainer(final ContainingPackageSpecification.Match partialMatch) {
      return rawAccumulateAllValuesOfcontainer(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all valid values of container or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfcontainer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack) {
      // Container is left null and enumerated for the fixed pack, which gives the packages that
      // hold pPack as a packaged element.
      return rawAccumulateAllValuesOfcontainer(new Object[]{
      pPack, 
      null
      });
    }
    
    @Override
    protected ContainingPackageSpecification.Match tupleToMatch(final Tuple t) {
      try {
          // A tuple element that is not a Package is logged and produces null instead of a match,
          // so callers of this conversion must handle a null result.
          return ContainingPackageSpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) t.get(POSITION_PACK), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) t.get(POSITION_CONTAINER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ContainingPackageSpecification.Match arrayToMatch(final Object[] match) {
      try {
          // The array is read by position, so it must follow the pack-then-container order.
          // Mistyped elements are logged and give null.
          return ContainingPackageSpecification.Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_PACK], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_CONTAINER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ContainingPackageSpecification.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same conversion as arrayToMatch, except that the result can still be modified with the
          // setters.
          return ContainingPackageSpecification.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_PACK], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_CONTAINER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ContainingPackageSpecification.Matcher> querySpecification() {
      return ContainingPackageSpecification.instance();
    }
  }
}
