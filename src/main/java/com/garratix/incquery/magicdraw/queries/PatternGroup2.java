/*
 * Gathers twenty-eight VIATRA query specifications into one lazily built group and offers a typed
 * accessor pair for each of them. The private constructor fills the inherited querySpecifications
 * collection by calling each specification class's factory, so building the group also forces
 * every one of those classes to load. Each pair returns either the specification or a matcher for
 * a caller-supplied ViatraQueryEngine, and both only forward to the specification class without
 * keeping anything here. The only shared state is the static INSTANCE field, which getInstance
 * fills on its first successful call.
 */
package com.garratix.incquery.magicdraw.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * The class is final and its constructor private, so getInstance is the only way to get a group;
 * the annotation silences every warning across the whole class.
 */
@SuppressWarnings("all")
public final class PatternGroup2 extends BaseGeneratedPatternGroup {
  /**
   * Access the pattern group.
   * @return the singleton instance of the group
   * 
   */
  public static PatternGroup2 getInstance() {
    // The group is built on first use rather than when the class loads, so the twenty-eight
    // lookups in the constructor run only when a caller first asks for it; every later call
    // returns that same object.
    if (INSTANCE == null) {
    	// INSTANCE is written only after the constructor returns, so if any specification lookup
    	// throws, the field stays null and the next getInstance call runs the whole constructor
    	// again.
    	INSTANCE = new PatternGroup2();
    }
    return INSTANCE;
  }
  
  /**
   * Holds the single group handed to all callers; it stays null until a first getInstance call
   * completes.
   */
  private static PatternGroup2 INSTANCE;
  
  /**
   * An exception from any of the factory calls below propagates out of this constructor and out of
   * getInstance.
   */
  private PatternGroup2() {
    // There is one add per accessor pair below, in the same order. Adding a pattern to the group
    // means adding an entry here plus, for typed access, a pair of accessors below.
    querySpecifications.add(AssociationOwnerMultiplicityQuery.getInstance());
    querySpecifications.add(SuperClassOrSelfQuery.getInstance());
    querySpecifications.add(ValidationRuleConstraintQuery.getInstance());
    querySpecifications.add(SchemaCustomizationQuery.getInstance());
    // This entry, like the customizationQuery accessor, gets its specification through create()
    // instead of getInstance(). Whether the two calls hand back the same object is decided inside
    // CustomizationQuery.
    querySpecifications.add(CustomizationQuery.create());
    querySpecifications.add(CustomizationTargetSetQuery.getInstance());
    querySpecifications.add(StereotypeCustomizationQuerySpecification.getInstance());
    querySpecifications.add(StereotypeCustomizationWithSchemaQuery.getInstance());
    querySpecifications.add(CustomizationEndpointTypes.getInstance());
    querySpecifications.add(PossibleOwningTypesSpecification.getInstance());
    querySpecifications.add(SuggestedOwnedTypesQuery.getInstance());
    querySpecifications.add(CustomizationEndpointTypesQuery.getInstance());
    querySpecifications.add(GetAttributesOfClassQuerySpecification.getInstance());
    querySpecifications.add(VisibleAttributesQuery.getInstance());
    querySpecifications.add(HasVisibility.getInstance());
    // getInstance reads an object from a nested holder class whose static initializer also calls
    // ensureInitializedInternal, so this line prepares the pattern body. An
    // ExceptionInInitializerError from that holder is rethrown through processInitializerError and
    // leaves the group unbuilt.
    querySpecifications.add(TargetLowerMultiplicityQuerySpecification.getInstance());
    querySpecifications.add(TargetUpperMultiplicityQuerySpecification.getInstance());
    querySpecifications.add(OwnerLowerMultiplicityQuerySpecification.getInstance());
    querySpecifications.add(ClassifierAssociationQuery.getInstance());
    querySpecifications.add(TargetMultiplicityQuerySpecification.getInstance());
    querySpecifications.add(SourceMultiplicityQuery.getInstance());
    querySpecifications.add(IsSchemaCustomizationUndirected.getInstance());
    querySpecifications.add(TaggedValueQuery.getInstance());
    querySpecifications.add(ContainingPackageSpecification.getInstance());
    querySpecifications.add(ContainingPackageOrSelfSpecification.getInstance());
    querySpecifications.add(ClassifierPackageHierarchySpecification.getInstance());
    querySpecifications.add(PackageIsDerivedQuery.getInstance());
    querySpecifications.add(ClassifierInAuxResourceQuerySpecification.getInstance());
  }
  
