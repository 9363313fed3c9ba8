/*
 * Defines a VIATRA query that yields, for each association, an owner end together with that end's
 * lowerValue and upperValue specifications. The owner end is found by calling
 * AssociationRoleTypesQuery and GetAttributesOfClassQuerySpecification. GeneratedPQuery builds the
 * pattern body from those two calls and two feature constraints, and the outer specification wraps
 * it as a lazily created singleton. Matcher turns each engine result tuple into a Match whose four
 * fields follow the order assoc, ownerRole, lower, upper. Engine results arrive as immutable
 * matches, while newEmptyMatch gives a mutable one that set can fill and toImmutable can freeze.
 */
package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;

/**
 * Query specification of the associationOwnerMultiplicity pattern: the multiplicity values of the
 * owner end of an association, the end typed by the class that holds the target end as an
 * attribute. The owner-end counterpart of the target multiplicity that TargetMultiplicity checks.
 * 
 * <p>Original source:
 * <code><pre>
 * pattern associationOwnerMultiplicity(assoc : Association, ownerRole : Property,
 *     lower : ValueSpecification, upper : ValueSpecification) {
 *   find roleTypes(assoc, ownerRole, targetRole, ownerClass, _);
 *   find getAttributesOfClass(ownerClass, targetRole);
 *   Property.lowerValue(ownerRole, lower);
 *   Property.upperValue(ownerRole, upper);
 * }
 * </pre></code>
 */
@SuppressWarnings("all")
public final class AssociationOwnerMultiplicityQuery extends BaseGeneratedEMFQuerySpecification<AssociationOwnerMultiplicityQuery.Matcher> {
  /**
   * A match of the pattern: one value per parameter, in parameter order.
   */
  public static final class Match extends BasePatternMatch {
    /**
     * A name's position in this list is the index that get uses into toArray, so it must stay in
     * step with the parameters list of GeneratedPQuery and with the array built in toArray.
     */
    private static final List<String> parameterNames = makeImmutableList("assoc", "ownerRole", "lower", "upper");
    
    /**
     * Fixed at construction: tupleToMatch, arrayToMatch and newMatch pass false, while
     * newEmptyMatch and arrayToMatchMutable pass true.
     */
    private final boolean mutable;
    
    /**
     * The fields are not final so that set can change them on a mutable match.
     */
    private Association fAssoc;
    
    private Property fOwnerRole;
    
    private ValueSpecification fLower;
    
    private ValueSpecification fUpper;
    
    private Match(final boolean mutable, final Association pAssoc, final Property pOwnerRole, final ValueSpecification pLower, final ValueSpecification pUpper) {
      this.mutable = mutable;
      this.fAssoc = pAssoc;
      this.fOwnerRole = pOwnerRole;
      this.fLower = pLower;
      this.fUpper = pUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      // Looks the name up in parameterNames and reads the same slot of toArray, so "lower" gives
      // index 2 and fLower, while an unknown name gives index -1 and null rather than an
      // exception.
      int position = parameterNames.indexOf(parameterName);
      return position < 0 ? null : toArray()[position];
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // An immutable match rejects every write, even for an unknown name, because this check runs
      // before any name is compared.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("assoc".equals(parameterName)) {
        // The cast throws ClassCastException for a value of the wrong type and leaves the field
        // unchanged; null passes the cast.
        this.fAssoc = (Association) newValue;
        return true;
      }
      if ("ownerRole".equals(parameterName)) {
        this.fOwnerRole = (Property) newValue;
        return true;
      }
      if ("lower".equals(parameterName)) {
        this.fLower = (ValueSpecification) newValue;
        return true;
      }
      if ("upper".equals(parameterName)) {
        this.fUpper = (ValueSpecification) newValue;
        return true;
      }
      // An unknown name is reported by returning false, with no field changed.
      return false;
    }
    
    @Override
    public String patternName() {
      // Same qualified name that GeneratedPQuery.getFullyQualifiedName reports, so a match and its
      // query name the pattern the same way.
      return "com.garratix.incquery.magicdraw.queries.associationOwnerMultiplicity";
    }
    
