/*
 * Describes to the VIATRA query engine a pattern that pairs a stereotype with a property named
 * base_Association. That property must be owned by the stereotype itself or by one of its
 * generals, which SuperClassOrSelfQuery finds. The public class is a singleton query
 * specification. Its nested GeneratedPQuery holds the parameter list and builds the single pattern
 * body when the engine asks for it. Callers get the specification through getInstance or instance
 * and hand it to the engine, which evaluates the body against the model.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.garratix.incquery.magicdraw.queries.SuperClassOrSelfQuery;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecificationWithGenericMatcher;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * A stereotype that extends the Association metaclass: it owns, or inherits from a stereotype it
 * specializes, the base property base_Association.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern associationStereotype(st : Stereotype, baseProperty : Property) {
 *   find superClassOrSelf(st, general);
 *   Class.ownedAttribute(general, baseProperty);
 *   Property.name(baseProperty, "base_Association");
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class AssociationStereotypeQuery extends BaseGeneratedEMFQuerySpecificationWithGenericMatcher {
  /**
   * Private, so the only instance is the one LazyHolder creates; the shared
   * GeneratedPQuery.INSTANCE supplies the pattern definition to the base class.
   */
  private AssociationStereotypeQuery() {
    super(GeneratedPQuery.INSTANCE);
  }
  
  /**
   * Reading LazyHolder.INSTANCE starts that class's initialization on the first call, so the
   * specification is built lazily and only once. If that initialization throws, the JVM raises
   * ExceptionInInitializerError; it is passed to processInitializerError, and the exception that
   * method returns is thrown in its place.
   */
  public static AssociationStereotypeQuery getInstance() {
    try {
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      throw processInitializerError(err);
    }
  }
  /**
   * Alias of getInstance; both return the same object.
   */
  public static AssociationStereotypeQuery instance() { return getInstance(); }
  
  /**
   * Initialization-on-demand holder: the JVM initializes this nested class once, without explicit
   * locking, the first time INSTANCE is read.
   */
  private static class LazyHolder {
    private static final AssociationStereotypeQuery INSTANCE = new AssociationStereotypeQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    private static final AssociationStereotypeQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * INOUT lets a caller bind st, baseProperty, both or neither; the transitive-instances key
     * admits Stereotype and any of its subtypes.
     */
    private final PParameter parameter_st = new PParameter("st", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_baseProperty = new PParameter("baseProperty", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    /**
     * The order of this list fixes the tuple positions in matches: st first, baseProperty second.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_st, parameter_baseProperty);
    
    private GeneratedPQuery() {
      super(PVisibility.PRIVATE);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // The engine identifies the query by this string rather than by the Java package, so any
      // lookup by name must use exactly this text.
      return "com.garratix.incquery.magicdraw.queries.associationStereotype";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // Each PBody added is one alternative of the pattern, and the LinkedHashSet keeps them in
      // insertion order; this query has a single body.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_st = body.getOrCreateVariableByName("st");
        PVariable var_baseProperty = body.getOrCreateVariableByName("baseProperty");
        PVariable var_general = body.getOrCreateVariableByName("general");
        // name is local to the body and not exported; it exists only to link the name feature of
        // baseProperty to the constant below.
        PVariable var_name = body.getOrCreateVariableByName("name");
        // Exported parameters tie body variables to the query parameters in the same order as
        // getParameters returns them.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_st, parameter_st),
           new ExportedParameter(body, var_baseProperty, parameter_baseProperty)
        ));
        new TypeConstraint(body, Tuples.flatTupleOf(var_st), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        // A stereotype inherits the base properties of the stereotypes it specializes.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_st, var_general), SuperClassOrSelfQuery.instance().getInternalQueryRepresentation());
        // ownedAttribute is read as the StructuredClassifier feature, so a general that has no
        // such feature contributes no rows.
        new TypeConstraint(body, Tuples.flatTupleOf(var_general, var_baseProperty), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "StructuredClassifier", "ownedAttribute")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_baseProperty, var_name), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        // Pinning name to this constant means a match needs exactly this string. Example: if Sub
        // specializes Base and Base owns base_Association, the query yields both (Base, that
        // property) through the self case and (Sub, that property).
        new ConstantValue(body, var_name, "base_Association");
        bodies.add(body);
      }
      return bodies;
    }
  }
}
