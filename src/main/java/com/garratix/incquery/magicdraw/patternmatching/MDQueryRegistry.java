/*
 * Keeps, for each query definition class in the model, the query specifications parsed from its
 * definition text, and tells registered listeners which specifications were added or removed. An
 * event-driven transformation on the given engine fires the rule's CREATED, DELETED and UPDATED
 * actions as matches of QueryDefinitionsWithSpecification change. Those actions parse or drop
 * content in the multimap and record the affected specifications in addedSpecs or removedSpecs.
 * The custom scheduler clears both sets before each scheduling round and lets the round fire
 * actions. If either set is then non-empty, it sends an event to each listener. dispose stops the
 * transformation before clearing state.
 */
package com.garratix.incquery.magicdraw.patternmatching;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries.QueryDefinitionsWithSpecification;
import com.garratix.incquery.magicdraw.patternmatching.scheduler.MDEventBasedScheduler;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.eclipse.viatra.query.patternlanguage.emf.util.PatternParsingResults;
import org.eclipse.viatra.query.patternlanguage.emf.util.PatternParsingUtil;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.api.IQuerySpecification;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.specific.Lifecycles;
import org.eclipse.viatra.transformation.evm.specific.crud.CRUDActivationStateEnum;
import org.eclipse.viatra.transformation.evm.specific.resolver.InvertedDisappearancePriorityConflictResolver;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRule;
import org.eclipse.viatra.transformation.runtime.emf.rules.eventdriven.EventDrivenTransformationRuleFactory;
import org.eclipse.viatra.transformation.runtime.emf.transformation.eventdriven.EventDrivenTransformation;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionExtensions;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Container for IncQuery query definitions.
 */
@SuppressWarnings("all")
public class MDQueryRegistry {
  /**
   * Keyed by the matched query definition class. Each key holds every specification parsed from
   * that class's text, in parse order, and is replaced as a whole when the text is parsed again.
   */
  private final Multimap<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class, IQuerySpecification<?>> specificationRegistry = ArrayListMultimap.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class, IQuerySpecification<?>>create();
  
  private EventDrivenTransformation transformation;
  
  private final AdvancedViatraQueryEngine engine;
  
  private final Set<MDQueryRegistrylistener> listeners = Sets.<MDQueryRegistrylistener>newHashSet();
  
  /**
   * Specifications added and removed during the current scheduling round. They are cleared by
   * resetCaches at the start of each round and handed to listeners when the round ends.
   */
  private Set<IQuerySpecification<?>> addedSpecs = Sets.<IQuerySpecification<?>>newHashSet();
  
  private Set<IQuerySpecification<?>> removedSpecs = Sets.<IQuerySpecification<?>>newHashSet();
  
  @Extension
  private EventDrivenTransformationRuleFactory rulefactory = new EventDrivenTransformationRuleFactory();
  
  /**
   * CREATED parses the new definition text, DELETED drops the class's specifications, and UPDATED
   * does both in that order. One edit therefore reports the old specifications as removed and the
   * new ones as added in the same round. The default lifecycle with both flags true enables the
   * update and disappear transitions that the UPDATED and DELETED actions need.
   */
  private EventDrivenTransformationRule<QueryDefinitionsWithSpecification.Match, QueryDefinitionsWithSpecification.Matcher> queryDefRule = this.rulefactory.createRule().name("QueryDefinitionRule").<QueryDefinitionsWithSpecification.Match, QueryDefinitionsWithSpecification.Matcher>precondition(QueryDefinitionsWithSpecification.getInstance()).action(CRUDActivationStateEnum.CREATED, (QueryDefinitionsWithSpecification.Match it) -> {
    this.addQueryDefinitionContent(it.getQuerydef(), it.getDefValue().getValue());
  }).action(CRUDActivationStateEnum.DELETED, (QueryDefinitionsWithSpecification.Match it) -> {
    this.removeQueryDefinitionContent(it.getQuerydef());
  }).action(CRUDActivationStateEnum.UPDATED, (QueryDefinitionsWithSpecification.Match it) -> {
    this.removeQueryDefinitionContent(it.getQuerydef());
    this.addQueryDefinitionContent(it.getQuerydef(), it.getDefValue().getValue());
  }).addLifeCycle(Lifecycles.getDefault(true, true)).build();
  
  public MDQueryRegistry(final AdvancedViatraQueryEngine engine) {
    this.engine = engine;
    // Every scheduler the transformation prepares comes from NotifyingSchedulerFactory, which ties
    // it to this registry so that scheduling rounds end in listener notifications.
    this.transformation = EventDrivenTransformation.forEngine(engine).addRule(this.queryDefRule).setConflictResolver(new InvertedDisappearancePriorityConflictResolver()).setSchedulerFactory(new MDQueryRegistry.NotifyingSchedulerFactory(engine, this)).build();
    this.transformation.getExecutionSchema().startUnscheduledExecution();
  }
  
  /**
   * Returns an unmodifiable view of all query specifications.
   */
  public Multimap<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class, IQuerySpecification<?>> getRegistryMap() {
    // A live read-only view: later additions and removals made by the rule show through it.
    return Multimaps.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class, IQuerySpecification<?>>unmodifiableMultimap(this.specificationRegistry);
  }
  
  /**
   * Returns the first query specification that belongs to the given query class.
   * @param queryClass The query class.
   */
  public IQuerySpecification<?> getFirstQuerySpecification(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class queryClass) {
    // Yields null when the class has no specifications, for example when it never matched or its
    // content was removed.
    return IterableExtensions.head(this.specificationRegistry.get(queryClass));
  }
  
