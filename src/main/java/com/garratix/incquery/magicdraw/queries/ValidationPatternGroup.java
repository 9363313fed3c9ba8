/*
 * Gathers four validation query specifications into one pattern group that can be handed out as a
 * single unit. A single group object is created lazily by instance(), and its constructor
 * registers each specification's singleton in the inherited querySpecifications collection. Each
 * query then has two accessors: one returns its specification, and the other returns that query's
 * matcher for a given query engine.
 */
package com.garratix.incquery.magicdraw.queries;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

public final class ValidationPatternGroup extends BaseGeneratedPatternGroup {
  /**
   * Gets the singleton instance of this pattern group.
   * @return the singleton instance of the group
   * 
   */
  public static ValidationPatternGroup instance() {
    // The group is built only on the first call, and the stored object is returned after that, so
    // the registrations in the constructor run when that object is first built.
    if (INSTANCE == null) {
    	INSTANCE = new ValidationPatternGroup();
    }
    return INSTANCE;
  }
  
  private static ValidationPatternGroup INSTANCE;
  
  /**
   * Registers the query specifications of this group.
   * 
   */
  private ValidationPatternGroup() {
    // Each call adds the specification's own singleton, so this group and direct callers of
    // instance() share the same specification objects.
    querySpecifications.add(QueryDefinitionsWithSpecification.instance());
    querySpecifications.add(QueryDefinitionWithoutSpecificationSpecification.instance());
    querySpecifications.add(ValidationRulesWithoutClassDefinitionQuery.instance());
    querySpecifications.add(ValidationRuleInstanceWithSlotQuerySpecification.instance());
  }
  
  /**
   * The no-argument accessor needs no engine, while its overload below takes an engine and returns
   * the matcher bound to it.
   */
  public QueryDefinitionsWithSpecification getQueryDefinitionsWithSpecification() {
    return QueryDefinitionsWithSpecification.instance();
  }
  
  public QueryDefinitionsWithSpecification.Matcher getQueryDefinitionsWithSpecification(final ViatraQueryEngine engine) {
    return QueryDefinitionsWithSpecification.Matcher.getOrCreate(engine);
  }
  
  public QueryDefinitionWithoutSpecificationSpecification getQueryDefinitionWithoutSpecificationSpecification() {
    return QueryDefinitionWithoutSpecificationSpecification.instance();
  }
  
  public QueryDefinitionWithoutSpecificationSpecification.QueryDefinitionWithoutSpecificationMatcher getQueryDefinitionWithoutSpecificationSpecification(final ViatraQueryEngine engine) {
    return QueryDefinitionWithoutSpecificationSpecification.QueryDefinitionWithoutSpecificationMatcher.on(engine);
  }
  
  public ValidationRulesWithoutClassDefinitionQuery getValidationRulesWithoutClassDefinitionQuery() {
    return ValidationRulesWithoutClassDefinitionQuery.instance();
  }
  
  public ValidationRulesWithoutClassDefinitionQuery.Matcher getValidationRulesWithoutClassDefinitionQuery(final ViatraQueryEngine engine) {
    return ValidationRulesWithoutClassDefinitionQuery.Matcher.on(engine);
  }
  
  public ValidationRuleInstanceWithSlotQuerySpecification getValidationRuleInstanceWithSlotQuerySpecification() {
    return ValidationRuleInstanceWithSlotQuerySpecification.instance();
  }
  
  public ValidationRuleInstanceWithSlotQuerySpecification.Matcher getValidationRuleInstanceWithSlotQuerySpecification(final ViatraQueryEngine engine) {
    return ValidationRuleInstanceWithSlotQuerySpecification.Matcher.on(engine);
  }
}