    @Override
    public List<String> parameterNames() {
      return parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Builds a fresh array on each call, in parameter order, so changing the array does not
      // touch the match; get relies on this order.
      return new Object[]{fAssoc, fOwnerRole, fLower, fUpper};
    }
    
    @Override
    public boolean isMutable() {
      return mutable;
    }
    
    @Override
    public AssociationOwnerMultiplicityQuery.Match toImmutable() {
      // A mutable match is copied into an immutable one holding the same four values; an immutable
      // match is returned as it is.
      return isMutable() ? new Match(false, fAssoc, fOwnerRole, fLower, fUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      // Writes each parameter as "name"=value, in parameter order, joined by ", ".
      return "\"assoc\"=" + prettyPrintValue(fAssoc) + ", " + "\"ownerRole\"=" + prettyPrintValue(fOwnerRole) + ", " + "\"lower\"=" + prettyPrintValue(fLower) + ", " + "\"upper\"=" + prettyPrintValue(fUpper);
    }
    
    @Override
    public AssociationOwnerMultiplicityQuery specification() {
      // Returns the shared singleton, so every match of this pattern refers to one specification
      // object.
      return AssociationOwnerMultiplicityQuery.getInstance();
    }
  }
  
  /**
   * The matcher of the pattern on an engine, obtained with {@link #getMatcher(ViatraQueryEngine)}.
   */
  public static class Matcher extends BaseMatcher<AssociationOwnerMultiplicityQuery.Match> {
    public static AssociationOwnerMultiplicityQuery.Matcher getMatcher(final ViatraQueryEngine engine) {
      // The engine keeps one matcher per specification and hands out the same one each time.
      return engine.getMatcher(AssociationOwnerMultiplicityQuery.getInstance());
    }
    
    /**
     * Private, so new matchers come only from the outer class's instantiate.
     */
    private Matcher() {
      super(AssociationOwnerMultiplicityQuery.getInstance());
    }
    
    @Override
    protected AssociationOwnerMultiplicityQuery.Match tupleToMatch(final Tuple t) {
      // Tuple positions 0 to 3 follow the parameter order assoc, ownerRole, lower, upper; each
      // cast assumes the engine put a value of the declared type in that slot.
      return new Match(false, (Association) t.get(0), (Property) t.get(1), (ValueSpecification) t.get(2), (ValueSpecification) t.get(3));
    }
    
    @Override
    protected AssociationOwnerMultiplicityQuery.Match arrayToMatch(final Object[] match) {
      // Uses the same order for arrays; an array with fewer than four entries throws
      // ArrayIndexOutOfBoundsException.
      return new Match(false, (Association) match[0], (Property) match[1], (ValueSpecification) match[2], (ValueSpecification) match[3]);
    }
    
    @Override
    protected AssociationOwnerMultiplicityQuery.Match arrayToMatchMutable(final Object[] match) {
      // Differs from arrayToMatch only in the mutable flag, so the returned match accepts set.
      return new Match(true, (Association) match[0], (Property) match[1], (ValueSpecification) match[2], (ValueSpecification) match[3]);
    }
  }
  
  private AssociationOwnerMultiplicityQuery() {
    // Binds the specification to the single GeneratedPQuery instance, which holds the pattern's
    // parameters and body.
    super(GeneratedPQuery.INSTANCE);
  }
  
  public static AssociationOwnerMultiplicityQuery getInstance() {
    try {
      // LazyHolder is initialised on the first call, so the specification and its GeneratedPQuery
      // are built only when first needed, and Java class initialisation runs that construction
      // once even across threads.
      return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
      // An exception thrown while building the singleton arrives wrapped in
      // ExceptionInInitializerError and is converted here; after such a failure, later calls get
      // NoClassDefFoundError, which this catch does not handle.
      throw processInitializerError(err);
    }
  }
  
