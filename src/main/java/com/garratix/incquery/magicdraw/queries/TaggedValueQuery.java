/*
 * Describes the taggedValue pattern to the VIATRA query engine and wraps its results in typed
 * objects. GeneratedPQuery builds the pattern as one body of type constraints: it links an
 * instance to its slot, the slot to its defining feature, and the slot to its values.
 * TaggedValueQuery exposes that pattern as a lazily created singleton. Matcher turns each engine
 * tuple into a read-only Match. Match holds the three values in the fixed order instance,
 * property, value, which the parameter list, the exported parameters, toArray and every cast by
 * index all share.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;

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
 * Query specification of the taggedValue pattern: a value that a stereotype instance holds for a
 * property (a tag) in the slot that the property defines. A slot without values gives no match.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern taggedValue(instance : InstanceSpecification, property : Property, value : ValueSpecification) {
 *   InstanceSpecification.slot(instance, slot);
 *   Slot.definingFeature(slot, property);
 *   Slot.value(slot, value);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class TaggedValueQuery extends BaseGeneratedEMFQuerySpecification<TaggedValueQuery.Matcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class Match extends BasePatternMatch {
    /**
     * Position in this list is the index that get uses, so it must stay in the same order as
     * toArray and the specification's parameter list.
     */
    private static final List<String> parameterNames = makeImmutableList("instance", "property", "value");
    
    /**
     * Fixed at construction. Matches from the matcher and from newMatch are read-only, while
     * newEmptyMatch and arrayToMatchMutable give ones that set may change.
     */
    private final boolean mutable;
    
    private InstanceSpecification fInstance;
    
    private Property fProperty;
    
    private ValueSpecification fValue;
    
    private Match(final boolean mutable, final InstanceSpecification pInstance, final Property pProperty, final ValueSpecification pValue) {
      this.mutable = mutable;
      this.fInstance = pInstance;
      this.fProperty = pProperty;
      this.fValue = pValue;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name gives -1 and so null, the same result as a known parameter that is
      // unbound; for example, get("slot") is null because slot is not a parameter.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Checked before the name, so a read-only match throws even for a name it does not have.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      // Each branch casts, so a value of the wrong type fails with ClassCastException and leaves
      // the field unchanged; null is accepted and unbinds the parameter.
      if ("instance".equals(parameterName)) {
        this.fInstance = (InstanceSpecification) newValue;
        return true;
      }
      if ("property".equals(parameterName)) {
        this.fProperty = (Property) newValue;
        return true;
      }
      if ("value".equals(parameterName)) {
        this.fValue = (ValueSpecification) newValue;
        return true;
      }
      // An unknown name is reported only by this false result, not by an exception.
      return false;
    }
    
    @Override
    public String patternName() {
      // Same string as GeneratedPQuery.getFullyQualifiedName, which ties the match to this
      // pattern.
      return "com.garratix.incquery.magicdraw.queries.taggedValue";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A new array on each call, so a caller can change it without touching the match; get reads
      // positions from it.
      return new Object[]{fInstance, fProperty, fValue};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public TaggedValueQuery.Match toImmutable() {
      // A read-only match returns itself. A mutable one is copied into a read-only match holding
      // the same three references, so later set calls on the original do not reach the copy.
      return isMutable() ? new Match(false, fInstance, fProperty, fValue) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"instance\"=" + prettyPrintValue(fInstance) + ", " + "\"property\"=" + prettyPrintValue(fProperty) + ", " + "\"value\"=" + prettyPrintValue(fValue);
    }
    
    @Override
    public TaggedValueQuery specification() {
      return TaggedValueQuery.getInstance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #getMatcher(ViatraQueryEngine)}.
   */
  public static class Matcher extends BaseMatcher<TaggedValueQuery.Match> {
    public static TaggedValueQuery.Matcher getMatcher(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(TaggedValueQuery.getInstance());
    }
    
    private Matcher() {
      super(TaggedValueQuery.getInstance());
    }
    
    @Override
    protected TaggedValueQuery.Match tupleToMatch(final Tuple t) {
      // Tuple positions 0 to 2 follow the order of the exported parameters: instance, property,
      // value.
      return new Match(false, (InstanceSpecification) t.get(0), (Property) t.get(1), (ValueSpecification) t.get(2));
    }
    
    @Override
    protected TaggedValueQuery.Match arrayToMatch(final Object[] match) {
      return new Match(false, (InstanceSpecification) match[0], (Property) match[1], (ValueSpecification) match[2]);
    }
    
    @Override
    protected TaggedValueQuery.Match arrayToMatchMutable(final Object[] match) {
      // The only matcher path that yields a match that set can change.
      return new Match(true, (InstanceSpecification) match[0], (Property) match[1], (ValueSpecification) match[2]);
    }
  }
  
  private TaggedValueQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  public static TaggedValueQuery getInstance() {
    // LazyHolder.INSTANCE is created on first access by JVM class initialization, which runs once
    // even with concurrent callers. An ExceptionInInitializerError from building the pattern is
    // rethrown as the exception that processInitializerError returns.
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  @Override
  public TaggedValueQuery.Matcher instantiate() {
    return new Matcher();
  }
  
  @Override
  public TaggedValueQuery.Match newEmptyMatch() {
    // Every parameter is unbound and the match is mutable, so set can fill it in field by field.
    return new Match(true, null, null, null);
  }
  
  @Override
  public TaggedValueQuery.Match newMatch(final Object... parameters) {
    // Expects at least three arguments in parameter order; fewer throw
    // ArrayIndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException.
    return new Match(false, (InstanceSpecification) parameters[0], (Property) parameters[1], (ValueSpecification) parameters[2]);
  }
  
  private static class LazyHolder {
    private static final TaggedValueQuery INSTANCE = new TaggedValueQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this class is first initialized, which the TaggedValueQuery constructor triggers
     * through its super call.
     */
    private static final TaggedValueQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets the engine take each parameter either bound by the caller or left free.
     */
    private final PParameter parameter_instance = new PParameter("instance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_property = new PParameter("property", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_value = new PParameter("value", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")), PParameterDirection.INOUT);
    
    /**
     * Same order as Match.parameterNames and as the exported parameters in the body.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_instance, parameter_property, parameter_value);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.taggedValue";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A linked set keeps bodies in insertion order; there is one body here, so its constraints
      // alone decide the matches.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_instance = body.getOrCreateVariableByName("instance");
        PVariable var_property = body.getOrCreateVariableByName("property");
        PVariable var_value = body.getOrCreateVariableByName("value");
        // slot is a local variable and is not exported, so matches hold only instance, property
        // and value; two slots that give the same triple yield one match.
        PVariable var_slot = body.getOrCreateVariableByName("slot");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_instance, parameter_instance),
           new ExportedParameter(body, var_property, parameter_property),
           new ExportedParameter(body, var_value, parameter_value)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_instance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_instance, var_slot), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "slot")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_property), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "definingFeature")));
        // In UML a slot's defining feature is a StructuralFeature, so this narrows property to
        // Property and drops slots defined by other kinds of feature.
        new TypeConstraint(body, Tuples.flatTupleOf(var_property), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_slot, var_value), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Slot", "value")));
        bodies.add(body);
      }
      return bodies;
    }
  }
}
