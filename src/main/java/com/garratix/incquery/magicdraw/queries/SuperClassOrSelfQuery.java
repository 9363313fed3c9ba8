/*
 * Defines a query that relates each Classifier to itself and to every classifier reachable by
 * following generalization to general one or more times. GeneratedPQuery has two bodies whose
 * results are united: one equates the two parameters, and the other takes the transitive closure
 * of the private DirectSuperClassQuery step. That step reads Classifier.generalization and then
 * Generalization.general. Matchers taken per engine wrap results in immutable matches and offer
 * getAllValuesOfSuperClass, which collects every superclass of one classifier together with the
 * classifier itself.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;

import java.util.Arrays;
import java.util.HashSet;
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.BinaryTransitiveClosure;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification of the superClassOrSelf pattern: a classifier with itself and with each
 * classifier it specializes, directly or indirectly.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern superClassOrSelf(classifier : Classifier, superClass : Classifier) {
 *   classifier == superClass;
 * } or {
 *   find directSuperClass+(classifier, superClass);
 * }
 * 
 * private pattern directSuperClass(classifier : Classifier, superClass : Classifier) {
 *   Classifier.generalization.general(classifier, superClass);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class SuperClassOrSelfQuery extends BaseGeneratedEMFQuerySpecification<SuperClassOrSelfQuery.SuperClassOrSelfMatcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class SuperClassOrSelfMatch extends BasePatternMatch {
    /**
     * Parameter names in tuple order: classifier at 0 and superClass at 1.
     * getAllValuesOfSuperClass and every cast depend on these positions.
     */
    private static final List<String> parameterNames = makeImmutableList("classifier", "superClass");
    
    /**
     * Fixed at construction. It decides whether set is allowed and whether toImmutable copies.
     */
    private final boolean mutable;
    
    private Classifier fClassifier;
    
    private Classifier fSuperClass;
    
    private SuperClassOrSelfMatch(final boolean mutable, final Classifier pClassifier, final Classifier pSuperClass) {
      this.mutable = mutable;
      this.fClassifier = pClassifier;
      this.fSuperClass = pSuperClass;
    }
    
    @Override
    public Object get(final String parameterName) {
      // "superClass" gives index 1. An unknown name gives -1 and so null.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Matches from the matcher are immutable, so set throws for them. Both values must be
      // Classifier, or the cast fails.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("classifier".equals(parameterName)) {
        this.fClassifier = (Classifier) newValue;
        return true;
      }
      if ("superClass".equals(parameterName)) {
        this.fSuperClass = (Classifier) newValue;
        return true;
      }
      // Unrecognised names leave the match as it is and return false.
      return false;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.superClassOrSelf";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // New array on each call, classifier first.
      return new Object[]{fClassifier, fSuperClass};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public SuperClassOrSelfQuery.SuperClassOrSelfMatch toImmutable() {
      // Copies a mutable match into an immutable one and returns immutable matches unchanged.
      return isMutable() ? new SuperClassOrSelfMatch(false, fClassifier, fSuperClass) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"classifier\"=" + prettyPrintValue(fClassifier) + ", " + "\"superClass\"=" + prettyPrintValue(fSuperClass);
    }
    
    @Override
    public SuperClassOrSelfQuery specification() {
      return SuperClassOrSelfQuery.getInstance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #getOrCreate(ViatraQueryEngine)}.
   */
  public static class SuperClassOrSelfMatcher extends BaseMatcher<SuperClassOrSelfQuery.SuperClassOrSelfMatch> {
    /**
     * Returns the matcher that the engine keeps for the single specification.
     */
    public static SuperClassOrSelfQuery.SuperClassOrSelfMatcher getOrCreate(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(SuperClassOrSelfQuery.getInstance());
    }
    
    /**
     * Private, so only instantiate creates matchers.
     */
    private SuperClassOrSelfMatcher() {
      super(SuperClassOrSelfQuery.getInstance());
    }
    
    /**
     * Returns a new set that the caller owns. Example: if C specializes B and B specializes A, the
     * result for C is {C, B, A}: C comes from the equality body, and B and A come from the
     * closure.
     */
    public Set<Classifier> getAllValuesOfSuperClass(final Classifier pClassifier) {
      Set<Classifier> results = new HashSet<Classifier>();
      // Binds position 0 to pClassifier, leaves position 1 free (null means unbound) and adds each
      // value found at position 1 to results. Because results is a set, a classifier found by both
      // bodies appears once.
      rawAccumulateAllValues(1, new Object[]{pClassifier, null}, results);
      return results;
    }
    
    @Override
    protected SuperClassOrSelfQuery.SuperClassOrSelfMatch tupleToMatch(final Tuple t) {
      // Tuple position 0 is the subtype side and position 1 the superclass side.
      return new SuperClassOrSelfMatch(false, (Classifier) t.get(0), (Classifier) t.get(1));
    }
    
    @Override
    protected SuperClassOrSelfQuery.SuperClassOrSelfMatch arrayToMatch(final Object[] match) {
      return new SuperClassOrSelfMatch(false, (Classifier) match[0], (Classifier) match[1]);
    }
    
    @Override
    protected SuperClassOrSelfQuery.SuperClassOrSelfMatch arrayToMatchMutable(final Object[] match) {
      // Mutable variant for callers that later change values through set.
      return new SuperClassOrSelfMatch(true, (Classifier) match[0], (Classifier) match[1]);
    }
  }
  
  private SuperClassOrSelfQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * LazyHolder creates the single instance on first call. A failure in its initializer is rethrown
   * as the exception returned by processInitializerError.
   */
  public static SuperClassOrSelfQuery getInstance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  /**
   * Returns the same instance as getInstance.
   */
  public static SuperClassOrSelfQuery instance() { return getInstance(); }
  
  @Override
  public SuperClassOrSelfQuery.SuperClassOrSelfMatcher instantiate() {
    return new SuperClassOrSelfMatcher();
  }
  
  @Override
  public SuperClassOrSelfQuery.SuperClassOrSelfMatch newEmptyMatch() {
    // Both values start null in a mutable match.
    return new SuperClassOrSelfMatch(true, null, null);
  }
  
  @Override
  public SuperClassOrSelfQuery.SuperClassOrSelfMatch newMatch(final Object... parameters) {
    // Needs at least two Classifier values, the subtype first.
    return new SuperClassOrSelfMatch(false, (Classifier) parameters[0], (Classifier) parameters[1]);
  }
  
  private static class LazyHolder {
    /**
     * Holder so that the instance is built only on first use.
     */
    private static final SuperClassOrSelfQuery INSTANCE = new SuperClassOrSelfQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this class loads, on first use of the outer specification.
     */
    private static final SuperClassOrSelfQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT: either side may be bound by the caller or left free.
     */
    private final PParameter parameter_classifier = new PParameter("classifier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final PParameter parameter_superClass = new PParameter("superClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    /**
     * Order that fixes tuple positions for matches and for getAllValuesOfSuperClass.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_classifier, parameter_superClass);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.superClassOrSelf";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Both bodies go into one set, and their results are united into the pattern's matches.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // the classifier itself
        PBody body = new PBody(this);
        PVariable var_classifier = body.getOrCreateVariableByName("classifier");
        PVariable var_superClass = body.getOrCreateVariableByName("superClass");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_classifier, parameter_classifier),
           new ExportedParameter(body, var_superClass, parameter_superClass)
        ));
        // Both variables are typed in each body, so the equality body yields only Classifier
        // instances.
        new TypeConstraint(body, Tuples.flatTupleOf(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_superClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // Unifies the two variables, so every classifier matches with itself as superClass, even
        // when it has no generalizations.
        new Equality(body, var_classifier, var_superClass);
        bodies.add(body);
      }
      {
        // every classifier reached through one or more generalizations
        PBody body = new PBody(this);
        // Fresh variables for the second body. Variables do not carry over between bodies.
        PVariable var_classifier = body.getOrCreateVariableByName("classifier");
        PVariable var_superClass = body.getOrCreateVariableByName("superClass");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_classifier, parameter_classifier),
           new ExportedParameter(body, var_superClass, parameter_superClass)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_superClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // Closure of DirectSuperClassQuery with one or more steps, never zero. The first body
        // supplies the zero-step case. Example: with C to B and B to A, this body yields (C, B),
        // (C, A) and (B, A).
        new BinaryTransitiveClosure(body, Tuples.flatTupleOf(var_classifier, var_superClass), DirectSuperClassQuery.INSTANCE);
        bodies.add(body);
      }
      return bodies;
    }
  }

  /**
   * The step of the closure: Classifier.generalization.general(classifier, superClass).
   */
  private static class DirectSuperClassQuery extends BaseGeneratedEMFPQuery {
    /**
     * Passed as an object to the closure in the outer body rather than looked up through a
     * specification.
     */
    private static final SuperClassOrSelfQuery.DirectSuperClassQuery INSTANCE = new DirectSuperClassQuery();
    
    private final PParameter parameter_classifier = new PParameter("classifier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final PParameter parameter_superClass = new PParameter("superClass", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private DirectSuperClassQuery() {
      // Private visibility: it is not offered as a public pattern, only as the closure step used
      // here.
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.directSuperClass";
    }
    
    @Override
    public List<PParameter> getParameters() {
      // The order, classifier then superClass, decides which side of the closure is the subtype.
      // Swapping it would turn the results into subclasses.
      return Arrays.asList(parameter_classifier, parameter_superClass);
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_classifier = body.getOrCreateVariableByName("classifier");
        PVariable var_superClass = body.getOrCreateVariableByName("superClass");
        // Internal variable. It is not exported, so two Generalization objects to the same general
        // still give one (classifier, superClass) pair.
        PVariable var_generalization = body.getOrCreateVariableByName("generalization");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_classifier, parameter_classifier),
           new ExportedParameter(body, var_superClass, parameter_superClass)
        ));
        // Each Generalization in the classifier's generalization list.
        new TypeConstraint(body, Tuples.flatTupleOf(var_classifier, var_generalization), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier", "generalization")));
        // The general classifier of that Generalization. Example: C with a Generalization g whose
        // general is B gives (C, B).
        new TypeConstraint(body, Tuples.flatTupleOf(var_generalization, var_superClass), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Generalization", "general")));
        bodies.add(body);
      }
      return bodies;
    }
  }
}
