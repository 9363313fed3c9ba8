/*
 * Defines a VIATRA query whose matches are the named elements that reach themselves through one or
 * more steps of a private dependsOn relation. One step of that relation goes from a client of a
 * Dependency to a supplier of the same Dependency. GeneratedPQuery states the public pattern as a
 * transitive closure over DependsOnQuery, and DependsOnQuery joins the client and supplier
 * features on one dependency. The outer specification is a lazily created singleton reached
 * through instance(). Matcher.on fetches the engine's matcher for it, and that matcher wraps each
 * result tuple in a one-field Match.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification of the association pattern: an element that depends on itself through a
 * chain of one or more dependencies, a circular dependency (INSTA_SysML_Circ_Dep_Error).
 * 
 * <p>Original source:
 * <code><pre>
 * pattern association(element : NamedElement) {
 *   find dependsOn+(element, element);
 * }
 * 
 * private pattern dependsOn(client : NamedElement, supplier : NamedElement) {
 *   Dependency.client(dependency, client);
 *   Dependency.supplier(dependency, supplier);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class AssociationQuery extends BaseGeneratedEMFQuerySpecification<AssociationQuery.Matcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class Match extends BasePatternMatch {
    /**
     * Holds the single parameter name; get uses its position, 0, to index into toArray.
     */
    private static final List<String> parameterNames = makeImmutableList("element");
    
    /**
     * Set at construction: engine results and newMatch pass false, while newEmptyMatch and
     * arrayToMatchMutable pass true.
     */
    private final boolean mutable;
    
    private NamedElement fElement;
    
    private Match(final boolean mutable, final NamedElement pElement) {
      this.mutable = mutable;
      this.fElement = pElement;
    }
    
    /**
     * Returns the current value, which set can still change on a mutable match.
     */
    public NamedElement getElement() {
      return this.fElement;
    }
    
    @Override
    public Object get(final String parameterName) {
      // "element" maps to index 0 and fElement; any other name gives index -1 and null.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Writes to an immutable match are refused before the name is even checked.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("element".equals(parameterName)) {
        this.fElement = (NamedElement) newValue;
        return true;
      }
      // An unknown name returns false and changes nothing.
      return false;
    }
    
    @Override
    public String patternName() {
      // Same qualified name that GeneratedPQuery reports.
      return "com.garratix.incquery.magicdraw.queries.association";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Builds a new one-element array on each call, so callers cannot change the match through
      // it.
      return new Object[]{fElement};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public AssociationQuery.Match toImmutable() {
      // Copies a mutable match into an immutable one; an immutable match is returned unchanged.
      return isMutable() ? new Match(false, fElement) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"element\"=" + prettyPrintValue(fElement);
    }
    
    @Override
    public AssociationQuery specification() {
      // Points back to the shared singleton specification.
      return AssociationQuery.instance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #on(ViatraQueryEngine)}.
   */
  public static class Matcher extends BaseMatcher<AssociationQuery.Match> {
    public static AssociationQuery.Matcher on(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(AssociationQuery.instance());
    }
    
    private Matcher() {
      // Private, so new matchers come only from instantiate in the outer class.
      super(AssociationQuery.instance());
    }
    
    @Override
    protected AssociationQuery.Match tupleToMatch(final Tuple t) {
      // Position 0 holds the element; the cast assumes the engine put a NamedElement there.
      return new Match(false, (NamedElement) t.get(0));
    }
    
    @Override
    protected AssociationQuery.Match arrayToMatch(final Object[] match) {
      return new Match(false, (NamedElement) match[0]);
    }
    
    @Override
    protected AssociationQuery.Match arrayToMatchMutable(final Object[] match) {
      // Same as arrayToMatch except for the mutable flag, so the result accepts set.
      return new Match(true, (NamedElement) match[0]);
    }
  }
  
  private AssociationQuery() {
    // Links the specification to the single GeneratedPQuery holding the closure body.
    super(GeneratedPQuery.INSTANCE);
  }
  
  public static AssociationQuery instance() {
    try {
      // The holder class is initialised on the first call, so construction happens once, lazily,
      // and without races between threads.
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      // A failure during construction is converted here; after it, later calls raise
      // NoClassDefFoundError instead, which this catch does not handle.
      throw processInitializerError(err);
    }
  }
  
  @Override
  public AssociationQuery.Matcher instantiate() {
    // Each call builds a new Matcher, unlike Matcher.on, which goes through the engine.
    return new Matcher();
  }
  
  @Override
  public AssociationQuery.Match newEmptyMatch() {
    // Mutable and empty, for filling through set.
    return new Match(true, null);
  }
  
  @Override
  public AssociationQuery.Match newMatch(final Object... parameters) {
    // Only the first argument is read; an empty array throws ArrayIndexOutOfBoundsException and a
    // wrong type throws ClassCastException.
    return new Match(false, (NamedElement) parameters[0]);
  }
  
  private static class LazyHolder {
    private static final AssociationQuery INSTANCE = new AssociationQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final AssociationQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * The transitive-instances key admits NamedElement and all of its subtypes; INOUT lets callers
     * bind the element or leave it open.
     */
    private final PParameter parameter_element = new PParameter("element", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_element);
    
    private GeneratedPQuery() {
      // PUBLIC lets clients and other patterns use this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.association";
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
        // element is the only exported variable, so each element appears in at most one match,
        // however many cycles pass through it.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_element, parameter_element)
        ));
        // The closure only relates elements, so this constraint is what fixes the element's type
        // to NamedElement or a subtype.
        new TypeConstraint(body, Tuples.flatTupleOf(var_element), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")));
        // Both ends of the closure are the same variable, so element matches only when a chain of
        // one or more dependsOn steps leads from it back to itself. For example, if A depends on B
        // and B depends on A, then A→B→A gives matches for both A and B. A dependency whose client
        // and supplier are both D matches D in one step. If C depends on A but has no path back to
        // itself, C does not match.
        new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_element, var_element), DependsOnQuery.INSTANCE);
        bodies.add(body);
      }
      return bodies;
    }
  }

  /**
   * The step of the closure: a dependency with the element as client and the other as supplier.
   */
  private static class DependsOnQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created the first time DependsOnQuery is touched, which is when the closure body above is
     * built.
     */
    private static final AssociationQuery.DependsOnQuery INSTANCE = new DependsOnQuery();
    
    private final PParameter parameter_client = new PParameter("client", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    private final PParameter parameter_supplier = new PParameter("supplier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.NamedElement", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement")), PParameterDirection.INOUT);
    
    private DependsOnQuery() {
      // PRIVATE marks the step as a helper pattern rather than one offered to clients.
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.dependsOn";
    }
    
    @Override
    public List<PParameter> getParameters() {
      // Builds a new list on each call, in the order client, supplier; the closure reads position
      // 0 as a step's source and position 1 as its target.
      return Arrays.asList(parameter_client, parameter_supplier);
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_client = body.getOrCreateVariableByName("client");
        PVariable var_supplier = body.getOrCreateVariableByName("supplier");
        // dependency is not exported, so several dependencies between the same pair give a single
        // step.
        PVariable var_dependency = body.getOrCreateVariableByName("dependency");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_client, parameter_client),
           new ExportedParameter(body, var_supplier, parameter_supplier)
        ));
        // Using var_dependency in both constraints ties client and supplier to the same
        // Dependency. For example, one dependency with clients X and Y and supplier Z yields the
        // steps X→Z and Y→Z.
        new TypeConstraint(body, Tuples.flatTupleOf(var_dependency, var_client), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency", "client")));
        // A dependency that has no supplier yields no pair here, so it adds no step.
        new TypeConstraint(body, Tuples.flatTupleOf(var_dependency, var_supplier), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Dependency", "supplier")));
        bodies.add(body);
      }
      return bodies;
    }
  }
}
