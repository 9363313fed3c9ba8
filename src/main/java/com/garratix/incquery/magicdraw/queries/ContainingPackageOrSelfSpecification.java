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
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate ContainingPackageOrSelfMatcher in a type-safe way.
 * 
 * @see ContainingPackageOrSelfMatcher
 * @see ContainingPackageOrSelfMatch
 * 
 */
@SuppressWarnings("all")
public final class ContainingPackageOrSelfSpecification extends BaseGeneratedEMFQuerySpecification<ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher> {
  private ContainingPackageOrSelfSpecification() {
    super(ContainingPackageOrSelfSpecification.ContainingPackageOrSelfQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of type {@link ContainingPackageOrSelfMatcher}
   * 
   */
  public static ContainingPackageOrSelfSpecification getInstance() {
    try{
    	// The holder is loaded on first call, so the specification and its query are built lazily.
    	// They are built once per class loader.
    	return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfSpecificationHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	// This catch only covers the first failed access. After a failed class initialization, the
    	// JVM reports any later access to the holder as NoClassDefFoundError, which is not caught
    	// here.
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher instantiate(final ViatraQueryEngine engine) {
    return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher.on(engine);
  }
  
  @Override
  public ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher instantiate() {
    return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher.create();
  }
  
  @Override
  public ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch newEmptyMatch() {
    return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch.newEmptyMatch();
  }
  
  @Override
  public ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch newMatch(final Object... parameters) {
    // This expects at least two elements in pattern parameter order (pack, container). A shorter
    // array throws ArrayIndexOutOfBoundsException, and a non-Package value throws
    // ClassCastException. Null elements are accepted and mean unbound.
    return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link ContainingPackageOrSelfSpecification} to be created
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to  {@link ContainingPackageOrSelfSpecification#getInstance()}.
   * 
   */
  private static class ContainingPackageOrSelfSpecificationHolder {
    private final static ContainingPackageOrSelfSpecification INSTANCE = new ContainingPackageOrSelfSpecification();
    
    /**
     * Static initializers run in textual order. INSTANCE must be assigned before this line calls
     * ensureInitialized, or INSTANCE.ensureInitializedInternal() would throw a
     * NullPointerException. Any failure here surfaces as an ExceptionInInitializerError on first
     * access to the holder.
     */
    private static final Object initResult = ensureInitialized();
    
    public static Object ensureInitialized(){
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * A match of the pattern <code>getContainingPackageOrSelf</code> in a specific input model.
   * 
   * @see ContainingPackageOrSelfMatcher
   * 
   */
  @SuppressWarnings("all")
  public abstract static class ContainingPackageOrSelfMatch extends BasePatternMatch {
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pack;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package container;
    
    /**
     * This order must stay aligned with toArray, POSITION_PACK and POSITION_CONTAINER, the query's
     * parameter list and getParameterNames. Tuples and arrays are read purely by position.
     */
    private static List<String> parameterNames = makeImmutableList(new String[]{"pack", "container"});
    
    /**
     * Both fields may be null when the match is partial.
     */
    private ContainingPackageOrSelfMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      this.pack = pPack;
      this.container = pContainer;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("pack".equals(parameterName)) return this.pack;
      if ("container".equals(parameterName)) return this.container;
      // Unknown names give null, which cannot be told apart from an unbound parameter.
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package getPack() {
      return this.pack;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package getContainer() {
      return this.container;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Only Mutable instances accept changes. For an unknown parameter name this returns false
      // and leaves the match unchanged.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("pack".equals(parameterName)) {
        this.pack = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) newValue;
        return true;
      }
      if ("container".equals(parameterName)) {
        this.container = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) newValue;
        return true;
      }
      return false;
    }
    
    public void setPack(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.pack = pPack;
    }
    
    public void setContainer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.container = pContainer;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getContainingPackageOrSelf";
    }
    
    @Override
    public List<String> parameterNames() {
      return ContainingPackageOrSelfMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // This array follows the parameter order and is what the matcher uses as its binding for a
      // partial match.
      return new Object[]{pack, container};
    }
    
    @Override
    public ContainingPackageOrSelfMatch toImmutable() {
      // A mutable match is copied into a new immutable one, so later setter calls cannot alter the
      // returned match. An immutable match is returned as is.
      return isMutable() ? newMatch(pack, container) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"pack\"=" + prettyPrintValue(pack) + ", ");
      result.append("\"container\"=" + prettyPrintValue(container));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash covers the current field values. A mutable match that is changed while it is
      // stored in a hash-based collection can no longer be found there.
      return Objects.hash(pack, container);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;}
      if ((obj instanceof ContainingPackageOrSelfMatch)) {
        ContainingPackageOrSelfMatch other = (ContainingPackageOrSelfMatch) obj;
        return Objects.equals(pack, other.pack) && Objects.equals(container, other.container);
      } else {
        // Matches of other classes are equal only when they share this specification and their
        // value arrays are deeply equal.
        if (!(obj instanceof IPatternMatch)) { return false; }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public ContainingPackageOrSelfSpecification specification() {
      return ContainingPackageOrSelfSpecification.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new partial match.
     * 
     * @return the empty match.
     * 
     */
    public static ContainingPackageOrSelfMatch newEmptyMatch() {
      // Null in a field means the parameter is unbound, so this match constrains nothing until it
      // is filled.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new partial match, or match element containing the partial match.
     * 
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static ContainingPackageOrSelfMatch newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return new Mutable(pPack, pContainer);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static ContainingPackageOrSelfMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return new Immutable(pPack, pContainer);
    }
    
    private static final class Mutable extends ContainingPackageOrSelfMatch {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
        super(pPack, pContainer);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends ContainingPackageOrSelfMatch {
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
   * Pattern matcher API of the getContainingPackageOrSelf pattern.
   * 
   * <p> Matches of the pattern will be represented as {@link ContainingPackageOrSelfMatch}.
   * 
   * @see ContainingPackageOrSelfMatch
   * 
   */
  @SuppressWarnings("all")
  public static class ContainingPackageOrSelfMatcher extends BaseMatcher<ContainingPackageOrSelfMatch> {
    private static final int POSITION_PACK = 0;
    
    private static final int POSITION_CONTAINER = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(ContainingPackageOrSelfMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * 
     * @param engine
     * 			the existing VIATRA engine in which this matcher will live.
     * @return the (cached) matcher instance.
     * 
     */
    public static ContainingPackageOrSelfMatcher on(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification. Repeated calls return the same instance
      // instead of building new indexes.
      ContainingPackageOrSelfMatcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
        matcher = engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return a new matcher instance that is not attached to any engine.
     * 
     */
    public static ContainingPackageOrSelfMatcher create() {
      // A matcher made here is not attached to any engine.
      return new ContainingPackageOrSelfMatcher();
    }
    
    private ContainingPackageOrSelfMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return matches represented as a ContainingPackageOrSelfMatch object.
     * 
     */
    public Collection<ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      // Null for either argument leaves that parameter free. Passing null for both returns every
      // match in the model.
      return rawGetAllMatches(new Object[]{pPack, pContainer});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return a match represented as a ContainingPackageOrSelfMatch object, or null if no match is found.
     * 
     */
    public ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch getOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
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
      return rawHasMatch(new Object[]{pPack, pContainer});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return rawCountMatches(new Object[]{pPack, pContainer});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer, final IMatchProcessor<? super ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pPack, pContainer}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pPack the fixed value of pattern parameter pack, or null if not bound.
     * @param pContainer the fixed value of pattern parameter container, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch.newMatch(pPack, pContainer);
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> rawAccumulatePackValues(final Object[] parameters) {
      // The set removes duplicates. A container that appears in several matches is reported once.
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
      // Passing an empty array leaves both parameters unbound.
      return rawAccumulatePackValues(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfpack(final ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch partialMatch) {
      return rawAccumulatePackValues(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for pack.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfpack(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pContainer) {
      // Null in position 0 leaves pack unbound, so the result is every pack that has pContainer
      // among its containers or is pContainer itself.
      return rawAccumulatePackValues(new Object[]{ 
      		null, 
      		pContainer
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for container.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> rawAccumulateContainerValues(final Object[] parameters) {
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
      return rawAccumulateContainerValues(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for container.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfcontainer(final ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch partialMatch) {
      return rawAccumulateContainerValues(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for container.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package> getAllValuesOfcontainer(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package pPack) {
      // Null in position 1 leaves container unbound. The result is pPack itself plus every package
      // reachable from it through the closure.
      return rawAccumulateContainerValues(new Object[]{ 
      		pPack, 
      		null
      });
    }
    
    @Override
    protected ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch tupleToMatch(final Tuple t) {
      try {
          // A tuple whose elements are not Packages is logged and turned into null instead of
          // throwing. Callers must therefore handle a null match.
          return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) t.get(POSITION_PACK), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) t.get(POSITION_CONTAINER));
      } catch(ClassCastException e) {
          ContainingPackageOrSelfMatcher.LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch arrayToMatch(final Object[] match) {
      try {
          // Same rule as tupleToMatch: a wrongly typed array is logged and the result is null.
          return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_PACK], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_CONTAINER]);
      } catch(ClassCastException e) {
          ContainingPackageOrSelfMatcher.LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch arrayToMatchMutable(final Object[] match) {
      try {
          // This is the mutable variant, so the caller may fill in unbound positions later.
          return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_PACK], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package) match[POSITION_CONTAINER]);
      } catch(ClassCastException e) {
          ContainingPackageOrSelfMatcher.LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification
     * 
     */
    public static IQuerySpecification<ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher> querySpecification() {
      // Every match and matcher of this pattern resolves to this single specification instance.
      // Equality between matches relies on that.
      return ContainingPackageOrSelfSpecification.getInstance();
    }
  }
  
  @SuppressWarnings("all")
  private static class ContainingPackageOrSelfQuery extends BaseGeneratedEMFPQuery {
    private static final ContainingPackageOrSelfQuery INSTANCE = new ContainingPackageOrSelfQuery();
    
    /**
     * Both parameters are INOUT, so either may be bound or left free when the query is called.
     * Each accepts any instance of the UML Package class, including instances of its subclasses.
     */
    private final PParameter parameter_pack = new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
    
    private final PParameter parameter_container = new PParameter("container", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
    
    /**
     * The list order fixes each parameter's tuple position: pack is 0 and container is 1.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_pack, parameter_container);
    
    private ContainingPackageOrSelfQuery() {
      // Public visibility lets other patterns and API callers use this query directly.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This must equal the name returned by the match's patternName.
      return "com.garratix.incquery.magicdraw.queries.getContainingPackageOrSelf";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("pack","container");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The result is the union of both bodies. A linked set keeps the bodies in insertion order,
      // so the query plan is built in the same order on every run.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      // the package itself
      {
        PBody body = new PBody(this);
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        PVariable var_container = body.getOrCreateVariableByName("container");
        // Each body repeats the parameter types itself, because the type constraints are part of
        // that body's plan.
        new TypeConstraint(body, Tuples.flatTupleOf(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        // This export order must follow the parameter list, or tuples would put pack and container
        // in swapped positions.
        body.setSymbolicParameters(Arrays.asList(
           new ExportedParameter(body, var_pack, parameter_pack),
           new ExportedParameter(body, var_container, parameter_container)
        ));
        // The Equality constraint is what limits this body to the package itself. Without it, both
        // variables are only typed as Package, and every pair of packages in the model would
        // match.
        new Equality(body, var_pack, var_container);
        bodies.add(body);
      }
      // any package reachable through the transitive closure of the containing package pattern
      {
        PBody body = new PBody(this);
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        PVariable var_container = body.getOrCreateVariableByName("container");
        new TypeConstraint(body, Tuples.flatTupleOf(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        // Types are constrained here as well as inside the called pattern, so that this body's
        // variables are typed independently of that pattern.
        new TypeConstraint(body, Tuples.flatTupleOf(var_container), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        body.setSymbolicParameters(Arrays.asList(
           new ExportedParameter(body, var_pack, parameter_pack),
           new ExportedParameter(body, var_container, parameter_container)
        ));
        // Transitive closure here means one or more steps of the binary relation from
        // ContainingPackageSpecification's query, with pack as its first column and container as
        // its second. Zero steps are not included, so the reflexive pair has to come from the
        // first body. For example, if that relation holds (C, B) and (B, A), then pack = C matches
        // (C, B) and (C, A) here and (C, C) from the first body, so countMatches(C, null) returns
        // 3.
        new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_pack, var_container), ContainingPackageSpecification.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
