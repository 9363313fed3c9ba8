/*
 * Defines a VIATRA query that matches each classifier that ClassifierPackageHierarchySpecification
 * relates to some package that PackageIsDerivedQuery accepts. GeneratedPQuery builds one body from
 * those two calls, joined on a pack variable that is not part of the match. The outer
 * specification is a lazily created singleton, reached through getInstance or its alias instance.
 * ClassifierInAuxResourceMatcher.getOrCreate fetches the engine's matcher for that specification.
 * The matcher wraps each result tuple in a one-field ClassifierInAuxResourceMatch.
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

/**
 * Query specification of the classifierInAuxResource pattern: a classifier that stands in a used
 * module rather than in the project's own model file, found through a derived package that
 * contains it. The schema checks skip such classifiers, since the project cannot change them.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern classifierInAuxResource(classifier : Classifier) {
 *   find getClassifierPackageHierarchy(classifier, pack);
 *   find packageIsDerived(pack);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class ClassifierInAuxResourceQuerySpecification extends BaseGeneratedEMFQuerySpecification<ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class ClassifierInAuxResourceMatch extends BasePatternMatch {
    /**
     * Holds the single parameter name; get reads its position, 0, as an index into toArray.
     */
    private static final List<String> parameterNames = makeImmutableList("classifier");
    
    /**
     * False for engine results and for newMatch; true for newEmptyMatch and arrayToMatchMutable.
     */
    private final boolean mutable;
    
    private Classifier fClassifier;
    
    private ClassifierInAuxResourceMatch(final boolean mutable, final Classifier pClassifier) {
      this.mutable = mutable;
      this.fClassifier = pClassifier;
    }
    
    @Override
    public Object get(final String parameterName) {
      // "classifier" maps to fClassifier; any other name gives index -1 and null rather than an
      // exception.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // An immutable match refuses every write before any name is compared.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("classifier".equals(parameterName)) {
        // A value that is not a Classifier throws ClassCastException; null is accepted.
        this.fClassifier = (Classifier) newValue;
        return true;
      }
      // An unknown name returns false and leaves the match unchanged.
      return false;
    }
    
    @Override
    public String patternName() {
      // Same qualified name that GeneratedPQuery reports.
      return "com.garratix.incquery.magicdraw.queries.classifierInAuxResource";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Builds a fresh array on each call, so the match cannot be changed through it.
      return new Object[]{fClassifier};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatch toImmutable() {
      // Copies a mutable match into an immutable one; an immutable match is returned as it is.
      return isMutable() ? new ClassifierInAuxResourceMatch(false, fClassifier) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"classifier\"=" + prettyPrintValue(fClassifier);
    }
    
    @Override
    public ClassifierInAuxResourceQuerySpecification specification() {
      // Refers back to the shared singleton specification.
      return ClassifierInAuxResourceQuerySpecification.getInstance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #getOrCreate(ViatraQueryEngine)}.
   */
  public static class ClassifierInAuxResourceMatcher extends BaseMatcher<ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatch> {
    public static ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatcher getOrCreate(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(ClassifierInAuxResourceQuerySpecification.getInstance());
    }
    
    private ClassifierInAuxResourceMatcher() {
      // Private, so new matchers are created only by instantiate in the outer class.
      super(ClassifierInAuxResourceQuerySpecification.getInstance());
    }
    
    @Override
    protected ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatch tupleToMatch(final Tuple t) {
      // Position 0 carries the classifier; the cast relies on the engine's tuple matching the
      // declared parameter type.
      return new ClassifierInAuxResourceMatch(false, (Classifier) t.get(0));
    }
    
    @Override
    protected ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatch arrayToMatch(final Object[] match) {
      return new ClassifierInAuxResourceMatch(false, (Classifier) match[0]);
    }
    
    @Override
    protected ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatch arrayToMatchMutable(final Object[] match) {
      // Differs from arrayToMatch only in the mutable flag.
      return new ClassifierInAuxResourceMatch(true, (Classifier) match[0]);
    }
  }
  
  private ClassifierInAuxResourceQuerySpecification() {
    // Binds the specification to the single GeneratedPQuery that holds the body.
    super(GeneratedPQuery.INSTANCE);
  }
  
  public static ClassifierInAuxResourceQuerySpecification getInstance() {
    try {
      // The holder is initialised on the first call, so construction happens lazily and only once,
      // even across threads.
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      // A construction failure is converted here; after it, later calls raise NoClassDefFoundError
      // instead, which this catch does not handle.
      throw processInitializerError(err);
    }
  }
  /**
   * An alias of getInstance that returns the same singleton.
   */
  public static ClassifierInAuxResourceQuerySpecification instance() { return getInstance(); }
  
  @Override
  public ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatcher instantiate() {
    // Each call builds a new matcher, unlike getOrCreate, which goes through the engine.
    return new ClassifierInAuxResourceMatcher();
  }
  
  @Override
  public ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatch newEmptyMatch() {
    // Mutable and empty, for filling through set.
    return new ClassifierInAuxResourceMatch(true, null);
  }
  
  @Override
  public ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatch newMatch(final Object... parameters) {
    // Reads only the first argument; an empty array throws ArrayIndexOutOfBoundsException.
    return new ClassifierInAuxResourceMatch(false, (Classifier) parameters[0]);
  }
  
  private static class LazyHolder {
    private static final ClassifierInAuxResourceQuerySpecification INSTANCE = new ClassifierInAuxResourceQuerySpecification();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final ClassifierInAuxResourceQuerySpecification.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Admits Classifier and all of its subtypes; INOUT lets a caller bind the classifier or leave
     * it open.
     */
    private final PParameter parameter_classifier = new PParameter("classifier", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_classifier);
    
    private GeneratedPQuery() {
      // PUBLIC lets clients and other patterns call this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.classifierInAuxResource";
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
        PVariable var_classifier = body.getOrCreateVariableByName("classifier");
        // pack is not exported, so it acts only as the join between the two calls below.
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_classifier, parameter_classifier)
        ));
        // Fixes the classifier's type independently of what the called patterns declare.
        new TypeConstraint(body, Tuples.flatTupleOf(var_classifier), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // Relates the classifier to each package that the hierarchy pattern returns for it.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_classifier, var_pack), ClassifierPackageHierarchySpecification.instance().getInternalQueryRepresentation());
        // For example, if the hierarchy call yields (K, P1) and (K, P2) and only P2 is accepted
        // here, K matches once; if neither package is accepted, K does not match at all.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_pack), PackageIsDerivedQuery.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
}
