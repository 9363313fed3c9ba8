/*
 * Factory that VIATRA calls to build the scheduler for an execution schema; each prepareScheduler
 * call returns a new AutoQuickFixScheduler, which ties rule firing to MagicDraw transaction
 * commits.
 */
package com.garratix.incquery.magicdraw.autoquickfix.internal;

import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;
import org.eclipse.viatra.transformation.evm.update.IUpdateCompleteProvider;

public class AutoQuickFixSchedulerFactory implements Scheduler.ISchedulerFactory {
    /**
     * Update-complete provider given at construction and returned by getProvider.
     */
    private IUpdateCompleteProvider provider;
    
    

    /**
     * @return the provider
     */
    public IUpdateCompleteProvider getProvider() {
        return provider;
    }

    public AutoQuickFixSchedulerFactory(IUpdateCompleteProvider provider) {
        this.provider = provider;
    }

    @Override
    public Scheduler prepareScheduler(ScheduledExecution execution) {
        AutoQuickFixScheduler scheduler = new AutoQuickFixScheduler(execution);
        return scheduler;
    }

}
