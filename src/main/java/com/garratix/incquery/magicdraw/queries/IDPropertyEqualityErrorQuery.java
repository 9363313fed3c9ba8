/*
 * Defines a query that finds each NamedElement together with a Property for which
 * PropertyValueEquals pairs it with some different element. Its only body calls the
 * PropertyValueEqualsQuerySpecification query with (element, other, idProperty) and then requires
 * element and other to differ. Because other is not exported, several such others for the same
 * element and property still give one match. A lazily built single specification gives matchers
 * per engine, and these wrap each result in an immutable Match with typed getters.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification of the IDPropertyEqualityError pattern: an element that holds the same value
 * for an ID property (isID) as another element (INSTA_Duplicate_ID_Error).
 * 
 * <p>Original source:
 * <code><pre>
 * pattern IDPropertyEqualityError(element : NamedElement, idProperty : Property) {
 *   find PropertyValueEquals(element, other, idProperty);
 *   element != other;
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class IDPropertyEqualityErrorQuery extends BaseGeneratedEMFQuerySpecification<IDPropertyEqualityErrorQuery.Matcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class Match extends BasePatternMatch {
    /**
     * Parameter names in tuple order: element at index 0 and idProperty at index 1, matching
     * toArray and every cast in Matcher.
     */
    private static final List<String> parameterNames = makeImmutableList("element", "idProperty");
    
    /**
     * Fixed at construction. It decides whether set is allowed and whether toImmutable must copy.
     */
    private final boolean mutable;
    
    private NamedElement fElement;
    
    private Property fIdProperty;
    
    private Match(final boolean mutable, final NamedElement pElement, final Property pIdProperty) {
      this.mutable = mutable;
      this.fElement = pElement;
      this.fIdProperty = pIdProperty;
    }
    
    /**
     * Returns the bound element, which is null only in an empty or partly filled mutable match.
     */
    public NamedElement getElement() {
      return this.fElement;
    }
    
    public Property getIdProperty() {
      return this.fIdProperty;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name gives position -1 and so null. "idProperty" gives 1, the second entry of a
      // freshly built array.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Matches produced by the matcher are immutable, so set on them throws. A value of the wrong
      // type fails the cast with ClassCastException.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("element".equals(parameterName)) {
        this.fElement = (NamedElement) newValue;
        return true;
      }
      if ("idProperty".equals(parameterName)) {
        this.fIdProperty = (Property) newValue;
        return true;
      }
      // An unrecognised name changes nothing and returns false.
      return false;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.IDPropertyEqualityError";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A new array on each call, in parameter order.
      return new Object[]{fElement, fIdProperty};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public IDPropertyEqualityErrorQuery.Match toImmutable() {
      // A mutable match is copied into an immutable one with the same two values. An immutable
      // match is returned itself.
      return isMutable() ? new Match(false, fElement, fIdProperty) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"element\"=" + prettyPrintValue(fElement) + ", " + "\"idProperty\"=" + prettyPrintValue(fIdProperty);
    }
    
    @Override
    public IDPropertyEqualityErrorQuery specification() {
      // Both Match and Matcher reach the specification through the single instance.
      return IDPropertyEqualityErrorQuery.instance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #on(ViatraQueryEngine)}.
   */
  public static class Matcher extends BaseMatcher<IDPropertyEqualityErrorQuery.Match> {
    /**
     * Returns the matcher the engine holds for this specification.
     */
    public static IDPropertyEqualityErrorQuery.Matcher on(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(IDPropertyEqualityErrorQuery.instance());
    }
    
    /**
     * Private, so matchers come only from instantiate, bound to the single instance.
     */
    private Matcher() {
      super(IDPropertyEqualityErrorQuery.instance());
    }
    
    @Override
    protected IDPropertyEqualityErrorQuery.Match tupleToMatch(final Tuple t) {
      // Tuple position 0 is the element and position 1 the ID property, as in the parameter list.
      return new Match(false, (NamedElement) t.get(0), (Property) t.get(1));
    }
    
    @Override
    protected IDPropertyEqualityErrorQuery.Match arrayToMatch(final Object[] match) {
      return new Match(false, (NamedElement) match[0], (Property) match[1]);
    }
    
    @Override
    protected IDPropertyEqualityErrorQuery.Match arrayToMatchMutable(final Object[] match) {
      // Mutable counterpart of arrayToMatch, so set can later change the values.
      return new Match(true, (NamedElement) match[0], (Property) match[1]);
    }
  }
  
  private IDPropertyEqualityErrorQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * Loading LazyHolder creates the instance once, on first call. An ExceptionInInitializerError
   * from that construction is converted by processInitializerError, and the result is thrown.
   */
  public static IDPropertyEqualityErrorQuery instance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  @Override
  public IDPropertyEqualityErrorQuery.Matcher instantiate() {
    return new Matcher();
  }
  
  @Override
  public IDPropertyEqualityErrorQuery.Match newEmptyMatch() {
    // Starts with both values null and mutable, so set can fill them.
    return new Match(true, null, null);
  }
  
  @Override
  public IDPropertyEqualityErrorQuery.Match newMatch(final Object... parameters) {
    // Needs at least two values, element first and then the property. Missing or mistyped values
    // throw.
    return new Match(false, (NamedElement) parameters[0], (Property) parameters[1]);
  }
  
  private static class LazyHolder {
    private static final IDPropertyEqualityErrorQuery INSTANCE = new IDPropertyEqualityErrorQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this class loads, that is, on the first use of the outer specification.
     */
    private static final IDPropertyEqualityErrorQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT: element may be given by the caller or left for the engine to enumerate. Any subtype
     * of NamedElement qualifies.
     */
    private final PParameter parameter_element = new PParameter("element", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    private final PParameter parameter_idProperty = new PParameter("idProperty", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    /**
     * Order that fixes tuple positions for Match and Matcher.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_element, parameter_idProperty);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.IDPropertyEqualityError";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_element = body.getOrCreateVariableByName("element");
        PVariable var_idProperty = body.getOrCreateVariableByName("idProperty");
        // Internal variable. It is not exported, so it only links the pattern call to the
        // inequality below.
        PVariable var_other = body.getOrCreateVariableByName("other");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element),
           new ExportedParameter(body, var_idProperty, parameter_idProperty)
        ));
        // Binds element, other and idProperty positionally to the parameters of
        // PropertyValueEquals, so changing that query's parameter order changes what this one
        // matches. The called query is reached through its single instance when the bodies are
        // built.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_element, var_other, var_idProperty), PropertyValueEqualsQuerySpecification.instance().getInternalQueryRepresentation());
        // PropertyValueEquals also pairs an element with itself.
        new Inequality(body, var_element, var_other);
        // Only one body, so a match needs both the call and the inequality to hold.
        bodies.add(body);
      }
      return bodies;
    }
  }
}
