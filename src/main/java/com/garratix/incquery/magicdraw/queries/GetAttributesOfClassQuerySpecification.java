/*
 * Defines a query over a UML model that pairs each Class with every Property in its ownedAttribute
 * list. The nested GeneratedPQuery builds the constraint body that the engine evaluates. The outer
 * specification is a single lazily created instance that hands that query to the engine and
 * creates matchers and match objects. A Matcher, taken per engine, turns each result tuple into an
 * immutable Match. newEmptyMatch instead gives a mutable Match with both values null, to be filled
 * through set.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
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
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification of the getAttributesOfClass pattern: a class and each of its own attributes.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern getAttributesOfClass(owner : Class, attribute : Property) {
 *   Class.ownedAttribute(owner, attribute);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class GetAttributesOfClassQuerySpecification extends BaseGeneratedEMFQuerySpecification<GetAttributesOfClassQuerySpecification.Matcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class Match extends BasePatternMatch {
    /**
     * Parameter names in tuple order. get and toArray rely on index 0 being owner and index 1
     * being attribute, so this list, toArray and the constructor must change together.
     */
    private static final List<String> parameterNames = makeImmutableList("owner", "attribute");
    
    /**
     * Fixed at construction. set works only when this is true, and toImmutable copies only when it
     * is true.
     */
    private final boolean mutable;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fOwner;
    
    private Property fAttribute;
    
    private Match(final boolean mutable, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pOwner, final Property pAttribute) {
      this.mutable = mutable;
      this.fOwner = pOwner;
      this.fAttribute = pAttribute;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name gives -1 and so null, the same result as a known parameter that is
      // unbound. For "attribute" the index is 1, so the second element of a fresh toArray is
      // returned.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Matches from the matcher and from newMatch are immutable, so calling set on them throws.
      // The casts below throw ClassCastException when the value has the wrong type.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("owner".equals(parameterName)) {
        this.fOwner = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
        return true;
      }
      if ("attribute".equals(parameterName)) {
        this.fAttribute = (Property) newValue;
        return true;
      }
      // An unknown name leaves the match unchanged and reports false instead of throwing.
      return false;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.getAttributesOfClass";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Builds a new array on each call, so callers can change it without affecting the match.
      // Null fields give null entries.
      return new Object[]{fOwner, fAttribute};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public GetAttributesOfClassQuerySpecification.Match toImmutable() {
      // An immutable match is already fixed and is returned as is. A mutable one is copied, so
      // later set calls on it do not alter the copy.
      return isMutable() ? new Match(false, fOwner, fAttribute) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"owner\"=" + prettyPrintValue(fOwner) + ", " + "\"attribute\"=" + prettyPrintValue(fAttribute);
    }
    
    @Override
    public GetAttributesOfClassQuerySpecification specification() {
      return GetAttributesOfClassQuerySpecification.getInstance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #forEngine(ViatraQueryEngine)}.
   */
  public static class Matcher extends BaseMatcher<GetAttributesOfClassQuerySpecification.Match> {
    public static GetAttributesOfClassQuerySpecification.Matcher forEngine(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(GetAttributesOfClassQuerySpecification.getInstance());
    }
    
    /**
     * Private, so matchers come only from instantiate and always refer to the single specification
     * instance.
     */
    private Matcher() {
      super(GetAttributesOfClassQuerySpecification.getInstance());
    }
    
    @Override
    protected GetAttributesOfClassQuerySpecification.Match tupleToMatch(final Tuple t) {
      // Position 0 of the result tuple is the owner and position 1 the attribute, as in the
      // parameter list. The match is immutable.
      return new Match(false, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(0), (Property) t.get(1));
    }
    
    @Override
    protected GetAttributesOfClassQuerySpecification.Match arrayToMatch(final Object[] match) {
      return new Match(false, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[0], (Property) match[1]);
    }
    
    @Override
    protected GetAttributesOfClassQuerySpecification.Match arrayToMatchMutable(final Object[] match) {
      // Same layout as arrayToMatch, but the match is mutable, so set can change its values.
      return new Match(true, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[0], (Property) match[1]);
    }
  }
  
  private GetAttributesOfClassQuerySpecification() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * The first call loads LazyHolder, whose initializer builds the single instance; the JVM runs
   * that initializer once, even when several threads call at once. If construction fails, the
   * ExceptionInInitializerError is replaced by the exception that processInitializerError returns,
   * and that exception is thrown.
   */
  public static GetAttributesOfClassQuerySpecification getInstance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  /**
   * Returns the same instance as getInstance.
   */
  public static GetAttributesOfClassQuerySpecification instance() { return getInstance(); }
  
  @Override
  public GetAttributesOfClassQuerySpecification.Matcher instantiate() {
    return new Matcher();
  }
  
  @Override
  public GetAttributesOfClassQuerySpecification.Match newEmptyMatch() {
    // Both values start null and the match is mutable, so set can fill them one by one.
    return new Match(true, null, null);
  }
  
  @Override
  public GetAttributesOfClassQuerySpecification.Match newMatch(final Object... parameters) {
    // Expects at least two values with the owner first. Fewer values throw
    // ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException.
    return new Match(false, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Property) parameters[1]);
  }
  
  private static class LazyHolder {
    private static final GetAttributesOfClassQuerySpecification INSTANCE = new GetAttributesOfClassQuerySpecification();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created when GeneratedPQuery loads, which first happens when the outer constructor passes it
     * to super on the first getInstance.
     */
    private static final GetAttributesOfClassQuerySpecification.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * With INOUT, a caller may either bind the owner or leave it free. Its type covers every
     * instance of the UML Class metaclass, including subtypes.
     */
    private final PParameter parameter_owner = new PParameter("owner", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_attribute = new PParameter("attribute", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    /**
     * This order sets the tuple order that Match and Matcher depend on.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_owner, parameter_attribute);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.getAttributesOfClass";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // One body: it exports both parameters, and the constraints below restrict their values.
        PBody body = new PBody(this);
        PVariable var_owner = body.getOrCreateVariableByName("owner");
        PVariable var_attribute = body.getOrCreateVariableByName("attribute");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_owner, parameter_owner),
           new ExportedParameter(body, var_attribute, parameter_attribute)
        ));
        // Keeps only owners that are Class instances. ownedAttribute, used next, is declared on
        // StructuredClassifier, so without this line other structured classifiers would match too.
        new TypeConstraint(body, Tuples.flatTupleOf(var_owner), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Holds for each (owner, attribute) pair where attribute is in owner's ownedAttribute
        // list. A class with no owned attributes gives no match, and inherited attributes are not
        // part of ownedAttribute.
        new TypeConstraint(body, Tuples.flatTupleOf(var_owner, var_attribute), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
        bodies.add(body);
      }
      return bodies;
    }
  }
}