  /**
   * Each specification accessor just forwards to the class's factory; the object returned is
   * whatever that factory hands out, and the group keeps no copy of its own.
   */
  public AssociationOwnerMultiplicityQuery associationOwnerMultiplicityQuery() {
    return AssociationOwnerMultiplicityQuery.getInstance();
  }
  
  /**
   * Each matcher accessor passes the caller's engine straight to a static lookup on the nested
   * matcher class. The lookup's name varies per class (getMatcher, on, getOrCreate, findOrCreate,
   * forEngine, getInstance), so renaming one of them breaks only its own accessor here.
   */
  public AssociationOwnerMultiplicityQuery.Matcher associationOwnerMultiplicityQueryMatcher(final ViatraQueryEngine engine) {
    return AssociationOwnerMultiplicityQuery.Matcher.getMatcher(engine);
  }
  
  public SuperClassOrSelfQuery superClassOrSelfQuery() {
    return SuperClassOrSelfQuery.getInstance();
  }
  
  public SuperClassOrSelfQuery.SuperClassOrSelfMatcher superClassOrSelfQueryMatcher(final ViatraQueryEngine engine) {
    return SuperClassOrSelfQuery.SuperClassOrSelfMatcher.getOrCreate(engine);
  }
  
  public ValidationRuleConstraintQuery validationRuleConstraintQuery() {
    return ValidationRuleConstraintQuery.getInstance();
  }
  
  public ValidationRuleConstraintQuery.Matcher validationRuleConstraintQueryMatcher(final ViatraQueryEngine engine) {
    return ValidationRuleConstraintQuery.Matcher.findOrCreate(engine);
  }
  
  public SchemaCustomizationQuery schemaCustomizationQuery() {
    return SchemaCustomizationQuery.getInstance();
  }
  
  public SchemaCustomizationQuery.Matcher schemaCustomizationQueryMatcher(final ViatraQueryEngine engine) {
    return SchemaCustomizationQuery.Matcher.on(engine);
  }
  
  public CustomizationQuery customizationQuery() {
    // Calls create() rather than getInstance(), the same call the constructor uses for this
    // pattern.
    return CustomizationQuery.create();
  }
  
  public CustomizationQuery.CustomizationMatcher customizationQueryMatcher(final ViatraQueryEngine engine) {
    return CustomizationQuery.CustomizationMatcher.getMatcher(engine);
  }
  
  public CustomizationTargetSetQuery customizationTargetSetQuery() {
    return CustomizationTargetSetQuery.getInstance();
  }
  
  public CustomizationTargetSetQuery.CustomizationTargetSetMatcher customizationTargetSetQueryMatcher(final ViatraQueryEngine engine) {
    return CustomizationTargetSetQuery.CustomizationTargetSetMatcher.on(engine);
  }
  
  /**
   * Here and in several other pairs, the method name drops or changes the Query or Specification
   * suffix of the class it returns, so the name is not a safe guide to the type.
   */
  public StereotypeCustomizationQuerySpecification stereotypeCustomizationQuery() {
    return StereotypeCustomizationQuerySpecification.getInstance();
  }
  
  public StereotypeCustomizationQuerySpecification.StereotypeCustomizationMatcher stereotypeCustomizationMatcher(final ViatraQueryEngine engine) {
    return StereotypeCustomizationQuerySpecification.StereotypeCustomizationMatcher.getOrCreate(engine);
  }
  
  public StereotypeCustomizationWithSchemaQuery stereotypeCustomizationWithSchemaQuery() {
    return StereotypeCustomizationWithSchemaQuery.getInstance();
  }
  
  public StereotypeCustomizationWithSchemaQuery.Matcher stereotypeCustomizationWithSchemaQueryMatcher(final ViatraQueryEngine engine) {
    return StereotypeCustomizationWithSchemaQuery.Matcher.getMatcher(engine);
  }
  
