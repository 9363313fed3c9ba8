// Replacement for the query library: the query engine. Its matchers search the current model each
// time they are asked (no caches that could go stale); an EContentAdapter on the ResourceSet tells
// the update-complete listeners after each change. Written for this project from its callers.
package org.eclipse.viatra.query.runtime.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.viatra.query.runtime.api.impl.BaseMatcher;
import org.eclipse.viatra.query.runtime.emf.EMFScope;

public class AdvancedViatraQueryEngine extends ViatraQueryEngine {
  private final EMFScope scope;
  private final Map<IQuerySpecification<?>, ViatraQueryMatcher<?>> matchers = new HashMap<>();
  private final List<Runnable> updateCompleteListeners = new CopyOnWriteArrayList<>();
  private final EContentAdapter changeAdapter = new EContentAdapter() {
    @Override
    public void notifyChanged(Notification notification) {
      super.notifyChanged(notification);
      if (isModelChange(notification)) {
        updateCompleteListeners.forEach(Runnable::run);
      }
    }
  };

  private AdvancedViatraQueryEngine(EMFScope scope) {
    this.scope = scope;
    scope.getResourceSet().eAdapters().add(changeAdapter);
  }

  /** A new engine over the scope, owned by the caller (who disposes it). */
  public static AdvancedViatraQueryEngine createUnmanagedEngine(EMFScope scope) {
    return new AdvancedViatraQueryEngine(scope);
  }

  private static boolean isModelChange(Notification notification) {
    if (notification.isTouch() || notification.getEventType() == Notification.REMOVING_ADAPTER
        || notification.getEventType() == Notification.RESOLVE) {
      return false;
    }
    return !(notification.getNotifier() instanceof Resource)
        || notification.getFeatureID(Resource.class) == Resource.RESOURCE__CONTENTS;
  }

  @Override
  public EMFScope getScope() {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <Matcher extends ViatraQueryMatcher<? extends IPatternMatch>> Matcher getMatcher(IQuerySpecification<Matcher> querySpecification) {
    Matcher matcher = getExistingMatcher(querySpecification);
    if (matcher == null) {
      querySpecification.getInternalQueryRepresentation().ensureInitialized();
      matcher = (Matcher) querySpecification.instantiate();
      ((BaseMatcher<?>) matcher).setEngine(this);
      matchers.put(querySpecification, matcher);
    }
    return matcher;
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <Matcher extends ViatraQueryMatcher<? extends IPatternMatch>> Matcher getExistingMatcher(IQuerySpecification<Matcher> querySpecification) {
    return (Matcher) matchers.get(querySpecification);
  }

  @Override
  public void addUpdateCompleteListener(Runnable listener) {
    updateCompleteListeners.add(listener);
  }

  @Override
  public void removeUpdateCompleteListener(Runnable listener) {
    updateCompleteListeners.remove(listener);
  }

  /**
   * Forgets the matchers; the engine stays usable, keeps its update-complete listeners and answers
   * from the current model.
   */
  public synchronized void wipe() {
    matchers.clear();
  }

  /** Wipes the engine, forgets the update-complete listeners and stops watching the model. */
  public void dispose() {
    wipe();
    updateCompleteListeners.clear();
    scope.getResourceSet().eAdapters().remove(changeAdapter);
  }
}
