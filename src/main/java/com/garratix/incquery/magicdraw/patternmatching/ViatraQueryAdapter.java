package com.garratix.incquery.magicdraw.patternmatching;

import com.nomagic.magicdraw.core.Project;

import java.util.Optional;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.viatra.query.runtime.emf.EMFScope;

/**
 * Holds the query engine of a project and the registry of its custom queries. There is one per
 * project, kept as an adapter on the project's model and found there again.
 */
public class ViatraQueryAdapter extends AdapterImpl {

	private final Project project;
	private final AdvancedViatraQueryEngine engine;
	private final MDQueryRegistry registry;

	private ViatraQueryAdapter(Project project) {
		this.project = project;
		this.engine = AdvancedViatraQueryEngine.createUnmanagedEngine(new EMFScope(project.getResourceSet()));
		this.registry = new MDQueryRegistry(engine);
	}

	/**
	 * Returns the adapter attached to the project's model, attaching a new one if there is none.
	 */
	public static ViatraQueryAdapter getOrCreateAdapter(Project project) {
		Optional<Adapter> existingAdapter = project.getModel().eAdapters().stream()
				.filter(adapter -> adapter instanceof ViatraQueryAdapter).findAny();
		if (existingAdapter.isPresent()) {
			return (ViatraQueryAdapter) existingAdapter.get();
		}
		ViatraQueryAdapter newAdapter = new ViatraQueryAdapter(project);
		project.getModel().eAdapters().add(newAdapter);
		return newAdapter;
	}

	/**
	 * The query engine over the project's resource set.
	 */
	public AdvancedViatraQueryEngine getEngine() {
		return engine;
	}

	/**
	 * The registry of the custom queries defined in the project.
	 */
	public MDQueryRegistry getRegistry() {
		return registry;
	}

	/**
	 * Wipes the engine, which then answers from the current model again. The registry keeps
	 * running on it, with its listeners.
	 */
	public void wipeEngine() {
		engine.wipe();
	}

	/**
	 * Disposes the registry and the engine and detaches this adapter from the project, so the next
	 * getOrCreateAdapter creates a new one.
	 */
	public void dispose() {
		registry.dispose();
		engine.dispose();
		project.getModel().eAdapters().remove(this);
	}
}
