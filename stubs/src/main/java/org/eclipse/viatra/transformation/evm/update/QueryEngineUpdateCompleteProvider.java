// Replacement for the query library: passes on the update-complete events of a query engine (each
// change of its model); it listens to the engine only while it has listeners. Written for this
// project from its callers.
package org.eclipse.viatra.transformation.evm.update;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;

public class QueryEngineUpdateCompleteProvider implements IUpdateCompleteProvider {
  private final ViatraQueryEngine engine;
  private final Set<IUpdateCompleteListener> listeners = new LinkedHashSet<>();
  private final Runnable engineListener = () -> new ArrayList<>(listeners).forEach(IUpdateCompleteListener::updateComplete);

  public QueryEngineUpdateCompleteProvider(ViatraQueryEngine engine) {
    this.engine = engine;
  }

  @Override
  public boolean addUpdateCompleteListener(IUpdateCompleteListener listener, boolean fireNow) {
    if (listeners.isEmpty()) {
      engine.addUpdateCompleteListener(engineListener);
    }
    boolean added = listeners.add(listener);
    if (fireNow) {
      listener.updateComplete();
    }
    return added;
  }

  @Override
  public boolean removeUpdateCompleteListener(IUpdateCompleteListener listener) {
    boolean removed = listeners.remove(listener);
    if (listeners.isEmpty()) {
      engine.removeUpdateCompleteListener(engineListener);
    }
    return removed;
  }
}