  /**
   * CustomizationEndpointTypes and CustomizationEndpointTypesQuery are two distinct registered
   * specifications whose accessors differ only by the Query suffix; check which one a caller
   * needs.
   */
  public CustomizationEndpointTypes customizationEndpointTypes() {
    return CustomizationEndpointTypes.getInstance();
  }
  
  public CustomizationEndpointTypes.Matcher customizationEndpointTypesMatcher(final ViatraQueryEngine engine) {
    return CustomizationEndpointTypes.Matcher.on(engine);
  }
  
  public PossibleOwningTypesSpecification possibleOwningTypes() {
    return PossibleOwningTypesSpecification.getInstance();
  }
  
  public PossibleOwningTypesSpecification.PossibleOwningTypesMatcher possibleOwningTypesMatcher(final ViatraQueryEngine engine) {
    return PossibleOwningTypesSpecification.PossibleOwningTypesMatcher.on(engine);
  }
  
  public SuggestedOwnedTypesQuery suggestedOwnedTypesQuery() {
    return SuggestedOwnedTypesQuery.getInstance();
  }
  
  public SuggestedOwnedTypesQuery.Matcher suggestedOwnedTypesQueryMatcher(final ViatraQueryEngine engine) {
    return SuggestedOwnedTypesQuery.Matcher.getOrCreate(engine);
  }
  
  public CustomizationEndpointTypesQuery customizationEndpointTypesQuery() {
    return CustomizationEndpointTypesQuery.getInstance();
  }
  
  public CustomizationEndpointTypesQuery.Matcher customizationEndpointTypesQueryMatcher(final ViatraQueryEngine engine) {
    return CustomizationEndpointTypesQuery.Matcher.on(engine);
  }
  
  public GetAttributesOfClassQuerySpecification getAttributesOfClassQuery() {
    return GetAttributesOfClassQuerySpecification.getInstance();
  }
  
  public GetAttributesOfClassQuerySpecification.Matcher getAttributesOfClassMatcher(final ViatraQueryEngine engine) {
    // This is the only matcher accessor in the group that goes through forEngine.
    return GetAttributesOfClassQuerySpecification.Matcher.forEngine(engine);
  }
  
  public VisibleAttributesQuery visibleAttributesQuery() {
    return VisibleAttributesQuery.getInstance();
  }
  
  public VisibleAttributesQuery.Matcher visibleAttributesQueryMatcher(final ViatraQueryEngine engine) {
    return VisibleAttributesQuery.Matcher.getInstance(engine);
  }
  
  public HasVisibility hasVisibility() {
    return HasVisibility.getInstance();
  }
  
  public HasVisibility.Matcher hasVisibilityMatcher(final ViatraQueryEngine engine) {
    return HasVisibility.Matcher.on(engine);
  }
  
  public TargetLowerMultiplicityQuerySpecification targetLowerMultiplicityQuery() {
    return TargetLowerMultiplicityQuerySpecification.getInstance();
  }
  
  public TargetLowerMultiplicityQuerySpecification.TargetLowerMultiplicityMatcher targetLowerMultiplicityMatcher(final ViatraQueryEngine engine) {
    return TargetLowerMultiplicityQuerySpecification.TargetLowerMultiplicityMatcher.on(engine);
  }
  
  /**
   * The pattern pairs an InstanceSpecification with a LiteralUnlimitedNatural when the instance
   * has a slot whose defining feature's name contains the text targetUpperMultiplicity and whose
   * value is that literal. A feature named targetUpperMultiplicityMax also qualifies, because the
   * check uses contains rather than equals.
   */
  public TargetUpperMultiplicityQuerySpecification targetUpperMultiplicityQuery() {
    return TargetUpperMultiplicityQuerySpecification.getInstance();
  }
  
  public TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher targetUpperMultiplicityMatcher(final ViatraQueryEngine engine) {
    // getInstance first asks the engine for a matcher already registered for this specification,
    // and only when there is none has the engine build one through getMatcher. The no-argument
    // instantiate on the specification is the path that returns a matcher created outside any
    // engine.
    return TargetUpperMultiplicityQuerySpecification.TargetUpperMultiplicityMatcher.getInstance(engine);
  }
  
  public OwnerLowerMultiplicityQuerySpecification ownerLowerMultiplicityQuery() {
    return OwnerLowerMultiplicityQuerySpecification.getInstance();
  }
  
