package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate ClassifierPackageHierarchyMatcher in a type-safe way.
 * 
 * @see ClassifierPackageHierarchyMatcher
 * @see ClassifierPackageHierarchyMatch
 * 
 */
@SuppressWarnings("all")
public final class ClassifierPackageHierarchySpecification extends BaseGeneratedEMFQuerySpecification<ClassifierPackageHierarchySpecification.ClassifierPackageHierarchyMatcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.getClassifierPackageHierarchy pattern,
   * to be used in conjunction with {@link ClassifierPackageHierarchyMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see ClassifierPackageHierarchyMatcher
   */
  public abstract static class ClassifierPackageHierarchyMatch extends BasePatternMatch {
    /**
     * A null field means the parameter is unbound when the match is used as matcher input.
     */
    private Classifier fClassifier;
    
    private Package fPack;
    
    /**
     * Order must match toArray and the matcher's POSITION_ constants.
     */
    private static List<String> parameterNames = makeImmutableList("classifier", "pack");
    
    private ClassifierPackageHierarchyMatch(final Classifier pClassifier, final Package pPack) {
      this.fClassifier = pClassifier;
      this.fPack = pPack;
    }
    
    /**
     * Returns fixed value of pattern parameter classifier, or null if not bound.
     * @return the fixed value of pattern parameter classifier, or null if not bound.
     */
    public Classifier getClassifier() {
      return this.fClassifier;
    }
    
    /**
     * Returns fixed value of pattern parameter pack, or null if not bound.
     * @return the fixed value of pattern parameter pack, or null if not bound.
     */
    public Package getPack() {
      return this.fPack;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("classifier".equals(parameterName)) return this.fClassifier;
      if ("pack".equals(parameterName)) return this.fPack;
      // An unknown name returns null, which cannot be told apart from an unbound parameter.
      return null;
    }
    
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches, such as those produced from query results, reject any change.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("classifier".equals(parameterName) ) {
          // A value of the wrong type fails here with ClassCastException and leaves the match
          // unchanged.
          this.fClassifier = (Classifier) newValue;
          return true;
      }
      if ("pack".equals(parameterName) ) {
          this.fPack = (Package) newValue;
          return true;
      }
      // An unknown parameter name is ignored and reported by returning false.
      return false;
    }
    
    public void setClassifier(final Classifier pClassifier) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fClassifier = pClassifier;
    }
    
    public void setPack(final Package pPack) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fPack = pPack;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getClassifierPackageHierarchy";
    }
    
    @Override
    public List<String> parameterNames() {
      return ClassifierPackageHierarchyMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Array order is classifier, pack. The matcher's raw methods read parameters by these
      // positions.
      return new Object[]{fClassifier, fPack};
    }
    
    @Override
    public ClassifierPackageHierarchyMatch toImmutable() {
      // An immutable match is returned as is. A mutable one is copied, so later setter calls do
      // not affect the copy.
      return isMutable() ? newImmutableMatch(fClassifier, fPack) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"classifier\"=" + prettyPrintValue(fClassifier) + ", ");
      result.append("\"pack\"=" + prettyPrintValue(fPack)
      );
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Hashes the same two fields that equals compares, so equal matches of this class hash
      // alike.
      return Objects.hash(fClassifier, fPack);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Two matches of this class are equal when both fields are equal, using null-safe
      // comparison. Mutability is not part of equality.
      if ((obj instanceof ClassifierPackageHierarchyMatch)) {
        if (!Objects.equals(fClassifier, ((ClassifierPackageHierarchyMatch) obj).fClassifier)) { return false; }
        if (!Objects.equals(fPack, ((ClassifierPackageHierarchyMatch) obj).fPack)) { return false; }
        return true;
      } else if (!(obj instanceof IPatternMatch)) {
        return false;
      } else {
        // Any other match type is equal only if it belongs to the same specification and holds
        // element-wise equal values in the same order.
        IPatternMatch otherSig  = (IPatternMatch) obj;
        if (!Objects.equals(specification(), otherSig.specification()))
            return false;
        return Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ClassifierPackageHierarchySpecification specification() {
      return ClassifierPackageHierarchySpecification.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     */
    public static ClassifierPackageHierarchyMatch emptyMatch() {
      // Both parameters unbound. Used as input, this matches every pair.
      return new MutableMatch(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @return the new, mutable (partial) match object.
     */
    public static ClassifierPackageHierarchyMatch newMutableMatch(final Classifier pClassifier, final Package pPack) {
      return new MutableMatch(pClassifier, pPack);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newMutableMatch(Classifier, Package)} to obtain a mutable match object.
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static ClassifierPackageHierarchyMatch newImmutableMatch(final Classifier pClassifier, final Package pPack) {
      return new ImmutableMatch(pClassifier, pPack);
    }
    
    private static final class MutableMatch extends ClassifierPackageHierarchyMatch {
      MutableMatch(final Classifier pClassifier, final Package pPack) {
        super(pClassifier, pPack);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class ImmutableMatch extends ClassifierPackageHierarchyMatch {
      ImmutableMatch(final Classifier pClassifier, final Package pPack) {
        super(pClassifier, pPack);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.getClassifierPackageHierarchy pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #getAllMatches(Classifier, Package)},
   * e.g. in conjunction with {@link ClassifierPackageHierarchyMatch#newMutableMatch(Classifier, Package)} for a mutable match object,
   * or {@link ClassifierPackageHierarchyMatch#newImmutableMatch(Classifier, Package)} for a complete immutable match object.
   * 
   * <p>Matches of the pattern will be represented as {@link ClassifierPackageHierarchyMatch}.
   * 
   * @see ClassifierPackageHierarchyMatch
   * @see ClassifierPackageHierarchySpecification
   * 
   */
  public static class ClassifierPackageHierarchyMatcher extends BaseMatcher<ClassifierPackageHierarchyMatch> {
    /**
     * Tuple and array index of classifier. It must agree with the pattern's parameter order.
     */
    private static final int POSITION_CLASSIFIER = 0;
    
    /**
     * Tuple and array index of pack.
     */
    private static final int POSITION_PACK = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ClassifierPackageHierarchyMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing {@link ViatraQueryEngine}. If the pattern matcher is
     * already constructed in the engine, only a light-weight reference is created.
     * <p>The match set will be incrementally refreshed upon updates.
     * @param engine the existing {@link ViatraQueryEngine} in which this matcher will be created (by reusing the same indexers belonging to the engine).
     * 
     */
    public static ClassifierPackageHierarchyMatcher on(final ViatraQueryEngine engine) {
      // check if pattern matcher is already constructed in the engine
      ClassifierPackageHierarchyMatcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses a matcher the engine already holds, so repeated calls share one match set instead
      // of building another.
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * Creates a new matcher instance that is not yet attached to an engine.
     * @return the new matcher
     * 
     */
    public static ClassifierPackageHierarchyMatcher create() {
      return new ClassifierPackageHierarchyMatcher();
    }
    
    private ClassifierPackageHierarchyMatcher() {
      // A matcher built here is not yet attached to any engine.
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @return matches represented as a ClassifierPackageHierarchyMatch object.
     * 
     */
    public Collection<ClassifierPackageHierarchyMatch> getAllMatches(final Classifier pClassifier, final Package pPack) {
      // A null entry leaves that parameter unbound. Passing null for both returns all matches.
      return rawGetAllMatches(new Object[]{pClassifier, pPack});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @return a match represented as a ClassifierPackageHierarchyMatch object, or null if no match is found.
     * 
     */
    public ClassifierPackageHierarchyMatch getOneArbitraryMatch(final Classifier pClassifier, final Package pPack) {
      return rawGetOneArbitraryMatch(new Object[]{pClassifier, pPack});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Classifier pClassifier, final Package pPack) {
      return rawHasMatch(new Object[]{pClassifier, pPack});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Classifier pClassifier, final Package pPack) {
      return rawCountMatches(new Object[]{pClassifier, pPack});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Classifier pClassifier, final Package pPack, final IMatchProcessor<? super ClassifierPackageHierarchyMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pClassifier, pPack}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link ClassifierPackageHierarchyMatch#newMutableMatch(Classifier, Package)} to obtain a mutable match object.
     * @param pClassifier the fixed value of pattern parameter classifier, or null if not bound.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ClassifierPackageHierarchyMatch newMatch(final Classifier pClassifier, final Package pPack) {
      return ClassifierPackageHierarchyMatch.newImmutableMatch(pClassifier, pPack);
    }
    
    /**
     * Retrieve the set of values that occur in matches for classifier.
     * @return the Set of all values
     * 
     */
    protected Set<Classifier> rawAccumulateAllValuesOfclassifier(final Object[] parameters) {
      // Collecting into a set removes duplicates. A classifier that matches several packages
      // appears once.
      Set<Classifier> results = new HashSet<Classifier>();
      rawAccumulateAllValues(POSITION_CLASSIFIER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for classifier.
     * @return the Set of all values
     * 
     */
    public Set<Classifier> getAllValuesOfclassifier() {
      return rawAccumulateAllValuesOfclassifier(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for classifier.
     * @return the Set of all values
     * 
     */
    public Set<Classifier> getAllValuesOfclassifier(final ClassifierPackageHierarchyMatch partialMatch) {
      // Values that are null in the partial match stay unbound.
      return rawAccumulateAllValuesOfclassifier(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for classifier.
     * @return the Set of all values
     * 
     */
    public Set<Classifier> getAllValuesOfclassifier(final Package pPack) {
      // classifier is left unbound so that it is enumerated, while pack filters the results when
      // it is non-null.
      return rawAccumulateAllValuesOfclassifier(new Object[]{
      null, 
      pPack
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values
     * 
     */
    protected Set<Package> rawAccumulateAllValuesOfpack(final Object[] parameters) {
      Set<Package> results = new HashSet<Package>();
      rawAccumulateAllValues(POSITION_PACK, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values
     * 
     */
    public Set<Package> getAllValuesOfpack() {
      return rawAccumulateAllValuesOfpack(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values
     * 
     */
    public Set<Package> getAllValuesOfpack(final ClassifierPackageHierarchyMatch partialMatch) {
      return rawAccumulateAllValuesOfpack(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values
     * 
     */
    public Set<Package> getAllValuesOfpack(final Classifier pClassifier) {
      // pack is left unbound so that it is enumerated, while classifier filters the results when
      // it is non-null.
      return rawAccumulateAllValuesOfpack(new Object[]{
      pClassifier, 
      null
      });
    }
    
    @Override
    protected ClassifierPackageHierarchyMatch tupleToMatch(final Tuple t) {
      try {
          // Tuple entries are cast by position. A mistyped entry is logged and turned into a null
          // match instead of an exception.
          return ClassifierPackageHierarchyMatch.newImmutableMatch((Classifier) t.get(POSITION_CLASSIFIER), (Package) t.get(POSITION_PACK));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ClassifierPackageHierarchyMatch arrayToMatch(final Object[] match) {
      try {
          // Same contract as tupleToMatch: a mistyped element gives null after logging.
          return ClassifierPackageHierarchyMatch.newImmutableMatch((Classifier) match[POSITION_CLASSIFIER], (Package) match[POSITION_PACK]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ClassifierPackageHierarchyMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, except the result can be filled in further by the caller.
          return ClassifierPackageHierarchyMatch.newMutableMatch((Classifier) match[POSITION_CLASSIFIER], (Package) match[POSITION_PACK]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<ClassifierPackageHierarchyMatcher> querySpecification() {
      return ClassifierPackageHierarchySpecification.instance();
    }
  }
  
  private ClassifierPackageHierarchySpecification() {
    super(com.garratix.incquery.magicdraw.queries.ClassifierPackageHierarchySpecification.ClassifierPackageHierarchyQuery.INSTANCE);
  }
  
  private static class SpecificationHolder {
    /**
     * Holder idiom: the JVM creates the singleton lazily and thread-safely on first access to
     * SpecificationHolder.
     */
    private final static ClassifierPackageHierarchySpecification INSTANCE = new ClassifierPackageHierarchySpecification();
    
    /**
     * Reading this field during holder class initialization runs ensureInitializedInternal on
     * INSTANCE. The first access to instance() therefore returns a fully initialized
     * specification.
     */
    private static final Object initialized = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static ClassifierPackageHierarchySpecification instance() {
    // A failure while initializing the holder surfaces as ExceptionInInitializerError. It is
    // converted here so callers get a processed error instead of the raw JVM one.
    try{
        return SpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static ClassifierPackageHierarchySpecification getInstance() { return instance(); }
  
  @Override
  protected ClassifierPackageHierarchyMatcher instantiate(final ViatraQueryEngine engine) {
    // Delegates to on, so an engine that already has this matcher returns its existing instance.
    return ClassifierPackageHierarchyMatcher.on(engine);
  }
  
  @Override
  public ClassifierPackageHierarchyMatcher instantiate() {
    return ClassifierPackageHierarchyMatcher.create();
  }
  
  @Override
  public ClassifierPackageHierarchyMatch newEmptyMatch() {
    return ClassifierPackageHierarchyMatch.emptyMatch();
  }
  
  @Override
  public ClassifierPackageHierarchyMatch newMatch(final Object... parameters) {
    // Expects at least two entries in classifier, pack order. A shorter array throws
    // ArrayIndexOutOfBoundsException, and mistyped entries throw ClassCastException.
    return ClassifierPackageHierarchyMatch.newImmutableMatch((Classifier) parameters[0], (Package) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instantiation of the pattern specification
   * 
   */
  private static class ClassifierPackageHierarchyQuery extends BaseGeneratedEMFPQuery {
    /**
     * Shared query representation passed to the specification's constructor. Every specification
     * instance wraps this same object.
     */
    private final static ClassifierPackageHierarchySpecification.ClassifierPackageHierarchyQuery INSTANCE = new ClassifierPackageHierarchySpecification.ClassifierPackageHierarchyQuery();
    
    /**
     * INOUT lets each parameter be bound by the caller or enumerated by the engine. This is what
     * allows null, meaning unbound, in the matcher methods.
     */
    private final PParameter parameter_classifier = new PParameter("classifier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final PParameter parameter_pack = new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_classifier, parameter_pack);
    
    protected Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order. This pattern defines a single body, so
      // matches are the union of just that one.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
      PBody body = new PBody(this);
      PVariable var_classifier = body.getOrCreateVariableByName("classifier");
      PVariable var_pack = body.getOrCreateVariableByName("pack");
      PVariable var_owningpack = body.getOrCreateVariableByName("owningpack");
      // Type constraints on both exported variables keep results to Classifier and Package
      // instances, even when a caller leaves a parameter unbound.
      new TypeConstraint(body, Tuples.flatTupleOf(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      new TypeConstraint(body, Tuples.flatTupleOf(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
      // Exported parameter order must stay classifier then pack. It has to agree with the
      // parameter list, getParameterNames, toArray and the POSITION_ constants.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_classifier, parameter_classifier),
         new ExportedParameter(body, var_pack, parameter_pack)
      ));
      // 	Classifier(classifier)
      new TypeConstraint(body, Tuples.flatTupleOf(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      // 	owningpack is the owning package of classifier
      PVariable var_virtual__0_ = body.getOrCreateVariableByName(".virtual{0}");
      // Follows the owningPackage feature from classifier into a generated helper variable. A
      // classifier whose owning package is unset has no such pair, so it never appears in any
      // match.
      new TypeConstraint(body, Tuples.flatTupleOf(var_classifier, var_virtual__0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "PackageableElement", "owningPackage")));
      // Narrows the navigated owner to Package instances before it is tied to owningpack.
      new TypeConstraint(body, Tuples.flatTupleOf(var_virtual__0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
      // Binds owningpack to the direct owner. The following pattern call relates that owner to
      // pack, so pack ranges over whatever ContainingPackageOrSelf yields for it.
      new Equality(body, var_virtual__0_, var_owningpack);
      // 	(owningpack, pack) must match the called pattern
      new PositivePatternCall(body, Tuples.flatTupleOf(var_owningpack, var_pack), com.garratix.incquery.magicdraw.queries.ContainingPackageOrSelfSpecification.getInstance().getInternalQueryRepresentation());
      // Adds the body only after all its constraints have been created on it.
      bodies.add(body);
      }
      return bodies;
    }
    
    private ClassifierPackageHierarchyQuery() {
      // PUBLIC visibility allows the engine to instantiate matchers for this pattern directly.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getClassifierPackageHierarchy";
    }
    
    @Override
    public List<String> getParameterNames() {
      // Builds a fresh list on each call. Its order must match the parameters field.
      return Arrays.asList("classifier","pack");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
  }
}
