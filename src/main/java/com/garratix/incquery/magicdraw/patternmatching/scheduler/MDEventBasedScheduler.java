package com.garratix.incquery.magicdraw.patternmatching.scheduler;

import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.update.IUpdateCompleteListener;
import org.eclipse.viatra.transformation.evm.update.IUpdateCompleteProvider;
import org.eclipse.viatra.transformation.evm.update.QueryEngineUpdateCompleteProvider;

/**
 * Scheduler that runs its execution each time the update-complete provider of its factory reports
 * that the model of the query engine changed.
 */
public class MDEventBasedScheduler extends Scheduler implements IUpdateCompleteListener {

	private MDEventBasedSchedulerFactory factory;

	protected MDEventBasedScheduler(ScheduledExecution execution) {
		super(execution);
	}

	/**
	 * The factory whose provider this scheduler is registered on; dispose unregisters it there.
	 */
	public void setFactory(MDEventBasedSchedulerFactory factory) {
		this.factory = factory;
	}

	@Override
	public void updateComplete() {
		schedule();
	}

	@Override
	public void dispose() {
		if (factory != null) {
			factory.getProvider().removeUpdateCompleteListener(this);
		}
		super.dispose();
	}

	/**
	 * Base of the factories of schedulers that listen to the update-complete events of one query
	 * engine; a subclass prepares its scheduler and registers it on the provider.
	 */
	public static abstract class MDEventBasedSchedulerFactory implements Scheduler.ISchedulerFactory {

		private final IUpdateCompleteProvider provider;

		public MDEventBasedSchedulerFactory(ViatraQueryEngine engine) {
			this.provider = new QueryEngineUpdateCompleteProvider(engine);
		}

		public IUpdateCompleteProvider getProvider() {
			return provider;
		}
	}
}
