package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery;
import com.garratix.incquery.magicdraw.queries2.AssociationRoleTypesQuery;
import com.garratix.incquery.magicdraw.queries2.DirectedAssociationOwnerMultiplicityValueEquals;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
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
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Inequality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.NegativePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * Query specification of the
 * com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationOwnerMultiplicityError pattern.
 */
public final class BidirectionalAssociationOwnerMultiplicityErrorQuery extends BaseGeneratedEMFQuerySpecification<BidirectionalAssociationOwnerMultiplicityErrorQuery.OwnerMultiplicityErrorMatcher> {
  private BidirectionalAssociationOwnerMultiplicityErrorQuery() {
    // All instances share the single Impl INSTANCE, which holds the parameter declarations and the
    // body.
    super(BidirectionalAssociationOwnerMultiplicityErrorQueryImpl.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification of this pattern
   */
  public static BidirectionalAssociationOwnerMultiplicityErrorQuery instance() {
    // The first call triggers InstanceHolder initialization. If initialization fails, the
    // ExceptionInInitializerError is converted by processInitializerError and rethrown, so callers
    // never see the raw initializer error.
    try{
        return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
        throw processInitializerError(err);
    }
  }
  
  /**
   * Used when an engine builds the matcher; the call reuses a matcher already registered for this
   * specification.
   */
  @Override
  protected OwnerMultiplicityErrorMatcher instantiate(final ViatraQueryEngine engine) {
    return OwnerMultiplicityErrorMatcher.on(engine);
  }
  
  /**
   * Builds a matcher from the specification alone, without looking one up in an engine.
   */
  @Override
  public OwnerMultiplicityErrorMatcher instantiate() {
    return OwnerMultiplicityErrorMatcher.create();
  }
  
  @Override
  public OwnerMultiplicityErrorMatch newEmptyMatch() {
    return OwnerMultiplicityErrorMatch.newEmptyMatch();
  }
  
  @Override
  public OwnerMultiplicityErrorMatch newMatch(final Object... parameters) {
    // Casts positionally in the order elem, ownerRole, expectedLower, expectedUpper. A wrongly
    // typed entry throws ClassCastException, and fewer than four entries throws
    // ArrayIndexOutOfBoundsException.
    return OwnerMultiplicityErrorMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[2], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[3]);
  }
  
  /**
   * Inner class allowing the singleton instance of {@link BidirectionalAssociationOwnerMultiplicityErrorQuery} to be created 
   * <b>not</b> at the class load time of the outer class, 
   * but rather at the first call to {@link BidirectionalAssociationOwnerMultiplicityErrorQuery#instance()}.
   * 
   */
  private static class InstanceHolder {
    private static final BidirectionalAssociationOwnerMultiplicityErrorQuery INSTANCE = new BidirectionalAssociationOwnerMultiplicityErrorQuery();
    
    /**
     * Reading this field runs getElem during holder class initialization, so the specification is
     * fully initialized before INSTANCE can be returned by instance(). Any failure there surfaces
     * as an ExceptionInInitializerError on first access. The field's value is always null and is
     * never read.
     */
    private static final Object initGuard = getElem();
    
    public static Object getElem() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class BidirectionalAssociationOwnerMultiplicityErrorQueryImpl extends BaseGeneratedEMFPQuery {
    private static final BidirectionalAssociationOwnerMultiplicityErrorQuery.BidirectionalAssociationOwnerMultiplicityErrorQueryImpl INSTANCE = new BidirectionalAssociationOwnerMultiplicityErrorQuery.BidirectionalAssociationOwnerMultiplicityErrorQueryImpl();
    
    /**
     * The parameter types here repeat the type constraints added in the body. A type change must
     * be made in both places.
     */
    private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_ownerRole = new PParameter("ownerRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedLower = new PParameter("expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedUpper = new PParameter("expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * This order fixes the positions used everywhere else: getParameterNames, the POSITION_
     * constants, toArray, and the casts in newMatch. All of them must change together.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_elem,
    parameter_ownerRole,
    parameter_expectedLower,
    parameter_expectedUpper);
    
    private BidirectionalAssociationOwnerMultiplicityErrorQueryImpl() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must be identical to the name returned by patternName in the match class.
      return "com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationOwnerMultiplicityError";
    }
    
    @Override
    public List<String> getParameterNames() {
      // These names must equal the strings accepted by get and set and the match's parameterNames
      // list, or lookups by name return null or false.
      return Arrays.asList("elem","ownerRole","expectedLower","expectedUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    /**
     * Bodies are kept in a LinkedHashSet so their order is stable. With one body there is no
     * alternative branch.
     */
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A single body: parameter types, the customization and association lookups,
      // the stereotype checks on the owner and target classes and the negated multiplicity check.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      // Each constraint constructor below registers itself with this body. That is why the local
      // variables holding the constraints are never read afterwards.
      PBody body = new PBody(this);
      PVariable var_elem = body.getOrCreateVariableByName("elem");
      PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
      PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
      PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
      // Only used as positions in the SchemaCustomizationQuery call and not exported, so any
      // values there are accepted.
      PVariable var__0_ = body.getOrCreateVariableByName("_<0>");
      PVariable var__1_ = body.getOrCreateVariableByName("_<1>");
      PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
      PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
      PVariable var_ownerStereotype = body.getOrCreateVariableByName("ownerStereotype");
      PVariable var_targetStereotype = body.getOrCreateVariableByName("targetStereotype");
      PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
      PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
      PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
      PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
      PVariable var_targetChild = body.getOrCreateVariableByName("targetChild");
      final TypeConstraint typeConstraint = new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
      final TypeConstraint typeConstraint_1 = new TypeConstraint(body, Tuples.flatTupleOf(var_ownerRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
      final TypeConstraint typeConstraint_2 = new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      final TypeConstraint typeConstraint_3 = new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
      // The exported variables must be listed in the same order as the parameters list, since
      // match positions follow this order.
      body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
         new ExportedParameter(body, var_elem, parameter_elem),
         new ExportedParameter(body, var_ownerRole, parameter_ownerRole),
         new ExportedParameter(body, var_expectedLower, parameter_expectedLower),
         new ExportedParameter(body, var_expectedUpper, parameter_expectedUpper)
      ));
      // Binds the association to its customization and schema stereotype instances. Every later
      // lookup hangs off these two instances.
      final PositivePatternCall positivePatternCall = new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__0_, var__1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), SchemaCustomizationQuery.instance().getInternalQueryRepresentation());
      // The owner and target stereotypes come from the customization instance. They are matched
      // against the classes' applied stereotypes further down.
      final PositivePatternCall positivePatternCall_1 = new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_ownerStereotype, var_targetStereotype), CustomizationEndpointTypes.instance().getInternalQueryRepresentation());
      // expectedLower and expectedUpper come from the schema instance here, not from the
      // association itself.
      final PositivePatternCall positivePatternCall_2 = new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), SourceMultiplicityQuery.instance().getInternalQueryRepresentation());
      // Restricts the pattern to schema instances that match IsSchemaCustomizationUndirected.
      final PositivePatternCall positivePatternCall_3 = new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.instance().getInternalQueryRepresentation());
      // Only associations that match AssociationBidirectionalQuery pass.
      final PositivePatternCall positivePatternCall_4 = new PositivePatternCall(body, Tuples.flatTupleOf(var_elem), AssociationBidirectionalQuery.instance().getInternalQueryRepresentation());
      // Supplies both role properties and both end classes. ownerRole is exported, while
      // targetRole stays internal.
      final PositivePatternCall positivePatternCall_5 = new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesQuery.instance().getInternalQueryRepresentation());
      // The pair (ownerClass, targetRole) must match GetAttributesOfClassQuerySpecification. The
      // next call checks the crossed pair (targetClass, ownerRole), so each role is tied to the
      // class at the opposite end.
      final PositivePatternCall positivePatternCall_6 = new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerClass, var_targetRole), GetAttributesOfClassQuerySpecification.instance().getInternalQueryRepresentation());
      final PositivePatternCall positivePatternCall_7 = new PositivePatternCall(body, Tuples.flatTupleOf(var_targetClass, var_ownerRole), GetAttributesOfClassQuerySpecification.instance().getInternalQueryRepresentation());
      // Drops matches where the owner and target roles are the same property, which would
      // otherwise let one end pair with itself.
      final Inequality inequality = new Inequality(body, var_targetRole, var_ownerRole);
      final PositivePatternCall positivePatternCall_8 = new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerChild, var_ownerStereotype), SuperClassOrSelfQuery.instance().getInternalQueryRepresentation());
      final PositivePatternCall positivePatternCall_9 = new PositivePatternCall(body, Tuples.flatTupleOf(var_targetChild, var_targetStereotype), SuperClassOrSelfQuery.instance().getInternalQueryRepresentation());
      // The owner class must be a Class with an applied stereotype instance whose classifier is
      // ownerChild. Through SuperClassOrSelfQuery this links the class to ownerStereotype. Any one
      // applied instance suffices.
      final TypeConstraint typeConstraint_4 = new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      // This variable is not exported, so any value that satisfies the path constraints is
      // accepted. Several applied stereotypes yield the same match, because matches are distinct
      // tuples of the four parameters.
      PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
      final TypeConstraint typeConstraint_5 = new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      final TypeConstraint typeConstraint_6 = new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
      final TypeConstraint typeConstraint_7 = new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      final TypeConstraint typeConstraint_8 = new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      final Equality equality = new Equality(body, var__virtual_1_, var_ownerChild);
      // Same stereotype path as for the owner class, applied to targetClass and tied to
      // targetChild and so to targetStereotype.
      final TypeConstraint typeConstraint_9 = new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
      PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
      final TypeConstraint typeConstraint_10 = new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass, var__virtual_2_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
      final TypeConstraint typeConstraint_11 = new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
      PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
      final TypeConstraint typeConstraint_12 = new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_2_, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
      final TypeConstraint typeConstraint_13 = new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
      final Equality equality_1 = new Equality(body, var__virtual_3_, var_targetChild);
      // The pattern matches only when DirectedAssociationOwnerMultiplicityValueEquals has no match
      // for this ownerRole and schema instance, so each match reports a failed multiplicity check.
      // Both arguments are bound by the positive calls above, which a negative call requires.
      final NegativePatternCall negativePatternCall = new NegativePatternCall(body, Tuples.flatTupleOf(var_ownerRole, var_schemaStereotypeInstance), DirectedAssociationOwnerMultiplicityValueEquals.instance().getInternalQueryRepresentation());
      bodies.add(body);
      return bodies;
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationOwnerMultiplicityError pattern,
   * to be used in conjunction with {@link OwnerMultiplicityErrorMatcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see OwnerMultiplicityErrorMatcher
   * 
   */
  public static abstract class OwnerMultiplicityErrorMatch extends BasePatternMatch {
    /**
     * A null field means the parameter is unbound when the match is used as matcher input.
     */
    private Association fElem;
    
    private Property fOwnerRole;
    
    private LiteralUnlimitedNatural fExpectedLower;
    
    private LiteralUnlimitedNatural fExpectedUpper;
    
    /**
     * Shared by all matches and returned directly by parameterNames.
     */
    private static List<String> parameterNames = makeImmutableList("elem", "ownerRole", "expectedLower", "expectedUpper");
    
    /**
     * Private, so only the Mutable and Immutable subclasses below can be instantiated.
     */
    private OwnerMultiplicityErrorMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      this.fElem = pElem;
      this.fOwnerRole = pOwnerRole;
      this.fExpectedLower = pExpectedLower;
      this.fExpectedUpper = pExpectedUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) return this.fElem;
      if ("ownerRole".equals(parameterName)) return this.fOwnerRole;
      if ("expectedLower".equals(parameterName)) return this.fExpectedLower;
      if ("expectedUpper".equals(parameterName)) return this.fExpectedUpper;
      // An unknown name also yields null, which cannot be told apart from an unbound parameter.
      return null;
    }
    
    public Association getElem() {
      return this.fElem;
    }
    
    public Property getOwnerRole() {
      return this.fOwnerRole;
    }
    
    public LiteralUnlimitedNatural getExpectedLower() {
      return this.fExpectedLower;
    }
    
    public LiteralUnlimitedNatural getExpectedUpper() {
      return this.fExpectedUpper;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // Immutable matches reject every change. An unknown parameter name returns false without
      // changing anything.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
          // The cast throws ClassCastException if newValue has the wrong type, before any field is
          // changed.
          this.fElem = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) newValue;
          return true;
      }
      if ("ownerRole".equals(parameterName) ) {
          this.fOwnerRole = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) newValue;
          return true;
      }
      if ("expectedLower".equals(parameterName) ) {
          this.fExpectedLower = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      if ("expectedUpper".equals(parameterName) ) {
          this.fExpectedUpper = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) newValue;
          return true;
      }
      return false;
    }
    
    /**
     * Throws UnsupportedOperationException on an immutable match, just like set.
     */
    public void setElem(final Association pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setOwnerRole(final Property pOwnerRole) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fOwnerRole = pOwnerRole;
    }
    
    public void setExpectedLower(final LiteralUnlimitedNatural pExpectedLower) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedLower = pExpectedLower;
    }
    
    public void setExpectedUpper(final LiteralUnlimitedNatural pExpectedUpper) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fExpectedUpper = pExpectedUpper;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationOwnerMultiplicityError";
    }
    
    @Override
    public List<String> parameterNames() {
      return OwnerMultiplicityErrorMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      // Entries follow the POSITION_ constants. The matcher uses this array as input, with null
      // meaning unbound.
      return new Object[]{fElem, fOwnerRole, fExpectedLower, fExpectedUpper};
    }
    
    @Override
    public OwnerMultiplicityErrorMatch toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned as is.
      return isMutable() ? newMatch(fElem, fOwnerRole, fExpectedLower, fExpectedUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      result.append("\"ownerRole\"=" + prettyPrintValue(fOwnerRole) + ", ");
      result.append("\"expectedLower\"=" + prettyPrintValue(fExpectedLower) + ", ");
      result.append("\"expectedUpper\"=" + prettyPrintValue(fExpectedUpper));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Mutability is not part of the hash. A mutable match stored in a hash set changes its hash
      // when a field is set.
      return Objects.hash(fElem, fOwnerRole, fExpectedLower, fExpectedUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      if ((obj instanceof BidirectionalAssociationOwnerMultiplicityErrorQuery.OwnerMultiplicityErrorMatch)) {
        OwnerMultiplicityErrorMatch other = (OwnerMultiplicityErrorMatch) obj;
        // Mutable and immutable matches with the same four values are equal.
        return Objects.equals(fElem, other.fElem) && Objects.equals(fOwnerRole, other.fOwnerRole) && Objects.equals(fExpectedLower, other.fExpectedLower) && Objects.equals(fExpectedUpper, other.fExpectedUpper);
      } else {
        // For any other IPatternMatch, equality needs the same specification and element-wise
        // equal arrays.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public BidirectionalAssociationOwnerMultiplicityErrorQuery specification() {
      return BidirectionalAssociationOwnerMultiplicityErrorQuery.instance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @return the empty match.
     * 
     */
    public static OwnerMultiplicityErrorMatch newEmptyMatch() {
      // All four parameters start unbound, so a matcher given this match treats every position as
      // free.
      return new Mutable(null, null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a partial match, usable as matcher input.
     * 
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static OwnerMultiplicityErrorMatch newMutableMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Takes the values as given, and null leaves a position unbound. The result can be changed
      // later through the setters.
      return new Mutable(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pOwnerRole the fixed value of pattern parameter ownerRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static OwnerMultiplicityErrorMatch newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Setters on the result throw UnsupportedOperationException.
      return new Immutable(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
    }
    
    private static final class Mutable extends OwnerMultiplicityErrorMatch {
      Mutable(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends OwnerMultiplicityErrorMatch {
      Immutable(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Pattern matcher API of the com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationOwnerMultiplicityError pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link #on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link OwnerMultiplicityErrorMatch}.
   * 
   * @see OwnerMultiplicityErrorMatch
   * 
   */
  public static class OwnerMultiplicityErrorMatcher extends BaseMatcher<OwnerMultiplicityErrorMatch> {
    /**
     * These indexes must agree with the parameter order declared in the query.
     */
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_OWNERROLE = 1;
    
    private final static int POSITION_EXPECTEDLOWER = 2;
    
    private final static int POSITION_EXPECTEDUPPER = 3;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(OwnerMultiplicityErrorMatcher.class);
    
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static OwnerMultiplicityErrorMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      OwnerMultiplicityErrorMatcher matcher = engine.getExistingMatcher(querySpecification());
      // Reuses the engine's existing matcher for this specification and only asks the engine to
      // create one when none exists.
      if (matcher == null) {
        // The cast relies on the engine building matchers through this specification's
        // instantiate.
        matcher = (OwnerMultiplicityErrorMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    public static OwnerMultiplicityErrorMatcher create() {
      return new OwnerMultiplicityErrorMatcher();
    }
    
    private OwnerMultiplicityErrorMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern.
     * @return matches represented as a OwnerMultiplicityErrorMatch object.
     * 
     */
    public Collection<OwnerMultiplicityErrorMatch> getAllMatches(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // A null argument leaves that parameter unbound. Passing all nulls returns every match.
      return rawGetAllMatches(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns an arbitrarily chosen match of the pattern, if any.
     * @return a match represented as a OwnerMultiplicityErrorMatch object, or null if no match is found.
     * 
     */
    public OwnerMultiplicityErrorMatch getOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Returns null when nothing matches. Which match is returned when several exist is not
      // fixed.
      return rawGetOneArbitraryMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // True if at least one match agrees with every non-null argument.
      return rawHasMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern.
     * @return the number of matches found.
     * 
     */
    public int countMatches(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Counts distinct matches that agree with the non-null arguments, which is 0 when there are
      // none.
      return rawCountMatches(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern, if any.
     * 
     * <p>Neither determinism nor randomness of selection is guaranteed.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super OwnerMultiplicityErrorMatch> processor) {
      // The processor runs at most once. False means it was never invoked.
      return rawForOneArbitraryMatch(new Object[]{pElem, pOwnerRole, pExpectedLower, pExpectedUpper}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link OwnerMultiplicityErrorMatch#newEmptyMatch()} to obtain a mutable match object.
     * @return the (partial) match object.
     * 
     */
    public OwnerMultiplicityErrorMatch newMatch(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return OwnerMultiplicityErrorMatch.newMatch(pElem, pOwnerRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elements in the input model that appear as elem in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // A HashSet, so a value that appears in several matches is returned once.
      Set<Association> results = new HashSet<Association>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elements in the input model that appear as elem in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<Association> getAllValuesOfelem() {
      // emptyArray leaves every parameter unbound, so this collects elem over all matches.
      return rawAccumulateAllValuesOfelem(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elements in the input model that appear as elem in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<Association> getAllValuesOfelem(final OwnerMultiplicityErrorMatch partialMatch) {
      // Null fields of partialMatch stay unbound. Its own elem value, if set, restricts the result
      // to that value.
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all elements in the input model that appear as elem in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<Association> getAllValuesOfelem(final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // elem is passed as null so it is the free position being collected.
      return rawAccumulateAllValuesOfelem(new Object[]{null, pOwnerRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all elements in the input model that appear as ownerRole in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    protected Set<Property> rawAccumulateAllValuesOfownerRole(final Object[] parameters) {
      Set<Property> results = new HashSet<Property>();
      rawAccumulateAllValues(POSITION_OWNERROLE, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all elements in the input model that appear as ownerRole in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<Property> getAllValuesOfownerRole() {
      return rawAccumulateAllValuesOfownerRole(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all elements in the input model that appear as ownerRole in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<Property> getAllValuesOfownerRole(final OwnerMultiplicityErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfownerRole(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for ownerRole.
     * @return the Set of all elements in the input model that appear as ownerRole in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<Property> getAllValuesOfownerRole(final Association pElem, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // ownerRole is passed as null so it is the free position being collected.
      return rawAccumulateAllValuesOfownerRole(new Object[]{pElem, null, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all elements in the input model that appear as expectedLower in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedLower(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDLOWER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all elements in the input model that appear as expectedLower in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower() {
      return rawAccumulateAllValuesOfexpectedLower(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all elements in the input model that appear as expectedLower in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final OwnerMultiplicityErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfexpectedLower(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all elements in the input model that appear as expectedLower in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedUpper) {
      // expectedLower is passed as null so it is the free position being collected.
      return rawAccumulateAllValuesOfexpectedLower(new Object[]{pElem, pOwnerRole, null, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all elements in the input model that appear as expectedUpper in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedUpper(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDUPPER, parameters, results);
      return results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all elements in the input model that appear as expectedUpper in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper() {
      return rawAccumulateAllValuesOfexpectedUpper(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all elements in the input model that appear as expectedUpper in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final OwnerMultiplicityErrorMatch partialMatch) {
      return rawAccumulateAllValuesOfexpectedUpper(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all elements in the input model that appear as expectedUpper in at least one match of the pattern,
     *         or an empty set if there are no matches
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final Association pElem, final Property pOwnerRole, final LiteralUnlimitedNatural pExpectedLower) {
      // expectedUpper is passed as null so it is the free position being collected.
      return rawAccumulateAllValuesOfexpectedUpper(new Object[]{pElem, pOwnerRole, pExpectedLower, null});
    }
    
    @Override
    protected OwnerMultiplicityErrorMatch tupleToMatch(final Tuple t) {
      try {
          // A wrongly typed tuple is logged and yields null instead of throwing, so callers of
          // this method can receive null.
          return OwnerMultiplicityErrorMatch.newMatch((Association) t.get(POSITION_ELEM), (Property) t.get(POSITION_OWNERROLE), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDLOWER), (LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDUPPER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected OwnerMultiplicityErrorMatch arrayToMatch(final Object[] match) {
      try {
          // Same handling as tupleToMatch: a cast failure is logged and null is returned.
          return OwnerMultiplicityErrorMatch.newMatch((Association) match[POSITION_ELEM], (Property) match[POSITION_OWNERROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected OwnerMultiplicityErrorMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Builds a mutable match, unlike arrayToMatch. Cast failures are handled the same way.
          return OwnerMultiplicityErrorMatch.newMutableMatch((Association) match[POSITION_ELEM], (Property) match[POSITION_OWNERROLE], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<OwnerMultiplicityErrorMatcher> querySpecification() {
      // Matchers and matches share this single specification instance.
      return BidirectionalAssociationOwnerMultiplicityErrorQuery.instance();
    }
  }
}
