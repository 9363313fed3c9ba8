package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries2.AssociationBidirectionalQuery;
import com.garratix.incquery.magicdraw.queries2.AssociationRoleTypesQuery;
import com.garratix.incquery.magicdraw.queries2.DirectedAssociationTargetMultiplicityValueEqualsQuery;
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
import org.eclipse.viatra.query.runtime.api.ViatraQueryMatcher;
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
 * Query specification of the com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationTargetMultiplicityError pattern.
 *
 * <p>Matches of the pattern are represented as {@link AssociationTargetMultiplicityMatch},
 * and are retrieved through {@link AssociationTargetMultiplicityMatcher}.
 * 
 * @see AssociationTargetMultiplicityMatcher
 * @see AssociationTargetMultiplicityMatch
 * 
 */
public final class AssociationTargetMultiplicityQuery extends BaseGeneratedEMFQuerySpecification<AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatcher> {
  
  private AssociationTargetMultiplicityQuery() {
    // Passing PQuery.INSTANCE builds the whole PQuery, including its PParameters, before this
    // specification exists.
    super(AssociationTargetMultiplicityPQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static AssociationTargetMultiplicityQuery getInstance() {
    // The first access loads LazyHolder, and a failure during that load arrives here as
    // ExceptionInInitializerError, which processInitializerError turns into the exception thrown
    // to the caller. The JVM then marks LazyHolder as failed, so later calls get
    // NoClassDefFoundError, which this catch does not handle.
    try{
    	return LazyHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  
  @Override
  protected AssociationTargetMultiplicityMatcher instantiate(final ViatraQueryEngine engine) {
    return AssociationTargetMultiplicityMatcher.on(engine);
  }
  
  @Override
  public AssociationTargetMultiplicityMatcher instantiate() {
    return AssociationTargetMultiplicityMatcher.create();
  }
  
  @Override
  public AssociationTargetMultiplicityMatch newEmptyMatch() {
    return AssociationTargetMultiplicityMatch.newEmptyMatch();
  }
  
  @Override
  public AssociationTargetMultiplicityMatch newMatch(final Object... parameters) {
    // Expects at least four arguments in parameter order. Fewer throws
    // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException. The result is
    // immutable.
    return AssociationTargetMultiplicityMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[2], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) parameters[3]);
  }
  
  /**
   * Holds the singleton instance of {@link AssociationTargetMultiplicityQuery},
   * created when {@link AssociationTargetMultiplicityQuery#getInstance()} is first called.
   * 
   */
  private static class LazyHolder {
    /**
     * Must stay declared before STATIC_INITIALIZER. Static fields initialize in textual order, so
     * ensureInitialized would otherwise run against a null INSTANCE during class initialization.
     */
    private final static AssociationTargetMultiplicityQuery INSTANCE = new AssociationTargetMultiplicityQuery();
    
    /**
     * Initializes the query specification <b>after</b> the field {@link #INSTANCE} is assigned.
     * 
     */
    private final static Object STATIC_INITIALIZER = ensureInitialized();
    
    /**
     * Runs once, as part of LazyHolder's class initialization, and finishes setting up the
     * specification only after INSTANCE is assigned. It returns null because the field it feeds
     * exists only to trigger this call.
     */
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  private static class AssociationTargetMultiplicityPQuery extends BaseGeneratedEMFPQuery {
    private final static AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityPQuery INSTANCE = new AssociationTargetMultiplicityPQuery();
    
    private final PParameter parameter_elem = new PParameter("elem", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")), PParameterDirection.INOUT);
    
    private final PParameter parameter_targetRole = new PParameter("targetRole", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedLower = new PParameter("expectedLower", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    private final PParameter parameter_expectedUpper = new PParameter("expectedUpper", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")), PParameterDirection.INOUT);
    
    /**
     * The order elem, targetRole, expectedLower, expectedUpper at positions 0 to 3 is shared with
     * getParameterNames, the exported parameters of the body, Match.toArray, the casts in newMatch
     * and the matcher's POSITION_ constants. Reordering one without the others mislabels values or
     * fails casts.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_elem, parameter_targetRole, parameter_expectedLower, parameter_expectedUpper);
    
    private AssociationTargetMultiplicityPQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      // Must equal the string returned by patternName() in the match class.
      return "com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationTargetMultiplicityError";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("elem","targetRole","expectedLower","expectedUpper");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // The linked set keeps insertion order. There is a single body, so a binding that satisfies
      // every constraint below is a match.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_elem = body.getOrCreateVariableByName("elem");
        PVariable var_targetRole = body.getOrCreateVariableByName("targetRole");
        PVariable var_expectedLower = body.getOrCreateVariableByName("expectedLower");
        PVariable var_expectedUpper = body.getOrCreateVariableByName("expectedUpper");
        PVariable var__virtual_0_ = body.getOrCreateVariableByName("_<0>");
        PVariable var__virtual_1_ = body.getOrCreateVariableByName("_<1>");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        PVariable var_ownerStereotype = body.getOrCreateVariableByName("ownerStereotype");
        PVariable var_targetStereotype = body.getOrCreateVariableByName("targetStereotype");
        PVariable var_ownerRole = body.getOrCreateVariableByName("ownerRole");
        PVariable var_ownerClass = body.getOrCreateVariableByName("ownerClass");
        PVariable var_targetClass = body.getOrCreateVariableByName("targetClass");
        PVariable var_ownerChild = body.getOrCreateVariableByName("ownerChild");
        PVariable var_targetChild = body.getOrCreateVariableByName("targetChild");
        new TypeConstraint(body, Tuples.flatTupleOf(var_elem), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Association")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetRole), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Property")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedLower), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_expectedUpper), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "LiteralUnlimitedNatural")));
        // Must list the parameters in the same order as getParameters; match tuples are read by
        // these positions.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_elem, parameter_elem),
           new ExportedParameter(body, var_targetRole, parameter_targetRole),
           new ExportedParameter(body, var_expectedLower, parameter_expectedLower),
           new ExportedParameter(body, var_expectedUpper, parameter_expectedUpper)
        ));
        // _<0> and _<1> occur nowhere else, so those two positions are unconstrained. This call
        // links elem to the customization and schema stereotype instances that the following calls
        // read. Neither instance is exported, so bindings that differ only in them collapse into
        // one match.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var__virtual_0_, var__virtual_1_, var_customizationStereotypeInstance, var_schemaStereotypeInstance), SchemaCustomizationQuery.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_customizationStereotypeInstance, var_ownerStereotype, var_targetStereotype), CustomizationEndpointTypes.getInstance().getInternalQueryRepresentation());
        // expectedLower and expectedUpper are exported but bound only here, from the schema
        // stereotype instance. A schema instance with no tuple in
        // TargetMultiplicityQuerySpecification gives no match at all.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var_expectedLower, var_expectedUpper), TargetMultiplicityQuerySpecification.getInstance().getInternalQueryRepresentation());
        // Keeps only schema instances for which IsSchemaCustomizationUndirected holds. Together
        // with the next call, this limits the check to associations that
        // AssociationBidirectionalQuery accepts.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), IsSchemaCustomizationUndirected.getInstance().getInternalQueryRepresentation());
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem), AssociationBidirectionalQuery.getInstance().getInternalQueryRepresentation());
        // Binds both ends of elem: ownerRole and targetRole with their classes ownerClass and
        // targetClass, as AssociationRoleTypesQuery relates them.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_elem, var_ownerRole, var_targetRole, var_ownerClass, var_targetClass), AssociationRoleTypesQuery.getInstance().getInternalQueryRepresentation());
        // Requires targetRole to be an attribute of ownerClass, and the next call requires
        // ownerRole to be one of targetClass, as GetAttributesOfClassQuerySpecification defines
        // it.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerClass, var_targetRole), GetAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // The inequality below then rejects any binding that uses one property for both roles.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_targetClass, var_ownerRole), GetAttributesOfClassQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	ownerRole != targetRole
        new Inequality(body, var_targetRole, var_ownerRole);
        // ownerChild is tied below to the classifier of a stereotype instance applied to
        // ownerClass. This call relates that classifier to ownerStereotype through
        // SuperClassOrSelfQuery instead of requiring plain equality.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_ownerChild, var_ownerStereotype), SuperClassOrSelfQuery.getInstance().getInternalQueryRepresentation());
        // Same for targetChild against targetStereotype; targetChild is tied below to a stereotype
        // applied to targetClass.
        new PositivePatternCall(body, Tuples.flatTupleOf(var_targetChild, var_targetStereotype), SuperClassOrSelfQuery.getInstance().getInternalQueryRepresentation());
        // 	Class(ownerClass)
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // The chain from ownerClass through appliedStereotypeInstance and classifier ends at
        // ownerChild. Any one applied stereotype instance whose classifier fits is enough, so a
        // class carrying several stereotypes matches if one of them does.
        PVariable var__virtual_4_ = body.getOrCreateVariableByName(".virtual{0}");
        // 	appliedStereotypeInstance(ownerClass, .virtual{0})
        new TypeConstraint(body, Tuples.flatTupleOf(var_ownerClass, var__virtual_4_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        // 	InstanceSpecification(.virtual{0})
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var__virtual_5_ = body.getOrCreateVariableByName(".virtual{1}");
        // 	classifier(.virtual{0}, .virtual{1})
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_4_, var__virtual_5_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        // 	Classifier(.virtual{1})
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_5_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // 	.virtual{1} == ownerChild
        new Equality(body, var__virtual_5_, var_ownerChild);
        // 	Class(targetClass)
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Same chain for targetClass, ending at targetChild.
        PVariable var__virtual_6_ = body.getOrCreateVariableByName(".virtual{2}");
        // 	appliedStereotypeInstance(targetClass, .virtual{2})
        new TypeConstraint(body, Tuples.flatTupleOf(var_targetClass, var__virtual_6_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        // 	InstanceSpecification(.virtual{2})
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_6_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        PVariable var__virtual_7_ = body.getOrCreateVariableByName(".virtual{3}");
        // 	classifier(.virtual{2}, .virtual{3})
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_6_, var__virtual_7_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        // 	Classifier(.virtual{3})
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_7_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        // 	.virtual{3} == targetChild
        new Equality(body, var__virtual_7_, var_targetChild);
        // A binding is reported only when DirectedAssociationTargetMultiplicityValueEqualsQuery
        // has no match for this targetRole and schema stereotype instance. Every constraint above
        // only selects candidates; this is the one that turns a candidate into an error match.
        new NegativePatternCall(body, Tuples.flatTupleOf(var_targetRole, var_schemaStereotypeInstance), DirectedAssociationTargetMultiplicityValueEqualsQuery.getInstance().getInternalQueryRepresentation());
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  /**
   * A match of the BidirectionalAsssociationTargetMultiplicityError pattern.
   * 
   */
  public static abstract class AssociationTargetMultiplicityMatch extends BasePatternMatch {
    private Association fElem;
    
    private Property fTargetRole;
    
    private LiteralUnlimitedNatural fExpectedLower;
    
    private LiteralUnlimitedNatural fExpectedUpper;
    
    private static List<String> parameterNames = makeImmutableList("elem", "targetRole", "expectedLower", "expectedUpper");
    
    /**
     * Instances come only from the Mutable and Immutable subclasses through the factory methods
     * below. Any field may be null, which means unbound when the match is used as a filter.
     */
    private AssociationTargetMultiplicityMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      this.fElem = pElem;
      this.fTargetRole = pTargetRole;
      this.fExpectedLower = pExpectedLower;
      this.fExpectedUpper = pExpectedUpper;
    }
    
    @Override
    public Object get(final String parameterName) {
      if ("elem".equals(parameterName)) return this.fElem;
      if ("targetRole".equals(parameterName)) return this.fTargetRole;
      if ("expectedLower".equals(parameterName)) return this.fExpectedLower;
      if ("expectedUpper".equals(parameterName)) return this.fExpectedUpper;
      // An unknown name returns null, the same value an unbound parameter has, so the two cannot
      // be told apart here.
      return null;
    }
    
    public Association getElem() {
      return this.fElem;
    }
    
    public Property getTargetRole() {
      return this.fTargetRole;
    }
    
    public LiteralUnlimitedNatural getExpectedLower() {
      return this.fExpectedLower;
    }
    
    public LiteralUnlimitedNatural getExpectedUpper() {
      return this.fExpectedUpper;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // An immutable match rejects every write, even one with an unknown name. On a mutable match,
      // an unknown name returns false and leaves the fields unchanged, and a value of the wrong
      // type throws ClassCastException.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("elem".equals(parameterName) ) {
          this.fElem = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) newValue;
          return true;
      }
      if ("targetRole".equals(parameterName) ) {
          this.fTargetRole = (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) newValue;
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
    
    public void setElem(final Association pElem) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fElem = pElem;
    }
    
    public void setTargetRole(final Property pTargetRole) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fTargetRole = pTargetRole;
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
      return "com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationTargetMultiplicityError";
    }
    
    @Override
    public List<String> parameterNames() {
      return AssociationTargetMultiplicityMatch.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fElem, fTargetRole, fExpectedLower, fExpectedUpper};
    }
    
    @Override
    public AssociationTargetMultiplicityMatch toImmutable() {
      // A mutable match is copied into a new Immutable one; an immutable match is returned as it
      // is.
      return isMutable() ? newMatch(fElem, fTargetRole, fExpectedLower, fExpectedUpper) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"elem\"=" + prettyPrintValue(fElem) + ", ");
      
      result.append("\"targetRole\"=" + prettyPrintValue(fTargetRole) + ", ");
      
      result.append("\"expectedLower\"=" + prettyPrintValue(fExpectedLower) + ", ");
      
      result.append("\"expectedUpper\"=" + prettyPrintValue(fExpectedUpper));
      
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // Uses only the four fields, matching equals. A Mutable match changed after it was put into
      // a hash set or map is no longer found there.
      return Objects.hash(fElem, fTargetRole, fExpectedLower, fExpectedUpper);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
        return true;
      if (obj == null) {
        return false;
      }
      // Within this match type the four fields are compared directly, so a Mutable and an
      // Immutable match with equal fields are equal.
      if ((obj instanceof AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatch)) {
        AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatch other = (AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatch) obj;
        return Objects.equals(fElem, other.fElem) && Objects.equals(fTargetRole, other.fTargetRole) && Objects.equals(fExpectedLower, other.fExpectedLower) && Objects.equals(fExpectedUpper, other.fExpectedUpper);
      } else {
        // Any other match is equal only with the same specification and deep-equal value arrays.
        if (!(obj instanceof IPatternMatch)) {
          return false;
        }
        IPatternMatch otherSig  = (IPatternMatch) obj;
        return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public AssociationTargetMultiplicityQuery specification() {
      return AssociationTargetMultiplicityQuery.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @return the empty match.
     * 
     */
    public static AssociationTargetMultiplicityMatch newEmptyMatch() {
      // All four fields null: every parameter is unbound.
      return new Mutable(null, null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new immutable match.
     * 
     * @return the new, mutable match object.
     * 
     */
    public static AssociationTargetMultiplicityMatch newMutableMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return new Mutable(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @return the (partial) match object.
     * 
     */
    public static AssociationTargetMultiplicityMatch newMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return new Immutable(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
    }
    
    private static final class Mutable extends AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatch {
      Mutable(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    private static final class Immutable extends AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatch {
      Immutable(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
        super(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
  
  /**
   * Pattern matcher of the com.garratix.incquery.magicdraw.queries.BidirectionalAsssociationTargetMultiplicityError pattern,
   * providing pattern-specific query methods.
   * 
   * <p>Use the pattern matcher on a given model via {@link AssociationTargetMultiplicityMatcher#on(ViatraQueryEngine)}.
   * 
   * <p>Matches of the pattern will be represented as {@link AssociationTargetMultiplicityMatch}.
   * 
   * @see AssociationTargetMultiplicityMatch
   * 
   */
  public static class AssociationTargetMultiplicityMatcher extends BaseMatcher<AssociationTargetMultiplicityMatch> {
    /**
     * Initializes the pattern matcher within an existing VIATRA Query engine.
     * If the pattern matcher is already constructed in the engine, only a light-weight reference is returned.
     * @param engine the existing VIATRA Query engine in which this matcher will be created.
     * 
     */
    public static AssociationTargetMultiplicityMatcher on(final ViatraQueryEngine engine) {
      // check if matcher already exists
      AssociationTargetMultiplicityMatcher matcher = engine.getExistingMatcher(querySpecification());
      // getExistingMatcher returns null while this engine has no matcher for the specification;
      // getMatcher then creates and registers one. Repeated calls on one engine therefore share a
      // single matcher.
      if (matcher == null) {
        matcher = (AssociationTargetMultiplicityMatcher)engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized matcher
     * 
     */
    public static AssociationTargetMultiplicityMatcher create() {
      // Skips the engine lookup done in on() and builds the matcher directly from
      // querySpecification().
      return new AssociationTargetMultiplicityMatcher();
    }
    
    /**
     * Indices into match tuples and arrays; they must follow the parameter order of the
     * specification.
     */
    private final static int POSITION_ELEM = 0;
    
    private final static int POSITION_TARGETROLE = 1;
    
    private final static int POSITION_EXPECTEDLOWER = 2;
    
    private final static int POSITION_EXPECTEDUPPER = 3;
    
    private final static Logger LOGGER = ViatraQueryLoggingUtil.getLogger(AssociationTargetMultiplicityMatcher.class);
    
    private AssociationTargetMultiplicityMatcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return matches represented as a AssociationTargetMultiplicityMatch object.
     * 
     */
    public Collection<AssociationTargetMultiplicityMatch> getAllMatches(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // Null arguments are unbound; passing all four as null returns every match.
      return rawGetAllMatches(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns an arbitrary match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return a match represented as a AssociationTargetMultiplicityMatch object, or null if no match is found.
     * 
     */
    public AssociationTargetMultiplicityMatch getOneArbitraryMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawGetOneArbitraryMatch(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return true if the input is a valid (partial) match of the pattern.
     * 
     */
    public boolean hasMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawHasMatch(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Returns the number of all matches of the pattern conforming to the given fixed values of some parameters.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the number of pattern matches found.
     * 
     */
    public int countMatches(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawCountMatches(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern conforming to the given fixed values of some parameters.
     * Neither determinism nor randomness of selection is guaranteed.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @param processor the action that will process the selected match.
     * @return true if the pattern has at least one match with the given parameter values, false if the processor was not invoked
     * 
     */
    public boolean forOneArbitraryMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper, final IMatchProcessor<? super AssociationTargetMultiplicityMatch> processor) {
      return rawForOneArbitraryMatch(new Object[]{pElem, pTargetRole, pExpectedLower, pExpectedUpper}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link AssociationTargetMultiplicityMatch#newEmptyMatch()} to obtain a mutable match object.
     * @param pElem the fixed value of pattern parameter elem, or null if not bound.
     * @param pTargetRole the fixed value of pattern parameter targetRole, or null if not bound.
     * @param pExpectedLower the fixed value of pattern parameter expectedLower, or null if not bound.
     * @param pExpectedUpper the fixed value of pattern parameter expectedUpper, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public AssociationTargetMultiplicityMatch newMatch(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return AssociationTargetMultiplicityMatch.newMatch(pElem, pTargetRole, pExpectedLower, pExpectedUpper);
    }
    
    /**
     * Retrieve the set of values that occur in matches for elem.
     * @return the Set of all values of the argument.
     * 
     */
    protected Set<Association> rawAccumulateAllValuesOfelem(final Object[] parameters) {
      // Collected into a HashSet, so a value that occurs in several matches appears once, in no
      // particular order.
      Set<Association> results = new HashSet<Association>();
      rawAccumulateAllValues(POSITION_ELEM, parameters, results);
      return results;
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<Association> getAllValuesOfelem() {
      return rawAccumulateAllValuesOfelem(emptyArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<Association> getAllValuesOfelem(final AssociationTargetMultiplicityMatch partialMatch) {
      // Null fields of partialMatch are unbound, and non-null fields filter the matches.
      return rawAccumulateAllValuesOfelem(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<Association> getAllValuesOfelem(final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      // elem's own slot is null so that its values are collected rather than filtered; the other
      // three overloads do the same for their own slot.
      return rawAccumulateAllValuesOfelem(new Object[]{null, pTargetRole, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for targetRole.
     * @return the Set of all values of the argument.
     * 
     */
    protected Set<Property> rawAccumulateAllValuesOftargetRole(final Object[] parameters) {
      Set<Property> results = new HashSet<Property>();
      rawAccumulateAllValues(POSITION_TARGETROLE, parameters, results);
      return results;
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<Property> getAllValuesOftargetRole() {
      return rawAccumulateAllValuesOftargetRole(emptyArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<Property> getAllValuesOftargetRole(final AssociationTargetMultiplicityMatch partialMatch) {
      return rawAccumulateAllValuesOftargetRole(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<Property> getAllValuesOftargetRole(final Association pElem, final LiteralUnlimitedNatural pExpectedLower, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawAccumulateAllValuesOftargetRole(new Object[]{pElem, null, pExpectedLower, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedLower.
     * @return the Set of all values of the argument.
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedLower(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDLOWER, parameters, results);
      return results;
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower() {
      return rawAccumulateAllValuesOfexpectedLower(emptyArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final AssociationTargetMultiplicityMatch partialMatch) {
      return rawAccumulateAllValuesOfexpectedLower(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedLower(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedUpper) {
      return rawAccumulateAllValuesOfexpectedLower(new Object[]{pElem, pTargetRole, null, pExpectedUpper});
    }
    
    /**
     * Retrieve the set of values that occur in matches for expectedUpper.
     * @return the Set of all values of the argument.
     * 
     */
    protected Set<LiteralUnlimitedNatural> rawAccumulateAllValuesOfexpectedUpper(final Object[] parameters) {
      Set<LiteralUnlimitedNatural> results = new HashSet<LiteralUnlimitedNatural>();
      rawAccumulateAllValues(POSITION_EXPECTEDUPPER, parameters, results);
      return results;
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper() {
      return rawAccumulateAllValuesOfexpectedUpper(emptyArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final AssociationTargetMultiplicityMatch partialMatch) {
      return rawAccumulateAllValuesOfexpectedUpper(partialMatch.toArray());
    }
    
    /**
     * @return the Set of all values of the argument.
     * 
     */
    public Set<LiteralUnlimitedNatural> getAllValuesOfexpectedUpper(final Association pElem, final Property pTargetRole, final LiteralUnlimitedNatural pExpectedLower) {
      return rawAccumulateAllValuesOfexpectedUpper(new Object[]{pElem, pTargetRole, pExpectedLower, null});
    }
    
    @Override
    protected AssociationTargetMultiplicityMatch tupleToMatch(final Tuple t) {
      try {
          // A tuple element of the wrong type is logged and yields null instead of a match, so
          // callers receive null in that case.
          return AssociationTargetMultiplicityMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) t.get(POSITION_ELEM), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) t.get(POSITION_TARGETROLE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDLOWER), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) t.get(POSITION_EXPECTEDUPPER));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected AssociationTargetMultiplicityMatch arrayToMatch(final Object[] match) {
      try {
          return AssociationTargetMultiplicityMatch.newMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) match[POSITION_ELEM], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) match[POSITION_TARGETROLE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
      
    }
    
    @Override
    protected AssociationTargetMultiplicityMatch arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result is mutable, so its fields can still be filled or
          // changed.
          return AssociationTargetMultiplicityMatch.newMutableMatch((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Association) match[POSITION_ELEM], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property) match[POSITION_TARGETROLE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDLOWER], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural) match[POSITION_EXPECTEDUPPER]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
      
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<AssociationTargetMultiplicityMatcher> querySpecification() {
      return AssociationTargetMultiplicityQuery.getInstance();
    }
  }
}
