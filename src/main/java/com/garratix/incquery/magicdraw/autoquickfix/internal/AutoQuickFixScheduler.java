/*
 * Drives a VIATRA execution from MagicDraw model commits. The scheduler registers itself with the
 * current project's transaction manager when it is built, turns each committed transaction into a
 * call to schedule(), and unregisters itself when disposed.
 */
package com.garratix.incquery.magicdraw.autoquickfix.internal;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.uml2.transaction.TransactionCommitListener;

import java.beans.PropertyChangeEvent;
import java.util.Collection;

import org.eclipse.viatra.transformation.evm.api.ScheduledExecution;
import org.eclipse.viatra.transformation.evm.api.Scheduler;

public class AutoQuickFixScheduler extends Scheduler implements TransactionCommitListener {

    public AutoQuickFixScheduler(ScheduledExecution execution) {
        super(execution);
        Application.getInstance().getProject().getRepository().getTransactionManager().addTransactionCommitListener(this);
    }
    
    @Override
    public Runnable transactionCommited(Collection<PropertyChangeEvent> collection) {
        return new Runnable() {
            
            @Override
            public void run() {
                AutoQuickFixScheduler.this.schedule();
            }
        };
    }

    @Override
    public void dispose() {
        Application.getInstance().getProject().getRepository().getTransactionManager().removeTransactionCommitListener(this);
        super.dispose();
    }
}
