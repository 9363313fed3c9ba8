/*
 * Gathers nine query specifications into one lazily created pattern group, and offers typed
 * getters for each specification and for its matcher on a given engine. The first getInstance call
 * runs the private constructor, which registers each specification's shared instance in the
 * collection inherited from the base group. The matcher getters keep no state of their own: each
 * passes the engine on to that specification's static matcher factory.
 */
package com.garratix.incquery.magicdraw.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

@SuppressWarnings("all")
public final class QueryGroup extends BaseGeneratedPatternGroup {
  /**
   * Access the pattern group.
   * 
   * @return the singleton instance of the pattern group, created on first access
   */
  public static QueryGroup getInstance() {
    // The group is built on the first call only; later calls return the object stored in INSTANCE.
    if (INSTANCE == null) {
      INSTANCE = new QueryGroup();
    }
    return INSTANCE;
  }
  
  /**
   * Stays null until getInstance first runs, so the specifications below are not loaded before a
   * caller asks for the group.
   */
  private static QueryGroup INSTANCE;
  
  /**
   * Private so that instances come only through getInstance. Each line adds a specification's own
   * shared instance to the inherited querySpecifications collection, in the order written here.
   */
  private QueryGroup() {
    querySpecifications.add(MultipleCustomizationErrorQuerySpecification.getInstance());
    querySpecifications.add(MultipleCustomizationWarningQuery.getInstance());
    querySpecifications.add(MissingTargetStereotypeQuerySpecification.getInstance());
    querySpecifications.add(MistypedTargetStereotypeQuerySpecification.getInstance());
    querySpecifications.add(MissingSuggestedOwnedTypeQuerySpecification.getInstance());
    querySpecifications.add(MissingPossibleOwningTypeQuery.getInstance());
    // This specification exposes its instance through getClassifier instead of getInstance;
    // getMultiplicityNotOnAssociationsQuery calls the same accessor, so both return the same
    // object.
    querySpecifications.add(MultiplicityNotOnAssociationsSpecification.getClassifier());
    querySpecifications.add(IncorrectSourceMultiplicityStereotypeSpecification.getInstance());
    // This specification exposes its instance through instance(), the same call
    // getIncorrectTargetMultiplicityStereotypeQuery makes.
    querySpecifications.add(IncorrectTargetMultiplicityStereotype.instance());
  }
  
  public MultipleCustomizationErrorQuerySpecification getMultipleCustomizationErrorQuery() {
    return MultipleCustomizationErrorQuerySpecification.getInstance();
  }
  
  /**
   * Each matcher getter needs an engine and passes it to the nested matcher type's static factory.
   * The factory name differs by query (getInstance here, getMatcher for the
   * multiplicity-on-associations query, on elsewhere), so a new entry must use the factory its own
   * matcher declares.
   */
  public MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatcher getMultipleCustomizationErrorMatcher(final ViatraQueryEngine engine) {
    return MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatcher.getInstance(engine);
  }
  
  public MultipleCustomizationWarningQuery getMultipleCustomizationWarningQuery() {
    return MultipleCustomizationWarningQuery.getInstance();
  }
  
  public MultipleCustomizationWarningQuery.Matcher getMultipleCustomizationWarningMatcher(final ViatraQueryEngine engine) {
    return MultipleCustomizationWarningQuery.Matcher.on(engine);
  }
  
  public MissingTargetStereotypeQuerySpecification getMissingTargetStereotypeQuery() {
    return MissingTargetStereotypeQuerySpecification.getInstance();
  }
  
  public MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatcher getMissingTargetStereotypeMatcher(final ViatraQueryEngine engine) {
    return MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatcher.on(engine);
  }
  
  public MistypedTargetStereotypeQuerySpecification getMistypedTargetStereotypeQuery() {
    return MistypedTargetStereotypeQuerySpecification.getInstance();
  }
  
  public MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatcher getMistypedTargetStereotypeMatcher(final ViatraQueryEngine engine) {
    return MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatcher.on(engine);
  }
  
  public MissingSuggestedOwnedTypeQuerySpecification getMissingSuggestedOwnedTypeQuery() {
    return MissingSuggestedOwnedTypeQuerySpecification.getInstance();
  }
  
  public MissingSuggestedOwnedTypeQuerySpecification.Matcher getMissingSuggestedOwnedTypeMatcher(final ViatraQueryEngine engine) {
    return MissingSuggestedOwnedTypeQuerySpecification.Matcher.on(engine);
  }
  
  public MissingPossibleOwningTypeQuery getMissingPossibleOwningTypeQuery() {
    return MissingPossibleOwningTypeQuery.getInstance();
  }
  
  public MissingPossibleOwningTypeQuery.Matcher getMissingPossibleOwningTypeMatcher(final ViatraQueryEngine engine) {
    return MissingPossibleOwningTypeQuery.Matcher.on(engine);
  }
  
  public MultiplicityNotOnAssociationsSpecification getMultiplicityNotOnAssociationsQuery() {
    return MultiplicityNotOnAssociationsSpecification.getClassifier();
  }
  
  public MultiplicityNotOnAssociationsSpecification.Matcher getMultiplicityNotOnAssociationsMatcher(final ViatraQueryEngine engine) {
    // Here the factory is getMatcher rather than on, matching this specification's nested Matcher
    // type.
    return MultiplicityNotOnAssociationsSpecification.Matcher.getMatcher(engine);
  }
  
  public IncorrectSourceMultiplicityStereotypeSpecification getIncorrectSourceMultiplicityStereotypeQuery() {
    return IncorrectSourceMultiplicityStereotypeSpecification.getInstance();
  }
  
  public IncorrectSourceMultiplicityStereotypeSpecification.Matcher getIncorrectSourceMultiplicityStereotypeMatcher(final ViatraQueryEngine engine) {
    return IncorrectSourceMultiplicityStereotypeSpecification.Matcher.on(engine);
  }
  
  public IncorrectTargetMultiplicityStereotype getIncorrectTargetMultiplicityStereotypeQuery() {
    return IncorrectTargetMultiplicityStereotype.instance();
  }
  
  public IncorrectTargetMultiplicityStereotype.Matcher getIncorrectTargetMultiplicityStereotypeMatcher(final ViatraQueryEngine engine) {
    return IncorrectTargetMultiplicityStereotype.Matcher.on(engine);
  }
}
