package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;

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
 * A pattern-specific query specification that can instantiate HasVisibility.Matcher in a type-safe way.
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class HasVisibility extends BaseGeneratedEMFQuerySpecification<HasVisibility.Matcher> {
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.hasVisibility pattern,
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
  public abstract static class Match extends BasePatternMatch {
    private Property fProperty;
    
    private VisibilityKind fVisibility;
    
    private static List<String> parameterNames = makeImmutableList("property", "visibility");
    
    private Match(final Property pProperty, final VisibilityKind pVisibility) {
      this.fProperty = pProperty;
      this.fVisibility = pVisibility;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("property".equals(parameterName)) return this.fProperty;
      if ("visibility".equals(parameterName)) return this.fVisibility;
      // An unknown name gives null, the same value as an unbound parameter.
      return null;
    }
    
    public Property getProperty() {
      return this.fProperty;
    }
    
    public VisibilityKind getVisibility() {
      return this.fVisibility;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change. Only matches from newEmptyMatch() or
      // newMutableMatch() can be filled in.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("property".equals(parameterName) ) {
          this.fProperty = (Property) newValue;
          return true;
      }
      if ("visibility".equals(parameterName) ) {
          this.fVisibility = (VisibilityKind) newValue;
          return true;
      }
      // An unknown parameter name leaves the match unchanged and reports false.
      return false;
    }
    
    public void setProperty(final Property pProperty) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fProperty = pProperty;
    }
    
    public void setVisibility(final VisibilityKind pVisibility) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fVisibility = pVisibility;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.hasVisibility";
    }
    
    @Override
    public List<String> parameterNames() {
      return HasVisibility.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fProperty, fVisibility};
    }
    
    @Override
    public Match toImmutable() {
      // An already immutable match is returned as is. A mutable one is copied, so later changes to
      // the original do not affect the copy.
      return isMutable() ? newMatch(fProperty, fVisibility) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"property\"=" + prettyPrintValue(fProperty) + ", ");
      
      result.append("\"visibility\"=" + prettyPrintValue(fVisibility)
      );
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Objects.hash accepts null fields, so partial matches can be hashed. Equal matches of this
      // class hash the same because both methods use the same two fields.
      return Objects.hash(fProperty, fVisibility);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;}
      // Two Match instances compare by field values alone, so a Mutable and an Immutable match
      // with the same values are equal. Any other IPatternMatch is equal only when it has the same
      // specification and element-wise equal values.
      if ((obj instanceof HasVisibility.Match)) {
          HasVisibility.Match other = (HasVisibility.Match) obj;
          return Objects.equals(fProperty, other.fProperty) && Objects.equals(fVisibility, other.fVisibility);
      } else {
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public HasVisibility specification() {
      return HasVisibility.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static HasVisibility.Match newEmptyMatch() {
      // Both parameters null means both are unbound, so used as a filter this matches every
      // result.
      return new Mutable(null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static HasVisibility.Match newMutableMatch(final Property pProperty, final VisibilityKind pVisibility) {
      return new Mutable(pProperty, pVisibility);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static HasVisibility.Match newMatch(final Property pProperty, final VisibilityKind pVisibility) {
      return new Immutable(pProperty, pVisibility);
    }
    
    private static final class Mutable extends HasVisibility.Match {
      Mutable(final Property pProperty, final VisibilityKind pVisibility) {
        super(pProperty, pVisibility);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends HasVisibility.Match {
      Immutable(final Property pProperty, final VisibilityKind pVisibility) {
        super(pProperty, pVisibility);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Generated pattern matcher API of the com.garratix.incquery.magicdraw.queries.hasVisibility pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)},
   * e.g. in conjunction with {@link ViatraQueryEngine#on(Notifier)}.
   * 
   * <p>Matches of the pattern will be represented as {@link Match}.
   * 
   * @see Match
   * @see HasVisibility
   * 
   */
  public static class Matcher extends BaseMatcher<HasVisibility.Match> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * The match set will be incrementally refreshed upon updates from this engine.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static HasVisibility.Matcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      HasVisibility.Matcher matcher = engine.getExistingMatcher(querySpecification());
      // An engine holds at most one matcher per specification, so an existing one is reused.
      // Otherwise getMatcher builds and registers one.
      if (matcher == null) {
          matcher = (HasVisibility.Matcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * @noreference This method is for internal matcher initialization by the framework, do not call it manually.
     * 
     */
    public static HasVisibility.Matcher create() {
      // The matcher returned here is not attached to any engine; on(engine) is the path that ties
      // a matcher to a model.
      return new HasVisibility.Matcher();
    }
    
    /**
     * These positions must agree with parameterNames, toArray(), getParameterNames() and the order
     * of the exported parameters. A mismatch would cast property values as VisibilityKind and the
     * reverse.
     */
    private static final int POSITION_PROPERTY = 0;
    
    private static final int POSITION_VISIBILITY = 1;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(HasVisibility.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return matches represented as a Match object.
     * 
     */
    public Collection<HasVisibility.Match> getAllMatches(final Property pProperty, final VisibilityKind pVisibility) {
      return rawGetAllMatches(new Object[]{pProperty, pVisibility});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return a match represented as a Match object, or null if no match is found.
     * 
     */
    public HasVisibility.Match getOneArbitraryMatch(final Property pProperty, final VisibilityKind pVisibility) {
      return rawGetOneArbitraryMatch(new Object[]{pProperty, pVisibility});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Property pProperty, final VisibilityKind pVisibility) {
      return rawHasMatch(new Object[]{pProperty, pVisibility});
    }
    
    /**
     * Returns the number of all matches of the pattern that conform to the given fixed values of some parameters.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Property pProperty, final VisibilityKind pVisibility) {
      return rawCountMatches(new Object[]{pProperty, pVisibility});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern that conforms to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Property pProperty, final VisibilityKind pVisibility, final IMatchProcessor<? super HasVisibility.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pProperty, pVisibility}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public HasVisibility.Match newMatch(final Property pProperty, final VisibilityKind pVisibility) {
      return HasVisibility.Match.newMatch(pProperty, pVisibility);
    }
    
    /**
     * Retrieve the set of values that occur in matches for property.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<Property> rawAccumulatePropertyValues(final Object[] parameters) {
      // Each call fills a new set, so repeated values across matches collapse to one entry. The
      // caller may modify the result without affecting the matcher.
      Set<Property> results = new HashSet<Property>();
      rawAccumulateAllValues(POSITION_PROPERTY, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for property.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Property> getAllProperties() {
      return rawAccumulatePropertyValues(emptyArray());
    }
    
    /**
     * Retrieve all distinct Property values that occur in the selected role in a match of the pattern
     * that conforms to the given fixed values of some parameters.
     * @param pVisibility the fixed value of pattern parameter visibility, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<Property> getAllProperties(final VisibilityKind pVisibility) {
      // A null slot leaves that parameter unbound. Here property is free, and a null pVisibility
      // collects properties for all visibility values.
      return rawAccumulatePropertyValues(new Object[]{null, pVisibility});
    }
    
    /**
     * Retrieve the set of values that occur in matches for property.
     * @param partialMatch a partial match of the pattern for the values of the remaining parameters
     * @return the Set of all values if partialMatch contained a match, empty set if there was no match, 
     * or null if the partial match does not match with the remaining parameters 
     * 
     */
    public Set<Property> getAllProperties(final HasVisibility.Match partialMatch) {
      // A null partialMatch throws NullPointerException at toArray().
      return rawAccumulatePropertyValues(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for visibility.
     * @param parameters the fixed values of the pattern parameters, null where not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    protected Set<VisibilityKind> rawAccumulateVisibilities(final Object[] parameters) {
      Set<VisibilityKind> results = new HashSet<VisibilityKind>();
      rawAccumulateAllValues(POSITION_VISIBILITY, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for visibility.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<VisibilityKind> getAllVisibilities() {
      return rawAccumulateVisibilities(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for visibility.
     * @param partialMatch a partial match of the pattern for the values of the remaining parameters
     * @return the Set of all values if partialMatch contained a match, empty set if there was no match, 
     * or null if the partial match does not match with the remaining parameters 
     * 
     */
    public Set<VisibilityKind> getAllVisibilities(final HasVisibility.Match partialMatch) {
      return rawAccumulateVisibilities(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for visibility.
     * @param pProperty the fixed value of pattern parameter property, or null if not bound.
     * @return the Set of all values or empty set if there are no matches
     * 
     */
    public Set<VisibilityKind> getAllVisibilities(final Property pProperty) {
      // Property is fixed and visibility left free. A null pProperty collects every visibility
      // that occurs in any match.
      return rawAccumulateVisibilities(new Object[]{pProperty, null});
    }
    
    @Override
    protected HasVisibility.Match tupleToMatch(final Tuple t) {
      // A tuple element of the wrong type is logged, and null is returned in place of a match
      // instead of throwing.
      try {
          return HasVisibility.Match.newMatch((Property) t.get(POSITION_PROPERTY), (VisibilityKind) t.get(POSITION_VISIBILITY));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected HasVisibility.Match arrayToMatch(final Object[] match) {
      try {
          // Same type check as tupleToMatch, for array input. The result is immutable;
          // arrayToMatchMutable gives a fillable one.
          return HasVisibility.Match.newMatch((Property) match[POSITION_PROPERTY], (VisibilityKind) match[POSITION_VISIBILITY]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected HasVisibility.Match arrayToMatchMutable(final Object[] match) {
      try {
          return HasVisibility.Match.newMutableMatch((Property) match[POSITION_PROPERTY], (VisibilityKind) match[POSITION_VISIBILITY]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<HasVisibility.Matcher> querySpecification() {
      return HasVisibility.instance();
    }
  }
  
  /**
   * Every specification instance shares the single HasVisibilityPQuery.INSTANCE.
   */
  private HasVisibility() {
    super(HasVisibility.HasVisibilityPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static HasVisibility instance() {
    // The first read of Holder.INSTANCE runs the holder's static initialization. A failure there
    // arrives as ExceptionInInitializerError and is converted by processInitializerError() before
    // being thrown. Later calls then see the holder class as failed rather than retrying.
    try{
        return HasVisibility.Holder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  public static HasVisibility getInstance() { return instance(); }
  
  @Override
  protected HasVisibility.Matcher instantiate(final ViatraQueryEngine engine) {
    return HasVisibility.Matcher.on(engine);
  }
  
  @Override
  public HasVisibility.Matcher instantiate() {
    return HasVisibility.Matcher.create();
  }
  
  @Override
  public HasVisibility.Match newEmptyMatch() {
    return HasVisibility.Match.newEmptyMatch();
  }
  
  @Override
  public HasVisibility.Match newMatch(final Object... parameters) {
    // Expects at least two elements, in parameter order. Fewer elements throw
    // ArrayIndexOutOfBoundsException. Wrong types throw ClassCastException, which is not caught
    // here, unlike in the matcher's conversions.
    return HasVisibility.Match.newMatch((Property) parameters[0], (VisibilityKind) parameters[1]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link HasVisibility} to be created
   * <b>not</b> at the class load time of the outer class,
   * but rather at the first call to {@link HasVisibility#instance()}.
   * 
   */
  private static class Holder {
    /**
     * The holder defers building the specification until the first call to instance(). INSTANCE
     * must stay declared before STATIC_INITIALIZER: static fields initialize in textual order, so
     * swapping them would make ensureInitialized() see a null INSTANCE and fail during class
     * initialization.
     */
    private static final HasVisibility INSTANCE = new HasVisibility();
    
    /**
     * Statically initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private static final Object STATIC_INITIALIZER = ensureInitialized();
    
    public static Object ensureInitialized() {
      // Runs while Holder initializes, after INSTANCE is set. The returned null only serves to
      // give STATIC_INITIALIZER a value.
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class HasVisibilityPQuery extends BaseGeneratedEMFPQuery {
    private static final HasVisibility.HasVisibilityPQuery INSTANCE = new HasVisibilityPQuery();
    
    /**
     * Parameter types are resolved when this query object is constructed, so the metamodel with
     * the given namespace URI must already be registered by then.
     */
    private final PParameter parameter_property = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_visibility = new PParameter("visibility", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind", new EDataTypeInSlotsKey((EDataType)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "VisibilityKind")), PParameterDirection.INOUT);
    
    /**
     * This order defines parameter positions: property is 0 and visibility is 1. The two
     * PParameter fields must stay declared above this line, or the list would capture nulls.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_property, parameter_visibility);
    
    private HasVisibilityPQuery() {
      // PUBLIC lets other patterns and clients refer to this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.hasVisibility";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("property","visibility");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Matches are the union of all bodies. A LinkedHashSet keeps them in creation order; there
      // is one body here.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
          PBody body = new PBody(this);
          PVariable var_property = body.getOrCreateVariableByName("property");
          PVariable var_visibility = body.getOrCreateVariableByName("visibility");
          new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_visibility), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "VisibilityKind")));
          // Exported parameters must follow the same order as the parameters list, since matches
          // are read back by position through POSITION_PROPERTY and POSITION_VISIBILITY.
          body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
             new ExportedParameter(body, var_property, parameter_property),
             new ExportedParameter(body, var_visibility, parameter_visibility)
          ));
          new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
          // getOrCreateVariableByName returns the existing variable when a name repeats. This
          // helper name must therefore differ from "property" and "visibility", or the feature
          // value would be merged into a parameter variable instead of being linked through the
          // Equality below.
          PVariable var_virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
          // This pairs each property with the value of its NamedElement "visibility" feature, held
          // in the helper variable.
          new TypeConstraint(body, Tuples.flatTupleOf(var_property, var_virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "visibility")));
          new TypeConstraint(body, Tuples.flatTupleOf(var_virtual_0_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElementVisibilityKind")));
          // Binding the helper variable to the visibility parameter makes each match a property
          // together with its own visibility value. Fixing either side in a query filters on that
          // pair.
          new Equality(body, var_virtual_0_, var_visibility);
          bodies.add(body);
      }
      return bodies;
    }
  }
}
