/*
 * Describes one graph pattern to the query engine and gives typed access to its results.
 * GeneratedPQuery states the pattern's two parameters and its single body of type constraints, and
 * AssociationEndQuery wraps it as a specification with one shared instance. The engine's matcher
 * turns each result tuple into an immutable Match holding the source and target classifiers. Match
 * can also be created mutable through newEmptyMatch or arrayToMatchMutable, for example to fill in
 * parameters one at a time with set. Every position-based step relies on the same parameter order,
 * source first and target second.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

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
 * Query specification of the associationEnd pattern: a classifier that holds an association end
 * as an attribute, with the classifier that end is typed by, i.e. the classifier it reaches through
 * one association.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern associationEnd(source : Classifier, target : Classifier) {
 *   Class.ownedAttribute(source, end);
 *   Property.association(end, _);
 *   Property.type(end, target);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class AssociationEndQuery extends BaseGeneratedEMFQuerySpecification<AssociationEndQuery.Matcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class Match extends BasePatternMatch {
    /**
     * This order must stay the same as toArray, the tuple positions in Matcher and the parameter
     * list of GeneratedPQuery, because get finds a value through its index here.
     */
    private static final List<String> parameterNames = makeImmutableList("source", "target");
    
    /**
     * Only set reads this flag: a match built with false throws on any change.
     */
    private final boolean mutable;
    
    private Classifier fSource;
    
    private Classifier fTarget;
    
    private Match(final boolean mutable, final Classifier pSource, final Classifier pTarget) {
      this.mutable = mutable;
      this.fSource = pSource;
      this.fTarget = pTarget;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown name gives index -1 and therefore null. For example, "target" gives index 1,
      // which picks fTarget from toArray.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // An unknown name returns false and leaves the match as it was, while a value that is not a
      // Classifier fails with a ClassCastException.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("source".equals(parameterName)) {
        this.fSource = (Classifier) newValue;
        return true;
      }
      if ("target".equals(parameterName)) {
        this.fTarget = (Classifier) newValue;
        return true;
      }
      return false;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.associationEnd";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fSource, fTarget};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public AssociationEndQuery.Match toImmutable() {
      // An immutable match is returned as it is, and a mutable one is copied with its current
      // values.
      return isMutable() ? new Match(false, fSource, fTarget) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"source\"=" + prettyPrintValue(fSource) + ", " + "\"target\"=" + prettyPrintValue(fTarget);
    }
    
    @Override
    public AssociationEndQuery specification() {
      return AssociationEndQuery.instance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #on(ViatraQueryEngine)}.
   */
  public static class Matcher extends BaseMatcher<AssociationEndQuery.Match> {
    public static AssociationEndQuery.Matcher on(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(AssociationEndQuery.instance());
    }
    
    private Matcher() {
      super(AssociationEndQuery.instance());
    }
    
    @Override
    protected AssociationEndQuery.Match tupleToMatch(final Tuple t) {
      // Positions 0 and 1 of the tuple are source and target, in parameter order.
      return new Match(false, (Classifier) t.get(0), (Classifier) t.get(1));
    }
    
    @Override
    protected AssociationEndQuery.Match arrayToMatch(final Object[] match) {
      return new Match(false, (Classifier) match[0], (Classifier) match[1]);
    }
    
    @Override
    protected AssociationEndQuery.Match arrayToMatchMutable(final Object[] match) {
      // This is the only factory in the matcher that gives a match which set can change.
      return new Match(true, (Classifier) match[0], (Classifier) match[1]);
    }
  }
  
  private AssociationEndQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * LazyHolder creates the instance on first use, so the specification is only built when it is
   * first asked for. If that creation fails, the ExceptionInInitializerError is passed through
   * processInitializerError and the result is thrown.
   */
  public static AssociationEndQuery instance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  @Override
  public AssociationEndQuery.Matcher instantiate() {
    return new Matcher();
  }
  
  @Override
  public AssociationEndQuery.Match newEmptyMatch() {
    // The empty match starts mutable with both parameters null, so it can be filled in with set.
    return new Match(true, null, null);
  }
  
  @Override
  public AssociationEndQuery.Match newMatch(final Object... parameters) {
    // This expects at least two parameters in source, target order, each a Classifier or null. The
    // match it returns is immutable.
    return new Match(false, (Classifier) parameters[0], (Classifier) parameters[1]);
  }
  
  private static class LazyHolder {
    private static final AssociationEndQuery INSTANCE = new AssociationEndQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final AssociationEndQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Both parameters are INOUT and limited to instances of Classifier, including its subtypes.
     */
    private final PParameter parameter_source = new PParameter("source", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final PParameter parameter_target = new PParameter("target", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_source, parameter_target);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.associationEnd";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // Only source and target are exported as parameters, while end and the anonymous _<0> stay
        // local to the body. As a result, a result is one distinct source–target pair: a class A
        // that owns two association ends both typed by B still gives the single match (A, B).
        PBody body = new PBody(this);
        PVariable var_source = body.getOrCreateVariableByName("source");
        PVariable var_target = body.getOrCreateVariableByName("target");
        PVariable var_end = body.getOrCreateVariableByName("end");
        // This variable is bound only through the association feature, so the body needs some
        // association on the end without caring which one.
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_source, parameter_source),
           new ExportedParameter(body, var_target, parameter_target)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_source), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // Through StructuredClassifier.ownedAttribute, end becomes any property that the source
        // owns as an attribute.
        new TypeConstraint(body, Tuples.flatTupleOf(var_source, var_end), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
        // An attribute with no association has nothing to bind here, so plain attributes drop out.
        new TypeConstraint(body, Tuples.flatTupleOf(var_end, var__0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property", "association")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_end, var_target), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "TypedElement", "type")));
        // The end's type must itself be a Classifier, and any other type gives no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_target), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        bodies.add(body);
      }
      return bodies;
    }
  }
}