  @Override
  public AssociationOwnerMultiplicityQuery.Matcher instantiate() {
    // Each call builds a new Matcher, unlike Matcher.getMatcher, which goes through the engine.
    return new Matcher();
  }
  
  @Override
  public AssociationOwnerMultiplicityQuery.Match newEmptyMatch() {
    // All four slots start as null in a mutable match, ready to be filled through set.
    return new Match(true, null, null, null, null);
  }
  
  @Override
  public AssociationOwnerMultiplicityQuery.Match newMatch(final Object... parameters) {
    // Casts the first four arguments, in parameter order, into an immutable match; fewer than four
    // throw ArrayIndexOutOfBoundsException, extra ones are ignored, and a wrong type throws
    // ClassCastException.
    return new Match(false, (Association) parameters[0], (Property) parameters[1], (ValueSpecification) parameters[2], (ValueSpecification) parameters[3]);
  }
  
  private static class LazyHolder {
    private static final AssociationOwnerMultiplicityQuery INSTANCE = new AssociationOwnerMultiplicityQuery();
  }
  
  private static class GeneratedPQuery extends BaseGeneratedEMFPQuery {
    /**
     * Created the first time GeneratedPQuery is touched, which happens in the outer constructor.
     */
    private static final AssociationOwnerMultiplicityQuery.GeneratedPQuery INSTANCE = new GeneratedPQuery();
    
    /**
     * Each parameter carries its name, its Java type name and an EClassTransitiveInstancesKey, so
     * instances of the metaclass or of any subclass qualify; INOUT lets a caller either bind the
     * value or leave it open.
     */
    private final PParameter parameter_assoc = new PParameter("assoc", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownerRole = new PParameter("ownerRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_lower = new PParameter("lower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_upper = new PParameter("upper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "ValueSpecification")), PParameterDirection.INOUT);
    
    /**
     * This order fixes tuple positions 0 to 3, which Match, Matcher and newMatch all read; a
     * reordering has to be repeated in each of them.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_assoc, parameter_ownerRole, parameter_lower, parameter_upper);
    
    private GeneratedPQuery() {
      // PUBLIC lets other patterns and clients call this query.
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.associationOwnerMultiplicity";
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps bodies in insertion order; this pattern has a single body, which is
      // a conjunction of all the constraints below.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_assoc = body.getOrCreateVariableByName("assoc");
        PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
        PVariable var_lower = body.getOrCreateVariableByName("lower");
        PVariable var_upper = body.getOrCreateVariableByName("upper");
        // targetRole, ownerClass and "_<0>" are not exported, so they are existential: two ways of
        // reaching the same four exported values yield one match.
        PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
        PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
        PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
        // Only these four variables make up a match, in the order of the parameters list.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_assoc, parameter_assoc),
           new ExportedParameter(body, var_ownerRole, parameter_ownerRole),
           new ExportedParameter(body, var_lower, parameter_lower),
           new ExportedParameter(body, var_upper, parameter_upper)
        ));
        // Binds ownerClass from the fourth position of the role-types result; the fifth position
        // goes to "_<0>" and is constrained nowhere else.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_assoc, var_ownerRole, var_targetRole, var_ownerClass, var__0_), com.garratix.incquery.magicdraw.queries2.AssociationRoleTypesQuery.getInstance().getInternalQueryRepresentation());
        // The owner end is the end typed by the class that holds the other end as an attribute.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerClass, var_targetRole), GetAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // For example, if the role-types call yields (A, p1, p2, C, x),
        // GetAttributesOfClassQuerySpecification holds for (C, p2), and p1 has lowerValue L and
        // upperValue U, then the match is (A, p1, L, U); without (C, p2) there is none. An
        // ownerRole with no lowerValue yields no pair here and therefore no match.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerRole, var_lower), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "lowerValue")));
        // The same applies to upperValue, so a match needs both multiplicity features to be set on
        // ownerRole.
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerRole, var_upper), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "MultiplicityElement", "upperValue")));
        bodies.add(body);
      }
      return bodies;
    }
  }
}
