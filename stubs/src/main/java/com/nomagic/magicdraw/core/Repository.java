// Stand-in for the MagicDraw host: a project's model repository, giving its transaction manager and
// event support, written for this project.
package com.nomagic.magicdraw.core;

import com.nomagic.uml2.transaction.TransactionManager;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class Repository {

	private final TransactionManager transactionManager;

	private final EventSupport eventSupport = new EventSupport();

	Repository(ResourceSet resourceSet) {
		transactionManager = new TransactionManager(resourceSet);
	}

	public TransactionManager getTransactionManager() {
		return transactionManager;
	}

	public EventSupport getEventSupport() {
		return eventSupport;
	}

	/** Model events are always fired in the stand-in. */
	public static class EventSupport {

		public boolean isEnableEventFiring() {
			return true;
		}
	}
}
