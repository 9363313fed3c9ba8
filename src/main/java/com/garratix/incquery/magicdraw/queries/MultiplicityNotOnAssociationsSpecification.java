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
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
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

import com.garratix.incquery.magicdraw.queries2.CustomizationStereotypeOfNonAssociationsQuery;

/**
 * Pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
public final class MultiplicityNotOnAssociationsSpecification extends BaseGeneratedEMFQuerySpecification<MultiplicityNotOnAssociationsSpecification.Matcher> {
  /*
   * -------------- 
   * PATTERN SPECIFICATION
   * --------------
   */
  
  
  private static class MultiplicityNotOnAssociationsQuery extends BaseGeneratedEMFPQuery {
    /**
     * The specification constructor reads this shared instance, so every specification wraps the
     * same PQuery.
     */
    private static final MultiplicityNotOnAssociationsQuery INSTANCE = new MultiplicityNotOnAssociationsQuery();
    
    /**
     * Parameter c is INOUT: it may be bound on input or returned as output.
     */
    private final PParameter parameter_c = new PParameter("c", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    /**
     * This is a fixed-size list, and getParameters returns the same list on every call. Its order
     * defines POSITION_C.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_c);
    
    
    private MultiplicityNotOnAssociationsQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // This must stay equal to patternName() in Match, or matches will not line up with this
      // query.
      return "com.garratix.incquery.magicdraw.queries.multiplicityNotOnAssociations";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("c");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // Each block adds one body, and the bodies are alternatives. c matches when any one of the
        // four holds. PVariables belong to their body, so every block must create its own c, sInst
        // and _<0>. A LinkedHashSet keeps the bodies in the order they are declared.
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        // _<0> is never exported, so it is only required to exist. Its value is never reported,
        // and a c with several such values is still a single match.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // c is restricted to instances of Class (including subtypes) before the pattern calls that
        // bind sInst from it.
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Only c is exported. A c reached through several sInst values or several bodies still
        // yields one match for c.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameter_c)
        ));
        // 	CustomizationStereotypeOfNonAssociationsQuery(c, sInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_sInst), CustomizationStereotypeOfNonAssociationsQuery.getInstance().getInternalQueryRepresentation());
        // 	TargetLowerMultiplicityQuerySpecification(sInst, _<0>)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var__0_), TargetLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameter_c)
        ));
        // 	CustomizationStereotypeOfNonAssociationsQuery(c, sInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_sInst), CustomizationStereotypeOfNonAssociationsQuery.getInstance().getInternalQueryRepresentation());
        // 	TargetUpperMultiplicityQuerySpecification(sInst, _<0>)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var__0_), TargetUpperMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameter_c)
        ));
        // 	CustomizationStereotypeOfNonAssociationsQuery(c, sInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_sInst), CustomizationStereotypeOfNonAssociationsQuery.getInstance().getInternalQueryRepresentation());
        // 	OwnerLowerMultiplicityQuerySpecification(sInst, _<0>)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var__0_), OwnerLowerMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      {
        PBody body = new PBody(this);
        PVariable var_c = body.getOrCreateVariableByName("c");
        PVariable var_sInst = body.getOrCreateVariableByName("sInst");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        new TypeConstraint(body, Tuples.flatTupleOf(var_c), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_c, parameter_c)
        ));
        // 	CustomizationStereotypeOfNonAssociationsQuery(c, sInst)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_c, var_sInst), CustomizationStereotypeOfNonAssociationsQuery.getInstance().getInternalQueryRepresentation());
        // 	ClassifierAssociationQuery(sInst, _<0>)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_sInst, var__0_), ClassifierAssociationQuery.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
    
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static MultiplicityNotOnAssociationsSpecification getClassifier() {
    try {
    	// A failure while building the singleton arrives here as ExceptionInInitializerError. It
    	// is converted, not passed through raw, and later calls fail the same way.
    	return InstanceHolder.query;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  /**
   * This goes through getMatcher, so an engine reuses a matcher it already holds rather than
   * building a second one.
   */
  protected Matcher createMatcher(final ViatraQueryEngine engine) {
    return Matcher.getMatcher(engine);
  }
  
  /**
   * Initialize the query specification
   * 
   */
  private MultiplicityNotOnAssociationsSpecification() {
    // Private constructor: only InstanceHolder creates the singleton.
    super(MultiplicityNotOnAssociationsQuery.INSTANCE);
  }
  
  /**
   * Lazy holder: the singleton is built on first access to query, under the JVM's
   * class-initialization lock.
   */
  private static class InstanceHolder {
  	private static final MultiplicityNotOnAssociationsSpecification query = new MultiplicityNotOnAssociationsSpecification();
  	
  	public static final Object getClassifier() {
  		// Trigger initialization of the query specification
  		query.ensureInitializedInternal();
  		return null;
  	}
  	
  	/**
  	 * Initializing this holder class forces ensureInitializedInternal, so getClassifier never
  	 * hands out a half-built specification. The null return value only serves to trigger that
  	 * call.
  	 */
  	private static final Object initializer = getClassifier();
  }
  
  /**
   * This returns a new matcher that is not registered with any engine. instantiate() delegates
   * here.
   */
  public Matcher copy() {
    return Matcher.create();
  }
  
  /**
   * Only parameters[0] is read, and it must be a Class or null. An empty array throws
   * ArrayIndexOutOfBoundsException. The match returned is immutable.
   */
  public Match createMatch(Object... parameters) {
    return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0]);
  }
  
  /*
   * -------------------------------------
   * Convenience features
   * -------------------------------------
   */
  
  public Match getQuerySpecification() {
    // This returns a new mutable match with c unset. newEmptyMatch() delegates here.
    return Match.newEmptyMatch();
  }
  
  
  
  /*
   * -------------------------------------
   * Defaults
   * -------------------------------------
   */
  
  public Matcher instantiate() {
    return this.copy();
  };
  
  protected Matcher instantiate(final ViatraQueryEngine engine) {
    return this.createMatcher(engine);
  };
  
  public IPatternMatch newMatch(final Object[] parameters) {
    return this.createMatch(parameters);
  };
  
  public IPatternMatch newEmptyMatch() {
    return this.getQuerySpecification();
  };
  
  /**
    * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.multiplicityNotOnAssociations pattern,
    * providing pattern-specific query methods.
    * 
    * <p>Use the pattern matcher on a given model via {@link #getMatcher(ViatraQueryEngine)}.
    * 
    * <p>Matches of the pattern will be represented as {@link Match}.
    * 
    * @see Match
    * @see MultiplicityNotOnAssociationsSpecification
    * @see MultiplicityNotOnAssociationsSpecification#getClassifier()
    * 
    */
  public static class Matcher extends BaseMatcher<Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static Matcher getMatcher(final ViatraQueryEngine engine) {
      // An engine keeps one matcher per specification. The existing one is returned, and only on a
      // miss does the engine build and register one.
      Matcher matcher = engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
      	matcher = (Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
      
    }
    
    /**
     * Returns a new matcher.
     * The match set will be incrementally refreshed upon updates.
     * This matcher is not registered to any VIATRA Query engine.
     * Consider to use {@link #getMatcher(ViatraQueryEngine)} if you would like to take advantage of existing engines (listeners) and after-update incrementality.
     * @return the new, unregistered matcher.
     * 
     */
    public static Matcher create() {
      return new Matcher();
    }
    
    /**
     * This is the index of c in tuples and arrays, and it must match the order of the parameters
     * list.
     */
    private static final int POSITION_C = 0;
    
    private final static Logger logger = ViatraQueryLoggingUtil.getLogger(Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
    	 * Returns the set of all matches of the pattern that conform to the given fixed values of some parameters.
    	 * @param pC the fixed value of pattern parameter c, or null if not bound.
    	 * @return matches represented as a Match object.
    	 * 
    	 */
    public Collection<Match> getAllMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      // A null pC leaves c unbound, so every match is returned.
      return rawGetAllMatches(new Object[]{pC} );
    }
    
    /**
    	 * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
    	 * Neither determinism nor randomness of selection is guaranteed.
    	 * @param pC the fixed value of pattern parameter c, or null if not bound.
    	 * @return a match represented as a Match object, or null if no match is found.
    	 * 
    	 */
    public Match getOneMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      // This returns null when nothing matches.
      return rawGetOneArbitraryMatch(new Object[]{pC});
    }
    
    /**
    	 * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
    	 * under any possible substitution of the unspecified parameters (if any).
    	 * @param pC the fixed value of pattern parameter c, or null if not bound.
    	 * @return true if the input is a valid (partial) match of the pattern.
    	 * 
    	 */
    public boolean hasMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      return rawHasMatch(new Object[]{pC});
    }
    
    /**
    	 * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
    	 * @param pC the fixed value of pattern parameter c, or null if not bound.
    	 * @return the number of pattern matches found.
    	 * 
    	 */
    public int countMatches(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      return rawCountMatches(new Object[]{pC});
    }
    
    /**
    	 * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
    	 * Neither determinism nor randomness of selection is guaranteed.
    	 * @param pC the fixed value of pattern parameter c, or null if not bound.
    	 * @param processor the action that will process the selected match.
    	 * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
    	 * 
    	 */
    public boolean processOneMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC, final IMatchProcessor<? super Match> processor) {
      // The processor runs at most once. When there is no match, it is not called and the method
      // returns false.
      return rawForOneArbitraryMatch(new Object[]{pC}, processor);
    }
    
    /**
    	 * Returns a new (partial) match.
    	 * This can be used e.g. to call the matcher with a partial match.
    	 * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
    	 * @param pC the fixed value of pattern parameter c, or null if not bound.
    	 * @return the (partial) match object.
    	 * 
    	 */
    public Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      return Match.newMatch(pC);
    }
    
    /**
      * Accumulates the values that occur in matches for c, given the fixed parameter values.
      * 
      */
    protected Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> rawAccumulateAllValuesOfc(final Object[] parameters) {
      // A HashSet, so a value occurring in several matches is reported once.
      Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> results = new HashSet<>();
      rawAccumulateAllValues(POSITION_C, parameters, results);
      return results;
    }
    
    /**
      * Retrieve the set of values that occur in matches for c.
      * @return the Set of all com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class objects, or empty set if none
      * 
      */
    public Set<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> getAllValuesOfc() {
      // An empty binding array leaves c free, so this collects every matched c.
      return rawAccumulateAllValuesOfc(emptyArray());
    }
    
    @Override
    protected Match tupleToMatch(final Tuple t) {
      // A mistyped value is logged and mapped to null rather than thrown, so callers can receive
      // null matches.
      try {
          return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(POSITION_C));
      } catch(ClassCastException e) {
          logger.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatch(final Object[] match) {
      try {
          return Match.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C]);
      } catch(ClassCastException e) {
          logger.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected Match arrayToMatchMutable(final Object[] match) {
      try {
          // This is the same as arrayToMatch, except that the result can be changed with setC or
          // set.
          return Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[POSITION_C]);
      } catch(ClassCastException e) {
          logger.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
    	 * @return the singleton instance of the query specification of this pattern
    	 * 
    	 */
    public static IQuerySpecification<Matcher> querySpecification() {
      // Every matcher and match refers to this one singleton.
      return MultiplicityNotOnAssociationsSpecification.getClassifier();
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.multiplicityNotOnAssociations pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * @see MultiplicityNotOnAssociationsSpecification
   * 
   */
  public static abstract class Match extends BasePatternMatch {
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fC;
    
    /**
     * Order must match toArray(): "c" at index 0.
     */
    private static List<String> parameterNames = makeImmutableList("c");
    
    private Match(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      this.fC = pC;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name returns null, the same as an unset c.
      if ("c".equals(parameterName)) return this.fC;
      return null;
    }
    
    public com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class getC() {
      return this.fC;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check comes first, so an immutable match throws even for an unknown
      // parameter name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("c".equals(parameterName) ) {
          this.fC = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
          return true;
      }
      // Unknown names are ignored and reported with false. The field is left unchanged.
      return false;
    }
    
    public void setC(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fC = pC;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.multiplicityNotOnAssociations";
    }
    
    @Override
    public List<String> parameterNames() {
      return MultiplicityNotOnAssociationsSpecification.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fC};
    }
    
    @Override
    public MultiplicityNotOnAssociationsSpecification.Match toImmutable() {
      // Only a mutable match is copied. An immutable one is returned as is.
      return isMutable() ? newMatch(fC) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"c\"=" + prettyPrintValue(fC));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends only on c. A mutable match whose c changes while it sits in a hash-based
      // collection can no longer be found there.
      return Objects.hash(fC);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;}
      // Mutable and Immutable share this class, so two matches with the same c are equal whichever
      // kind they are.
      if ((obj instanceof MultiplicityNotOnAssociationsSpecification.Match)) {
          MultiplicityNotOnAssociationsSpecification.Match other = (MultiplicityNotOnAssociationsSpecification.Match) obj;
          return Objects.equals(fC, other.fC);
      } else {
          // For other match types, equality requires the same specification and element-wise equal
          // values.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public MultiplicityNotOnAssociationsSpecification specification() {
      return MultiplicityNotOnAssociationsSpecification.getClassifier();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable e.g. for matcher invocation.
     * 
     * @return the empty match.
     * 
     */
    public static MultiplicityNotOnAssociationsSpecification.Match newEmptyMatch() {
      // All parameters start as null, that is, unbound.
      return new Mutable(null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable e.g. for matcher invocation.
     * 
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static MultiplicityNotOnAssociationsSpecification.Match newMutableMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      return new Mutable(pC);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * 
     * @param pC the fixed value of pattern parameter c, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static MultiplicityNotOnAssociationsSpecification.Match newMatch(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
      return new Immutable(pC);
    }
    
    /**
     * The two subclasses differ only in isMutable(), which set and setC check before writing.
     */
    private static final class Mutable extends MultiplicityNotOnAssociationsSpecification.Match {
      Mutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
        super(pC);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends MultiplicityNotOnAssociationsSpecification.Match {
      Immutable(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pC) {
        super(pC);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
}