  public OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatcher ownerLowerMultiplicityMatcher(final ViatraQueryEngine engine) {
    return OwnerLowerMultiplicityQuerySpecification.OwnerLowerMultiplicityMatcher.on(engine);
  }
  
  public ClassifierAssociationQuery classifierAssociationQuery() {
    return ClassifierAssociationQuery.getInstance();
  }
  
  public ClassifierAssociationQuery.Matcher classifierAssociationQueryMatcher(final ViatraQueryEngine engine) {
    return ClassifierAssociationQuery.Matcher.on(engine);
  }
  
  public TargetMultiplicityQuerySpecification targetMultiplicityQuery() {
    return TargetMultiplicityQuerySpecification.getInstance();
  }
  
  public TargetMultiplicityQuerySpecification.Matcher targetMultiplicityMatcher(final ViatraQueryEngine engine) {
    return TargetMultiplicityQuerySpecification.Matcher.on(engine);
  }
  
  public SourceMultiplicityQuery sourceMultiplicityQuery() {
    return SourceMultiplicityQuery.getInstance();
  }
  
  public SourceMultiplicityQuery.Matcher sourceMultiplicityQueryMatcher(final ViatraQueryEngine engine) {
    return SourceMultiplicityQuery.Matcher.on(engine);
  }
  
  public IsSchemaCustomizationUndirected isSchemaCustomizationUndirected() {
    return IsSchemaCustomizationUndirected.getInstance();
  }
  
  public IsSchemaCustomizationUndirected.Matcher isSchemaCustomizationUndirectedMatcher(final ViatraQueryEngine engine) {
    return IsSchemaCustomizationUndirected.Matcher.on(engine);
  }
  
  public TaggedValueQuery taggedValueQuery() {
    return TaggedValueQuery.getInstance();
  }
  
  public TaggedValueQuery.Matcher taggedValueQueryMatcher(final ViatraQueryEngine engine) {
    return TaggedValueQuery.Matcher.getMatcher(engine);
  }
  
  /**
   * containingPackage and containingPackageOrSelf come from two separate specification classes,
   * each registered on its own in the constructor.
   */
  public ContainingPackageSpecification containingPackage() {
    return ContainingPackageSpecification.getInstance();
  }
  
  public ContainingPackageSpecification.Matcher containingPackageMatcher(final ViatraQueryEngine engine) {
    return ContainingPackageSpecification.Matcher.on(engine);
  }
  
  public ContainingPackageOrSelfSpecification containingPackageOrSelf() {
    return ContainingPackageOrSelfSpecification.getInstance();
  }
  
  public ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher containingPackageOrSelfMatcher(final ViatraQueryEngine engine) {
    return ContainingPackageOrSelfSpecification.ContainingPackageOrSelfMatcher.on(engine);
  }
  
  public ClassifierPackageHierarchySpecification classifierPackageHierarchy() {
    return ClassifierPackageHierarchySpecification.getInstance();
  }
  
  public ClassifierPackageHierarchySpecification.ClassifierPackageHierarchyMatcher classifierPackageHierarchyMatcher(final ViatraQueryEngine engine) {
    return ClassifierPackageHierarchySpecification.ClassifierPackageHierarchyMatcher.on(engine);
  }
  
  public PackageIsDerivedQuery packageIsDerivedQuery() {
    return PackageIsDerivedQuery.getInstance();
  }
  
  public PackageIsDerivedQuery.PackageIsDerivedMatcher packageIsDerivedQueryMatcher(final ViatraQueryEngine engine) {
    return PackageIsDerivedQuery.PackageIsDerivedMatcher.getMatcher(engine);
  }
  
  public ClassifierInAuxResourceQuerySpecification classifierInAuxResourceQuery() {
    return ClassifierInAuxResourceQuerySpecification.getInstance();
  }
  
  /**
   * The last pair; its matcher lookup is getOrCreate, the same lookup the superClassOrSelf,
   * stereotypeCustomization and suggestedOwnedTypes matcher accessors use.
   */
  public ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatcher classifierInAuxResourceMatcher(final ViatraQueryEngine engine) {
    return ClassifierInAuxResourceQuerySpecification.ClassifierInAuxResourceMatcher.getOrCreate(engine);
  }
}
