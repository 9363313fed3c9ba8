package com.garratix.incquery.magicdraw.queries;

import com.google.common.collect.Sets;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.viatra.query.runtime.api.IMatchProcessor;
import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFPQuery;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedEMFQuerySpecification;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.api.impl.BasePatternMatch;
import org.eclipse.viatra.query.runtime.emf.types.EClassTransitiveInstancesKey;
import org.eclipse.viatra.query.runtime.emf.types.EDataTypeInSlotsKey;
import org.eclipse.viatra.query.runtime.emf.types.EStructuralFeatureInstancesKey;
import org.eclipse.viatra.query.runtime.matchers.psystem.PBody;
import org.eclipse.viatra.query.runtime.matchers.psystem.PVariable;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.Equality;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicdeferred.ExportedParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.ConstantValue;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.PositivePatternCall;
import org.eclipse.viatra.query.runtime.matchers.psystem.basicenumerables.TypeConstraint;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameter;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PParameterDirection;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuple;
import org.eclipse.viatra.query.runtime.matchers.tuple.Tuples;
import org.eclipse.viatra.query.runtime.util.ViatraQueryLoggingUtil;

/**
 * A pattern-specific query specification that can instantiate Matcher in a type-safe way.
 * 
 * <p>Pattern stereotypeCustomizationWithSchema: domainStereotype, a customization class and
 * customizationStereotypeInstance satisfy the called customization pattern, and the customization class
 * has an applied stereotype instance (schemaStereotypeInstance) whose classifier is a stereotype
 * named "SchemaCustomization".
 * 
 * @see Matcher
 * @see Match
 * 
 */
@SuppressWarnings("all")
public final class StereotypeCustomizationWithSchemaQuery extends BaseGeneratedEMFQuerySpecification<StereotypeCustomizationWithSchemaQuery.Matcher> {
  /**
   * The specification wraps the single GeneratedQuery instance, so all specifications share one
   * internal query representation.
   */
  private StereotypeCustomizationWithSchemaQuery() {
    super(GeneratedQuery.INSTANCE);
  }
  
  /**
   * @return the singleton instance of the query specification
   * 
   */
  public static StereotypeCustomizationWithSchemaQuery getInstance() {
    // The holder class is initialized by the JVM on first access, exactly once. A failure there
    // surfaces as ExceptionInInitializerError and is converted by processInitializerError.
    try{
      return InstanceHolder.INSTANCE;
    } catch (ExceptionInInitializerError err) {
    	throw processInitializerError(err);
    }
  }
  public static StereotypeCustomizationWithSchemaQuery instance() { return getInstance(); }
  
  @Override
  protected StereotypeCustomizationWithSchemaQuery.Matcher instantiate(final ViatraQueryEngine engine) {
    return StereotypeCustomizationWithSchemaQuery.Matcher.getMatcher(engine);
  }
  
  @Override
  public StereotypeCustomizationWithSchemaQuery.Matcher instantiate() {
    return StereotypeCustomizationWithSchemaQuery.Matcher.create();
  }
  
  @Override
  public StereotypeCustomizationWithSchemaQuery.Match newEmptyMatch() {
    return StereotypeCustomizationWithSchemaQuery.Match.newEmptyMatch();
  }
  
