/*
 * Gathers seven query specifications into one VIATRA pattern group and offers a typed getter for
 * each specification and for its matcher on a given engine. The group is a singleton built on the
 * first getInstance() call; its constructor fills the inherited querySpecifications collection
 * from each specification's static instance(). Each matcher getter passes the engine to the
 * matcher class's static factory and returns whatever that factory yields.
 */
package com.garratix.incquery.magicdraw.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * A pattern group of query specifications from this package.
 * 
 * @see IPatternGroup
 * 
 */
@SuppressWarnings("all")
public final class MagicDrawPatternGroup extends BaseGeneratedPatternGroup {
  /**
   * Gets the singleton instance of this class.
   * 
   */
  public static MagicDrawPatternGroup getInstance() {
    // The instance is created on the first call rather than at class load, so the seven
    // specifications are only fetched when the group is first requested.
    if (INSTANCE == null) {
    	INSTANCE = new MagicDrawPatternGroup();
    }
    return INSTANCE;
  }
  
  /**
   * Not final because it is assigned lazily; it stays null until getInstance() first runs.
   */
  private static MagicDrawPatternGroup INSTANCE;
  
  private MagicDrawPatternGroup() {
    // Each query that should belong to the group must be added here; the getter pairs below do not
    // register anything themselves.
    querySpecifications.add(AssociationQuery.instance());
    querySpecifications.add(AssociationEndQuery.instance());
    querySpecifications.add(IDPropertyEqualityErrorQuery.instance());
    querySpecifications.add(PropertyValueEqualsQuerySpecification.instance());
    querySpecifications.add(ServerOverloadWarningSpecification.instance());
    querySpecifications.add(CPSServerLoadQuery.instance());
    querySpecifications.add(CpsApplicationWeightSpecification.instance());
  }
  
  /**
   * Each query getter returns the same singleton that the constructor added, so callers and the
   * group share one specification object.
   */
  public AssociationQuery getAssociationQuery() {
    return AssociationQuery.instance();
  }
  
  public AssociationQuery.Matcher getAssociationMatcher(final ViatraQueryEngine engine) {
    return AssociationQuery.Matcher.on(engine);
  }
  
  public AssociationEndQuery getAssociationEndQuery() {
    return AssociationEndQuery.instance();
  }
  
  public AssociationEndQuery.Matcher getAssociationEndMatcher(final ViatraQueryEngine engine) {
    return AssociationEndQuery.Matcher.on(engine);
  }
  
  public IDPropertyEqualityErrorQuery getIDPropertyEqualityErrorQuery() {
    return IDPropertyEqualityErrorQuery.instance();
  }
  
  public IDPropertyEqualityErrorQuery.Matcher getIDPropertyEqualityErrorMatcher(final ViatraQueryEngine engine) {
    return IDPropertyEqualityErrorQuery.Matcher.on(engine);
  }
  
  public PropertyValueEqualsQuerySpecification getPropertyValueEqualsQuery() {
    return PropertyValueEqualsQuerySpecification.instance();
  }
  
  /**
   * This specification's matcher class is named PropertyValueEqualsMatcher rather than Matcher, as
   * are those of ServerOverloadWarning and CpsApplicationWeight.
   */
  public PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher getPropertyValueEqualsMatcher(final ViatraQueryEngine engine) {
    return PropertyValueEqualsQuerySpecification.PropertyValueEqualsMatcher.on(engine);
  }
  
  public ServerOverloadWarningSpecification getServerOverloadWarningQuery() {
    return ServerOverloadWarningSpecification.instance();
  }
  
  public ServerOverloadWarningSpecification.ServerOverloadWarningMatcher getServerOverloadWarningMatcher(final ViatraQueryEngine engine) {
    // Unlike the other matcher getters, this one calls the factory named getMatcher(engine)
    // instead of on(engine).
    return ServerOverloadWarningSpecification.ServerOverloadWarningMatcher.getMatcher(engine);
  }
  
  public CPSServerLoadQuery getCPSServerLoadQuery() {
    return CPSServerLoadQuery.instance();
  }
  
  public CPSServerLoadQuery.Matcher getCPSServerLoadMatcher(final ViatraQueryEngine engine) {
    return CPSServerLoadQuery.Matcher.on(engine);
  }
  
  public CpsApplicationWeightSpecification getCpsApplicationWeightQuery() {
    return CpsApplicationWeightSpecification.instance();
  }
  
  public CpsApplicationWeightSpecification.CpsApplicationWeightMatcher getCpsApplicationWeightMatcher(final ViatraQueryEngine engine) {
    // Like most getters here, this goes through on(engine), so the caller must supply an engine
    // already attached to the model.
    return CpsApplicationWeightSpecification.CpsApplicationWeightMatcher.on(engine);
  }
}