  /**
   * Returns all query specifications that belong to the given query class.
   * @param queryClass The query class.
   */
  public Iterable<IQuerySpecification<?>> getQuerySpecifications(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class queryClass) {
    // Copies the entries, so the returned list does not change when the rule later replaces this
    // class's specifications.
    return Lists.<IQuerySpecification<?>>newArrayList(this.specificationRegistry.get(queryClass));
  }
  
  public void dispose() {
    // The transformation is disposed first so that no rule action can refill the registry after it
    // is cleared. addedSpecs and removedSpecs are left as they are.
    this.transformation.dispose();
    this.specificationRegistry.clear();
    this.listeners.clear();
  }
  
  public boolean registerListener(final MDQueryRegistrylistener registrylistener) {
    // Returns false if the listener is already registered, since listeners is a set.
    return this.listeners.add(registrylistener);
  }
  
  public boolean unregisterListener(final MDQueryRegistrylistener registrylistener) {
    return this.listeners.remove(registrylistener);
  }
  
  private void addQueryDefinitionContent(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class queryClass, final String defValue) {
    StringConcatenation builder = new StringConcatenation();
    builder.append("package ");
    // For a class named "My Queries" the header begins with "package myqueries": the name in lower
    // case with spaces removed.
    builder.append(queryClass.getName().toLowerCase().replace(" ", ""));
    builder.newLineIfNotEmpty();
    builder.newLine();
    // The header also imports the UML metamodel, so the definition text needs to hold only
    // patterns and can refer to UML types.
    builder.append("import \"http://www.nomagic.com/magicdraw/UML/2.5.0\"");
    builder.newLine();
    builder.newLine();
    final String imports = builder.toString();
    // Parses header and text as one document, so positions in this parse refer to the combined
    // text, whose first four lines are the header.
    final PatternParsingResults query = PatternParsingUtil.parsePatternDefinitions(imports + defValue);
    // Replaces any entries already held for the class. The entries dropped here are not added to
    // removedSpecs.
    this.specificationRegistry.removeAll(queryClass);
    this.specificationRegistry.putAll(queryClass, query.getQuerySpecifications());
    // Converts the parsed specifications to an array for addAll and records them for the next
    // listener event.
    CollectionExtensions.<IQuerySpecification<?>>addAll(this.addedSpecs, (IQuerySpecification<?>[])Conversions.unwrapArray(query.getQuerySpecifications(), IQuerySpecification.class));
  }
  
  private void removeQueryDefinitionContent(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class queryClass) {
    // Records the specifications before dropping them, so listeners learn what disappeared. A
    // class with no entries adds nothing.
    this.removedSpecs.addAll(this.specificationRegistry.get(queryClass));
    this.specificationRegistry.removeAll(queryClass);
  }
  
  /**
   * Called by the scheduler before each round, so the sets describe only changes made in that
   * round.
   */
  public void resetCaches() {
    this.addedSpecs.clear();
    this.removedSpecs.clear();
  }
  
  private static class NotifyingScheduler extends MDEventBasedScheduler {
    private MDQueryRegistry registry;
    
    protected NotifyingScheduler(final ScheduledExecution exec, final MDQueryRegistry registry) {
      super(exec);
      this.registry = registry;
    }
    
    @Override
    protected void schedule() {
      // Clearing before super.schedule lets the rule actions fired in this round fill the sets
      // afresh.
      this.registry.resetCaches();
      super.schedule();
      // Listeners are notified only when the round changed something. Each listener gets its own
      // event over the same two sets.
      if (!this.registry.addedSpecs.isEmpty() || !this.registry.removedSpecs.isEmpty()) {
        this.registry.listeners.forEach((MDQueryRegistrylistener it) -> {
          // The event wraps the registry's own sets, not copies, so its contents hold only until
          // the next round begins with resetCaches.
          it.queryDefinitionsChanged(new MDQueryRegistry.MDQueryRegistryEvent(this.registry.addedSpecs, this.registry.removedSpecs));
        });
      }
    }
  }
  
  private static class NotifyingSchedulerFactory extends MDEventBasedScheduler.MDEventBasedSchedulerFactory {
    private MDQueryRegistry registry;
    
    public NotifyingSchedulerFactory(final ViatraQueryEngine engine, final MDQueryRegistry registry) {
      super(engine);
      this.registry = registry;
    }
    
    @Override
    public Scheduler prepareScheduler(final ScheduledExecution schedulable) {
      // One scheduler is built for each execution the transformation schedules. It is tied to this
      // registry and registered as an update-complete listener with the provider before being
      // returned.
      MDQueryRegistry.NotifyingScheduler scheduler = new MDQueryRegistry.NotifyingScheduler(schedulable, 
        this.registry);
      scheduler.setFactory(this);
      this.getProvider().addUpdateCompleteListener(scheduler, true);
      return scheduler;
    }
  }
  
  /**
   * Object describing changes in query definitions.
   */
  public static class MDQueryRegistryEvent {
    private final Collection<IQuerySpecification<?>> addedSpecifications;
    
    private final Collection<IQuerySpecification<?>> removedSpecifications;
    
    /**
     * Keeps the given collections as they are. The getters return read-only views of them.
     */
    public MDQueryRegistryEvent(final Collection<IQuerySpecification<?>> addedSpecifications, final Collection<IQuerySpecification<?>> removedSpecifications) {
      this.addedSpecifications = addedSpecifications;
      this.removedSpecifications = removedSpecifications;
    }
    
    public Collection<IQuerySpecification<?>> getAddedSpecifications() {
      return Collections.<IQuerySpecification<?>>unmodifiableCollection(this.addedSpecifications);
    }
    
    public Collection<IQuerySpecification<?>> getRemovedSpecifications() {
      return Collections.<IQuerySpecification<?>>unmodifiableCollection(this.removedSpecifications);
    }
  }
}