  @Override
  public StereotypeCustomizationWithSchemaQuery.Match newMatch(final Object... parameters) {
    // parameters must contain at least three elements, in domainStereotype,
    // customizationStereotypeInstance, schemaStereotypeInstance order. A shorter array throws
    // ArrayIndexOutOfBoundsException, and a wrongly typed element throws ClassCastException, which
    // is not caught here.
    return StereotypeCustomizationWithSchemaQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) parameters[0], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[1], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) parameters[2]);
  }
  
  private static class GeneratedQuery extends BaseGeneratedEMFPQuery {
    private static final StereotypeCustomizationWithSchemaQuery.GeneratedQuery INSTANCE = new GeneratedQuery();
    
    /**
     * INOUT lets each parameter be either bound by the caller or enumerated by the engine, which
     * is what makes the null, meaning unbound, convention in Matcher work.
     */
    private final PParameter parameter_domainStereotype = new PParameter("domainStereotype", "com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")), PParameterDirection.INOUT);
    
    private final PParameter parameter_customizationStereotypeInstance = new PParameter("customizationStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    private final PParameter parameter_schemaStereotypeInstance = new PParameter("schemaStereotypeInstance", "com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification", new EClassTransitiveInstancesKey((EClass)getClassifierLiteralSafe("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")), PParameterDirection.INOUT);
    
    /**
     * Same order as getParameterNames, the exported parameters of the body and the POSITION_
     * constants. Reordering one of them without the others would put values into the wrong Match
     * fields.
     */
    private final List<PParameter> parameters = Arrays.asList(parameter_domainStereotype, parameter_customizationStereotypeInstance, parameter_schemaStereotypeInstance);
    
    private GeneratedQuery() {
      super(PVisibility.PUBLIC);
    }
    
    @Override
    public String getFullyQualifiedName() {
      return "com.garratix.incquery.magicdraw.queries.stereotypeCustomizationWithSchema";
    }
    
    @Override
    public List<String> getParameterNames() {
      return Arrays.asList("domainStereotype","customizationStereotypeInstance","schemaStereotypeInstance");
    }
    
    @Override
    public List<PParameter> getParameters() {
      return parameters;
    }
    
    @Override
    public Set<PBody> doGetContainedBodies() {
      // A LinkedHashSet keeps bodies in insertion order. This pattern has a single body, so all
      // constraints below are conjunctive.
      Set<PBody> bodies = Sets.newLinkedHashSet();
      {
        PBody body = new PBody(this);
        PVariable var_domainStereotype = body.getOrCreateVariableByName("domainStereotype");
        PVariable var_customizationStereotypeInstance = body.getOrCreateVariableByName("customizationStereotypeInstance");
        PVariable var_schemaStereotypeInstance = body.getOrCreateVariableByName("schemaStereotypeInstance");
        // customization and schemaStereotype are local variables, not exported. Matches are
        // distinct only over the three parameters, so several customizations leading to the same
        // triple give a single match.
        PVariable var_customization = body.getOrCreateVariableByName("customization");
        PVariable var_schemaStereotype = body.getOrCreateVariableByName("schemaStereotype");
        // The three exported parameters are constrained to their declared types so that a match
        // never carries a value of another metaclass.
        new TypeConstraint(body, Tuples.flatTupleOf(var_domainStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_customizationStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // The order of these exported parameters fixes the tuple positions 0, 1 and 2. It must
        // stay in step with the parameters list, the POSITION_ constants, Match.toArray and
        // Match.parameterNames.
        body.setSymbolicParameters(Arrays.<ExportedParameter>asList(
           new ExportedParameter(body, var_domainStereotype, parameter_domainStereotype),
           new ExportedParameter(body, var_customizationStereotypeInstance, parameter_customizationStereotypeInstance),
           new ExportedParameter(body, var_schemaStereotypeInstance, parameter_schemaStereotypeInstance)
        ));
        // call of the customization pattern on (domainStereotype, customization, customizationStereotypeInstance)
        new PositivePatternCall(body, Tuples.flatTupleOf(var_domainStereotype, var_customization, var_customizationStereotypeInstance), StereotypeCustomizationQuerySpecification.getInstance().getInternalQueryRepresentation());
        // 	Class.appliedStereotypeInstance(customization, schemaStereotypeInstance)
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Class")));
        // Virtual variables stand for intermediate values of a path expression. The Equality below
        // merges this one with the exported schemaStereotypeInstance.
        PVariable var__virtual_0_ = body.getOrCreateVariableByName(".virtual{0}");
        // appliedStereotypeInstance is declared on Element and may hold several instances. Each
        // one becomes its own candidate, so a customization with two qualifying instances yields
        // two matches that differ in schemaStereotypeInstance.
        new TypeConstraint(body, Tuples.flatTupleOf(var_customization, var__virtual_0_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Element", "appliedStereotypeInstance")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_0_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        new Equality(body, var__virtual_0_, var_schemaStereotypeInstance);
        // 	InstanceSpecification.classifier(schemaStereotypeInstance, schemaStereotype)
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification")));
        // Only the classifier values of the instance are joined here. If the instance has several
        // classifiers, the match survives when any one of them passes the later Stereotype and
        // name checks.
        PVariable var__virtual_1_ = body.getOrCreateVariableByName(".virtual{1}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotypeInstance, var__virtual_1_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "InstanceSpecification", "classifier")));
        // The classifier feature yields Classifier values. The Stereotype type check on
        // schemaStereotype further down drops instances whose classifier is an ordinary
        // Classifier.
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_1_), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Classifier")));
        new Equality(body, var__virtual_1_, var_schemaStereotype);
        // 	Stereotype.name(schemaStereotype, "SchemaCustomization")
        PVariable var__virtual_2_ = body.getOrCreateVariableByName(".virtual{2}");
        // Any stereotype whose name equals this literal exactly qualifies, whichever profile it
        // belongs to. A stereotype with a different name or no name at all does not match.
        new ConstantValue(body, var__virtual_2_, "SchemaCustomization" );
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotype), new EClassTransitiveInstancesKey((EClass)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "Stereotype")));
        PVariable var__virtual_3_ = body.getOrCreateVariableByName(".virtual{3}");
        new TypeConstraint(body, Tuples.flatTupleOf(var_schemaStereotype, var__virtual_3_), new EStructuralFeatureInstancesKey(getFeatureLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "NamedElement", "name")));
        new TypeConstraint(body, Tuples.flatTupleOf(var__virtual_3_), new EDataTypeInSlotsKey((EDataType)getClassifierLiteral("http://www.nomagic.com/magicdraw/UML/2.5.0", "String")));
        // Equality forces the stereotype's name to equal the constant above. Renaming the
        // stereotype in a model silently removes its matches.
        new Equality(body, var__virtual_3_, var__virtual_2_);
        bodies.add(body);
      }
      return bodies;
    }
  }
  
  private static class InstanceHolder {
    private static final StereotypeCustomizationWithSchemaQuery INSTANCE = new StereotypeCustomizationWithSchemaQuery();
    
    /**
     * Statically initializes the query instance once it has been created.
     */
    private static final Object initializer = ensureInitialized();
    
    public static Object ensureInitialized() {
      INSTANCE.ensureInitializedInternal();
      return null;
    }
  }
  
  /**
   * Matcher class for StereotypeCustomizationWithSchemaQuery.
   * 
   * @see Match
   * @see StereotypeCustomizationWithSchemaQuery
   * 
   */
  public static class Matcher extends BaseMatcher<StereotypeCustomizationWithSchemaQuery.Match> {
    /**
     * Initializes the Matcher on a specific {@link ViatraQueryEngine}, reusing an existing one if available.
     * 
     * @param engine the query engine on which the matcher will work.
     * 
     */
    public static StereotypeCustomizationWithSchemaQuery.Matcher getMatcher(final ViatraQueryEngine engine) {
      // An existing matcher registered on this engine for this specification is reused. Only when
      // none exists is the engine asked to build one.
      StereotypeCustomizationWithSchemaQuery.Matcher matcher = (StereotypeCustomizationWithSchemaQuery.Matcher) engine.getExistingMatcher(querySpecification());
      if (matcher == null) {
        matcher = (StereotypeCustomizationWithSchemaQuery.Matcher) engine.getMatcher(querySpecification());
      }
      return matcher;
    }
    
    /**
     * @return an initialized Matcher
     * 
     */
    public static StereotypeCustomizationWithSchemaQuery.Matcher create() {
      // No engine is involved here, unlike getMatcher, so nothing is looked up or registered.
      return new StereotypeCustomizationWithSchemaQuery.Matcher();
    }
    
    /**
     * Tuple positions of the parameters, in the order of the pattern's parameter list.
     */
    private static final int POSITION_DOMAINSTEREOTYPE = 0;
    
    private static final int POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE = 1;
    
    private static final int POSITION_SCHEMASTEREOTYPEINSTANCE = 2;
    
    private static final Logger LOGGER = ViatraQueryLoggingUtil.getLogger(StereotypeCustomizationWithSchemaQuery.Matcher.class);
    
    private Matcher() {
      super(querySpecification());
    }
    
    /**
     * Returns all matches of the pattern that agree with the given (possibly null) parameter values.
     * @return a collection of the matches of the pattern on the engine.
     */
    public Collection<StereotypeCustomizationWithSchemaQuery.Match> getAllMatches(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // A null argument leaves that parameter unbound. Passing all nulls returns every match.
      return rawGetAllMatches(new Object[]{pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Returns one arbitrary match of the matcher.
     * @return a match of the pattern on the engine, null on no matches.
     */
    public StereotypeCustomizationWithSchemaQuery.Match getOneArbitraryMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      return rawGetOneArbitraryMatch(new Object[]{pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Indicates whether the given combination of specified pattern parameters constitute a valid pattern match,
     * under any possible substitution of the unspecified parameters (if any).
     * @return true if the input is a valid (partial) match of the pattern.
     */
    public boolean hasMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      return rawHasMatch(new Object[]{pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Returns the number of all matches of the pattern.
     * @return the number of pattern matches found.
     */
    public int countMatches(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      return rawCountMatches(new Object[]{pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance});
    }
    
    /**
     * Executes the given processor on an arbitrarily chosen match of the pattern.
     * Applies the processor if and only if there is at least one match of the pattern.
     * @return true if the processor was applied, which only occurs if the pattern has at least one match.
     * @param processor the action that will process the selected match.
     * 
     */
    public boolean forOneArbitraryMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance, final IMatchProcessor<? super StereotypeCustomizationWithSchemaQuery.Match> processor) {
      return rawForOneArbitraryMatch(new Object[]{pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance}, processor);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @return the (partial) match object.
     * 
     */
    public StereotypeCustomizationWithSchemaQuery.Match newMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      return StereotypeCustomizationWithSchemaQuery.Match.newMatch(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all distinct values
     */
    protected Set<Stereotype> rawAccumulateAllValuesOfdomainStereotype(final Object[] parameters) {
      Set<Stereotype> results = new HashSet<Stereotype>();
      // A HashSet collapses duplicates and keeps no order, so a value appearing in several matches
      // is returned once.
      rawAccumulateAllValues(POSITION_DOMAINSTEREOTYPE, parameters, results);
      return  results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all distinct values
     */
    public Set<Stereotype> getAllValuesOfdomainStereotype() {
      return rawAccumulateAllValuesOfdomainStereotype(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all distinct values
     */
    public Set<Stereotype> getAllValuesOfdomainStereotype(final StereotypeCustomizationWithSchemaQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfdomainStereotype(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for domainStereotype.
     * @return the Set of all distinct values
     */
    public Set<Stereotype> getAllValuesOfdomainStereotype(final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      // The slot being collected is passed as null so that every value of domainStereotype
      // compatible with the other two bindings is gathered.
      return rawAccumulateAllValuesOfdomainStereotype(new Object[]{
      null, 
      pCustomizationStereotypeInstance, 
      pSchemaStereotypeInstance
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all distinct values
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfcustomizationStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE, parameters, results);
      return  results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all distinct values
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance() {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all distinct values
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final StereotypeCustomizationWithSchemaQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for customizationStereotypeInstance.
     * @return the Set of all distinct values
     */
    public Set<InstanceSpecification> getAllValuesOfcustomizationStereotypeInstance(final Stereotype pDomainStereotype, final InstanceSpecification pSchemaStereotypeInstance) {
      return rawAccumulateAllValuesOfcustomizationStereotypeInstance(new Object[]{
      pDomainStereotype, 
      null, 
      pSchemaStereotypeInstance
      });
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all distinct values
     */
    protected Set<InstanceSpecification> rawAccumulateAllValuesOfschemaStereotypeInstance(final Object[] parameters) {
      Set<InstanceSpecification> results = new HashSet<InstanceSpecification>();
      rawAccumulateAllValues(POSITION_SCHEMASTEREOTYPEINSTANCE, parameters, results);
      return  results;
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all distinct values
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance() {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(emptyArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all distinct values
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final StereotypeCustomizationWithSchemaQuery.Match partialMatch) {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(partialMatch.toArray());
    }
    
    /**
     * Retrieve the set of values that occur in matches for schemaStereotypeInstance.
     * @return the Set of all distinct values
     */
    public Set<InstanceSpecification> getAllValuesOfschemaStereotypeInstance(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance) {
      return rawAccumulateAllValuesOfschemaStereotypeInstance(new Object[]{
      pDomainStereotype, 
      pCustomizationStereotypeInstance, 
      null
      });
    }
    
    @Override
    protected StereotypeCustomizationWithSchemaQuery.Match tupleToMatch(final Tuple t) {
      // A tuple element of an unexpected type is logged, and null is returned instead of an
      // exception propagating to the caller.
      try {
          return StereotypeCustomizationWithSchemaQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) t.get(POSITION_DOMAINSTEREOTYPE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) t.get(POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE), (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) t.get(POSITION_SCHEMASTEREOTYPEINSTANCE));
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in tuple not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected StereotypeCustomizationWithSchemaQuery.Match arrayToMatch(final Object[] match) {
      try {
          // The array must be indexed by the POSITION_ constants. Elements of the wrong type make
          // this return null after logging.
          return StereotypeCustomizationWithSchemaQuery.Match.newMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_DOMAINSTEREOTYPE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    @Override
    protected StereotypeCustomizationWithSchemaQuery.Match arrayToMatchMutable(final Object[] match) {
      try {
          // Same as arrayToMatch, but the result accepts setters.
          return StereotypeCustomizationWithSchemaQuery.Match.newMutableMatch((com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype) match[POSITION_DOMAINSTEREOTYPE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_CUSTOMIZATIONSTEREOTYPEINSTANCE], (com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceSpecification) match[POSITION_SCHEMASTEREOTYPEINSTANCE]);
      } catch(ClassCastException e) {
          LOGGER.error("Element(s) in array not properly typed!",e);
          return null;
      }
    }
    
    /**
     * @return the singleton instance of the query specification of this pattern
     * 
     */
    public static IQuerySpecification<StereotypeCustomizationWithSchemaQuery.Matcher> querySpecification() {
      return StereotypeCustomizationWithSchemaQuery.getInstance();
    }
  }
  
  /**
   * Pattern-specific match representation of the com.garratix.incquery.magicdraw.queries.stereotypeCustomizationWithSchema pattern,
   * to be used in conjunction with {@link Matcher}.
   * 
   * <p>Class fields correspond to parameters of the pattern. Fields with value null are considered unassigned.
   * Each instance is a (possibly partial) substitution of pattern parameters,
   * usable to represent a match of the pattern in the result of a query,
   * or to specify the bound (fixed) input parameters when issuing a query.
   * 
   * @see Matcher
   * @see StereotypeCustomizationWithSchemaQuery
   * 
   */
  public abstract static class Match extends BasePatternMatch {
    private Stereotype fDomainStereotype;
    
    private InstanceSpecification fCustomizationStereotypeInstance;
    
    private InstanceSpecification fSchemaStereotypeInstance;
    
    /**
     * One immutable list shared by all matches, so callers of parameterNames cannot alter it.
     */
    private static List<String> parameterNames = makeImmutableList("domainStereotype", "customizationStereotypeInstance", "schemaStereotypeInstance");
    
    private Match(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      this.fDomainStereotype = pDomainStereotype;
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    @Override
    public Object get(final String parameterName) {
      // An unknown parameter name returns null, the same as an unassigned parameter, so the two
      // cases cannot be told apart here.
      if ("domainStereotype".equals(parameterName)) return this.fDomainStereotype;
      if ("customizationStereotypeInstance".equals(parameterName)) return this.fCustomizationStereotypeInstance;
      if ("schemaStereotypeInstance".equals(parameterName)) return this.fSchemaStereotypeInstance;
      return null;
    }
    
    public Stereotype getDomainStereotype() {
      return this.fDomainStereotype;
    }
    
    public InstanceSpecification getCustomizationStereotypeInstance() {
      return this.fCustomizationStereotypeInstance;
    }
    
    public InstanceSpecification getSchemaStereotypeInstance() {
      return this.fSchemaStereotypeInstance;
    }
    
    @Override
    public boolean set(final String parameterName, final Object newValue) {
      // The mutability check comes before the name lookup, so an immutable match throws even for
      // an unknown parameter name instead of returning false.
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      if ("domainStereotype".equals(parameterName)) {
          // A value of the wrong type throws ClassCastException. null is accepted and means
          // unassigned.
          this.fDomainStereotype = (Stereotype) newValue;
          return true;
      }
      if ("customizationStereotypeInstance".equals(parameterName)) {
          this.fCustomizationStereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      if ("schemaStereotypeInstance".equals(parameterName)) {
          this.fSchemaStereotypeInstance = (InstanceSpecification) newValue;
          return true;
      }
      return false;
    }
    
    public void setDomainStereotype(final Stereotype pDomainStereotype) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fDomainStereotype = pDomainStereotype;
    }
    
    public void setCustomizationStereotypeInstance(final InstanceSpecification pCustomizationStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fCustomizationStereotypeInstance = pCustomizationStereotypeInstance;
    }
    
    public void setSchemaStereotypeInstance(final InstanceSpecification pSchemaStereotypeInstance) {
      if (!isMutable()) throw new java.lang.UnsupportedOperationException();
      this.fSchemaStereotypeInstance = pSchemaStereotypeInstance;
    }
    
    @Override
    public String patternName() {
      return "com.garratix.incquery.magicdraw.queries.stereotypeCustomizationWithSchema";
    }
    
    @Override
    public List<String> parameterNames() {
      return StereotypeCustomizationWithSchemaQuery.Match.parameterNames;
    }
    
    @Override
    public Object[] toArray() {
      return new Object[]{fDomainStereotype, fCustomizationStereotypeInstance, fSchemaStereotypeInstance};
    }
    
    @Override
    public StereotypeCustomizationWithSchemaQuery.Match toImmutable() {
      // A mutable match is copied into a new immutable one. An immutable match is returned as is,
      // since it cannot change.
      return isMutable() ? newMatch(fDomainStereotype, fCustomizationStereotypeInstance, fSchemaStereotypeInstance) : this;
    }
    
    @Override
    public String prettyPrint() {
      StringBuilder result = new StringBuilder();
      result.append("\"domainStereotype\"=" + prettyPrintValue(fDomainStereotype) + ", ");
      result.append("\"customizationStereotypeInstance\"=" + prettyPrintValue(fCustomizationStereotypeInstance) + ", ");
      result.append("\"schemaStereotypeInstance\"=" + prettyPrintValue(fSchemaStereotypeInstance));
      return result.toString();
    }
    
    @Override
    public int hashCode() {
      // The hash depends on the current field values. A mutable match changed after being put into
      // a hash-based collection can no longer be found there.
      return Objects.hash(fDomainStereotype, fCustomizationStereotypeInstance, fSchemaStereotypeInstance);
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj)
          return true;
      if (obj == null) {
          return false;
      }
      // Mutable and Immutable instances with the same three values are equal, since only the
      // fields are compared.
      if ((obj instanceof StereotypeCustomizationWithSchemaQuery.Match)) {
          StereotypeCustomizationWithSchemaQuery.Match other = (StereotypeCustomizationWithSchemaQuery.Match) obj;
          return Objects.equals(fDomainStereotype, other.fDomainStereotype) && Objects.equals(fCustomizationStereotypeInstance, other.fCustomizationStereotypeInstance) && Objects.equals(fSchemaStereotypeInstance, other.fSchemaStereotypeInstance);
      } else {
          // Other IPatternMatch implementations are equal only if they share this specification
          // and carry the same values in the same positions.
          if (!(obj instanceof IPatternMatch)) {
              return false;
          }
          IPatternMatch otherSig  = (IPatternMatch) obj;
          return Objects.equals(specification(), otherSig.specification()) && Arrays.deepEquals(toArray(), otherSig.toArray());
      }
    }
    
    @Override
    public StereotypeCustomizationWithSchemaQuery specification() {
      return StereotypeCustomizationWithSchemaQuery.getInstance();
    }
    
    /**
     * Returns an empty, mutable match.
     * Fields of the mutable match can be filled to create a new partial or complete match.
     * 
     * @return the empty match.
     * 
     */
    public static StereotypeCustomizationWithSchemaQuery.Match newEmptyMatch() {
      // All three fields null means every parameter is unbound.
      return new Mutable(null, null, null);
    }
    
    /**
     * Returns a mutable (partial) match.
     * Fields of the mutable match can be filled to create a new partial or complete match.
     * 
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the new, mutable (partial) match object.
     * 
     */
    public static StereotypeCustomizationWithSchemaQuery.Match newMutableMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      return new Mutable(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    /**
     * Returns a new (partial) match.
     * This can be used e.g. to call the matcher with a partial match.
     * <p>The returned match will be immutable. Use {@link #newEmptyMatch()} to obtain a mutable match object.
     * @param pDomainStereotype the fixed value of pattern parameter domainStereotype, or null if not bound.
     * @param pCustomizationStereotypeInstance the fixed value of pattern parameter customizationStereotypeInstance, or null if not bound.
     * @param pSchemaStereotypeInstance the fixed value of pattern parameter schemaStereotypeInstance, or null if not bound.
     * @return the (partial) match object.
     * 
     */
    public static StereotypeCustomizationWithSchemaQuery.Match newMatch(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
      return new Immutable(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
    }
    
    /**
     * isMutable is what the setters and toImmutable check. This subclass is the only place it
     * returns true.
     */
    private static final class Mutable extends StereotypeCustomizationWithSchemaQuery.Match {
      Mutable(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
        super(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return true;
      }
    }
    
    /**
     * Setters on this subclass throw UnsupportedOperationException.
     */
    private static final class Immutable extends StereotypeCustomizationWithSchemaQuery.Match {
      Immutable(final Stereotype pDomainStereotype, final InstanceSpecification pCustomizationStereotypeInstance, final InstanceSpecification pSchemaStereotypeInstance) {
        super(pDomainStereotype, pCustomizationStereotypeInstance, pSchemaStereotypeInstance);
      }
      
      @Override
      public boolean isMutable() {
        return false;
      }
    }
  }
}
