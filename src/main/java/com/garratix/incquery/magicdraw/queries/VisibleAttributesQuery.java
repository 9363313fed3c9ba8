/*
 * Describes the visibleAttributes pattern, which pairs a Class with attributes reached through the
 * patterns it calls, and wraps the results in typed objects. GeneratedPQuery builds one body that
 * chains SuperClassOrSelfQuery into GetAttributesOfClassQuerySpecification, then uses a negative
 * call to HasVisibility to drop attributes matched with private visibility. VisibleAttributesQuery
 * exposes the pattern as a lazily created singleton, and Matcher converts engine tuples into Match
 * objects. Match keeps stereotype and attribute in a fixed order, which the parameter list,
 * toArray and every cast by index all share.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.VisibilityKind;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification of the visibleAttributes pattern: the attributes that a stereotype shows to
 * the elements it is applied to, its own and those of the stereotypes it specializes, except the
 * private ones.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern visibleAttributes(stereotype : Class, attribute : Property) {
 *   find superClassOrSelf(stereotype, general);
 *   find getAttributesOfClass(general, attribute);
 *   neg find hasVisibility(attribute, VisibilityKind::private);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class VisibleAttributesQuery extends BaseGeneratedEMFQuerySpecification<VisibleAttributesQuery.Matcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class Match extends BasePatternMatch {
    /**
     * Order must match toArray and the parameter list, because get looks positions up here.
     */
    private static final List<String> parameterNames = makeImmutableList("stereotype", "attribute");
    
    /**
     * Set once: only newEmptyMatch and arrayToMatchMutable create matches that set can change.
     */
    private final boolean mutable;
    
    private com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class fStereotype;
    
    private Property fAttribute;
    
    private Match(final boolean mutable, final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class pStereotype, final Property pAttribute) {
      this.mutable = mutable;
      this.fStereotype = pStereotype;
      this.fAttribute = pAttribute;
    }
    
    @Override
    public Object get(final String parameterName) {
      int position = parameterNames.indexOf(parameterName);
      // An unknown name and an unbound parameter both come back as null.
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Throws for a read-only match before looking at the name.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("stereotype".equals(parameterName)) {
        // The UML metamodel type is written out in full because the simple name Class would mean
        // java.lang.Class without an import.
        this.fStereotype = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) newValue;
        return true;
      }
      if ("attribute".equals(parameterName)) {
        this.fAttribute = (Property) newValue;
        return true;
      }
      // An unknown name changes nothing and returns false.
      return false;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.visibleAttributes";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fStereotype, fAttribute};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public VisibleAttributesQuery.Match toImmutable() {
      // Copies a mutable match into a read-only one with the same references; a read-only match is
      // returned as it is.
      return isMutable() ? new Match(false, fStereotype, fAttribute) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"stereotype\"=" + prettyPrintValue(fStereotype) + ", " + "\"attribute\"=" + prettyPrintValue(fAttribute);
    }
    
    @Override
    public VisibleAttributesQuery specification() {
      return VisibleAttributesQuery.getInstance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #getInstance(ViatraQueryEngine)}.
   */
  public static class Matcher extends BaseMatcher<VisibleAttributesQuery.Match> {
    public static VisibleAttributesQuery.Matcher getInstance(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(VisibleAttributesQuery.getInstance());
    }
    
    private Matcher() {
      super(VisibleAttributesQuery.getInstance());
    }
    
    @Override
    protected VisibleAttributesQuery.Match tupleToMatch(final Tuple t) {
      // Positions 0 and 1 follow the exported parameters: stereotype, then attribute.
      return new Match(false, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) t.get(0), (Property) t.get(1));
    }
    
    @Override
    protected VisibleAttributesQuery.Match arrayToMatch(final Object[] match) {
      return new Match(false, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[0], (Property) match[1]);
    }
    
    @Override
    protected VisibleAttributesQuery.Match arrayToMatchMutable(final Object[] match) {
      return new Match(true, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) match[0], (Property) match[1]);
    }
  }
  
  private VisibleAttributesQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  public static VisibleAttributesQuery getInstance() {
    // LazyHolder.INSTANCE is created once, on first access, by JVM class initialization. A failure
    // while building the pattern arrives as ExceptionInInitializerError and is rethrown as the
    // exception that processInitializerError returns.
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  @Override
  public VisibleAttributesQuery.Matcher instantiate() {
    return new Matcher();
  }
  
  @Override
  public VisibleAttributesQuery.Match newEmptyMatch() {
    // Both parameters are unbound and the match is mutable, so set can fill it in.
    return new Match(true, null, null);
  }
  
  @Override
  public VisibleAttributesQuery.Match newMatch(final Object... parameters) {
    // Needs at least two arguments, stereotype first; fewer throw ArrayIndexOutOfBoundsException,
    // and a wrong type throws ClassCastException.
    return new Match(false, (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) parameters[0], (Property) parameters[1]);
  }
  
  private static class LazyHolder {
    private static final VisibleAttributesQuery INSTANCE = new VisibleAttributesQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this class is first initialized, which the VisibleAttributesQuery constructor
     * triggers.
     */
    private static final VisibleAttributesQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Accepts any Class instance; stereotypes qualify because in UML a Stereotype is a Class.
     */
    private final PParameter parameter_stereotype = new PParameter("stereotype", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")), PParameterDirection.INOUT);
    
    private final PParameter parameter_attribute = new PParameter("attribute", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    /**
     * Same order as Match.parameterNames and the exported parameters; INOUT lets either parameter
     * be bound or free.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_stereotype, parameter_attribute);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.visibleAttributes";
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
        PVariable var_stereotype = body.getOrCreateVariableByName("stereotype");
        PVariable var_attribute = body.getOrCreateVariableByName("attribute");
        // general and private are local variables and are projected away, so an attribute reached
        // through two different generals still gives a single (stereotype, attribute) match.
        PVariable var_general = body.getOrCreateVariableByName("general");
        // private is a variable only so that the constant can be passed to the negative call,
        // whose arguments are variables.
        PVariable var_private = body.getOrCreateVariableByName("private");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_stereotype, parameter_stereotype),
           new ExportedParameter(body, var_attribute, parameter_attribute)
        ));
        // Restricts stereotype to Class instances before the pattern calls use it.
        new TypeConstraint(body, Tuples.flatTupleOf(var_stereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Attributes of the stereotypes it specializes count as its own.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_stereotype, var_general), SuperClassOrSelfQuery.getInstance().getInternalQueryRepresentation());
        // Joins on general: the pattern keeps each attribute that
        // GetAttributesOfClassQuerySpecification relates to any class that SuperClassOrSelfQuery
        // gives for the stereotype.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_general, var_attribute), GetAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Binds private to VisibilityKind.PRIVATE in every match of this body.
        new ConstantValue(body, var_private, VisibilityKind.PRIVATE);
        // Acts only as a filter, since attribute and private are already bound above. For example,
        // if a class reached from the stereotype has attributes a and b, and HasVisibility matches
        // (b, PRIVATE) but not (a, PRIVATE), only (stereotype, a) remains.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_attribute, var_private), HasVisibility.instance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      // A single body, so only its constraints decide the matches.
      return bodies;
    }
  }
}
