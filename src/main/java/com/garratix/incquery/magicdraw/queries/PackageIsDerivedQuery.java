/*
 * Defines a query that finds each Package accepted by isInUsedModule: its EMF resource differs
 * from the resource of the model of the project it belongs to. The single body first types pack as
 * a Package and then adds an expression evaluation that calls isInUsedModule on each candidate.
 * Only packages for which the call returns true remain. A lazily created single specification
 * gives matchers per engine, and these wrap each result in a one-value match.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package;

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
import org.eclipse.viatra.query.runtime.matchers.psystem.IExpressionEvaluator;
import org.eclipse.viatra.query.runtime.matchers.psystem.IValueProvider;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExpressionEvaluation;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification of the packageIsDerived pattern: a package that the project takes from a used
 * module (a profile or another project) rather than from its own model file.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern packageIsDerived(pack : Package) {
 *   check(isInUsedModule(pack));
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class PackageIsDerivedQuery extends BaseGeneratedEMFQuerySpecification<PackageIsDerivedQuery.PackageIsDerivedMatcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class PackageIsDerivedMatch extends BasePatternMatch {
    /**
     * One parameter, so pack always sits at index 0 in toArray and in result tuples.
     */
    private static final List<String> parameterNames = makeImmutableList("pack");
    
    /**
     * Fixed at construction. It decides whether set may change fPack.
     */
    private final boolean mutable;
    
    private Package fPack;
    
    private PackageIsDerivedMatch(final boolean mutable, final Package pPack) {
      this.mutable = mutable;
      this.fPack = pPack;
    }
    
    @Override
    public Object get(final String parameterName) {
      // "pack" gives index 0. Any other name gives -1 and so null.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches, which includes all matches from the matcher, throw here. A non-Package
      // value fails the cast.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("pack".equals(parameterName)) {
        this.fPack = (Package) newValue;
        return true;
      }
      // Unknown names leave the match unchanged and return false.
      return false;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.packageIsDerived";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // A new one-element array on each call.
      return new Object[]{fPack};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public PackageIsDerivedQuery.PackageIsDerivedMatch toImmutable() {
      // Copies only when mutable, so the returned match can no longer change.
      return isMutable() ? new PackageIsDerivedMatch(false, fPack) : this;
    }
    
    @Override
    public String prettyPrint() {
      return "\"pack\"=" + prettyPrintValue(fPack);
    }
    
    @Override
    public PackageIsDerivedQuery specification() {
      // The specification is always the single instance from getInstance.
      return PackageIsDerivedQuery.getInstance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #getMatcher(ViatraQueryEngine)}.
   */
  public static class PackageIsDerivedMatcher extends BaseMatcher<PackageIsDerivedQuery.PackageIsDerivedMatch> {
    /**
     * Returns the engine's matcher for the single specification instance.
     */
    public static PackageIsDerivedQuery.PackageIsDerivedMatcher getMatcher(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(PackageIsDerivedQuery.getInstance());
    }
    
    /**
     * Private, so only instantiate creates matchers.
     */
    private PackageIsDerivedMatcher() {
      super(PackageIsDerivedQuery.getInstance());
    }
    
    @Override
    protected PackageIsDerivedQuery.PackageIsDerivedMatch tupleToMatch(final Tuple t) {
      // The one tuple value is the package. The match is immutable.
      return new PackageIsDerivedMatch(false, (Package) t.get(0));
    }
    
    @Override
    protected PackageIsDerivedQuery.PackageIsDerivedMatch arrayToMatch(final Object[] match) {
      return new PackageIsDerivedMatch(false, (Package) match[0]);
    }
    
    @Override
    protected PackageIsDerivedQuery.PackageIsDerivedMatch arrayToMatchMutable(final Object[] match) {
      // Mutable variant, so set can change the package afterwards.
      return new PackageIsDerivedMatch(true, (Package) match[0]);
    }
  }
  
  private PackageIsDerivedQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * LazyHolder builds the instance on first call, once, under JVM class initialization. A failure
   * there surfaces as the exception returned by processInitializerError.
   */
  public static PackageIsDerivedQuery getInstance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  
  @Override
  public PackageIsDerivedQuery.PackageIsDerivedMatcher instantiate() {
    return new PackageIsDerivedMatcher();
  }
  
  @Override
  public PackageIsDerivedQuery.PackageIsDerivedMatch newEmptyMatch() {
    // The package starts null and the match is mutable.
    return new PackageIsDerivedMatch(true, null);
  }
  
  @Override
  public PackageIsDerivedQuery.PackageIsDerivedMatch newMatch(final Object... parameters) {
    // Reads only the first value, and it must be a Package.
    return new PackageIsDerivedMatch(false, (Package) parameters[0]);
  }
  
  private static class LazyHolder {
    /**
     * Holder class so that the instance is created on first use, not when the outer class loads.
     */
    private static final PackageIsDerivedQuery INSTANCE = new PackageIsDerivedQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Built when this class loads, which first happens when the outer constructor runs.
     */
    private static final PackageIsDerivedQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT: a caller may pass a package to test, or leave pack free to list all derived packages.
     */
    private final PParameter parameter_pack = new PParameter("pack", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")), PParameterDirection.INOUT);
    
    private final List<PParameter> parameters = Arrays.asList(parameter_pack);
    
    private GeneratedPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.packageIsDerived";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        // One body with one exported variable, pack.
        PBody body = new PBody(this);
        PVariable var_pack = body.getOrCreateVariableByName("pack");
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_pack, parameter_pack)
        ));
        // Restricts candidates to Package instances first, so the expression below only ever
        // receives packages.
        new TypeConstraint(body, Tuples.flatTupleOf(var_pack), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Package")));
        // No result variable is given (the null argument), so the returned value acts as a filter:
        // a candidate stays only when evaluateExpression yields true.
        new ExpressionEvaluation(body, new IExpressionEvaluator() {
          @Override
          public String getShortDescription() {
            return "Expression evaluation from pattern packageIsDerived";
          }
          @Override
          public Iterable<String> getInputParameterNames() {
            // Names the variables whose values the provider supplies. It must equal the name used
            // with getOrCreateVariableByName, here "pack".
            return Arrays.asList("pack");
          }
          @Override
          public Object evaluateExpression(IValueProvider provider) throws Exception {
            // Safe to cast because the type constraint above already limits pack to packages.
            Package pack = (Package) provider.getValue("pack");
            // The boolean is boxed, and the engine reads it as the filter result.
            return isInUsedModule(pack);
          }
        }, null);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * A package stands in a used module when its resource is not the model file of the project that
   * holds it; without a project, nothing is derived.
   */
  private static boolean isInUsedModule(final Package pack) {
    // Finds the project that holds the package. A package outside any project gives null, and the
    // method then returns false.
    Project project = Project.getProject(pack);
    // Compares resources by identity, and getModel is reached only when project is not null. A
    // package held in the project's own model resource gives false; one held in any other resource
    // gives true. Example: a package loaded from a used module sits in that module's resource, so
    // the two resources differ and it matches.
    return project != null && pack.eResource() != project.getModel().eResource();
  }
}
