// Stand-in for the MagicDraw host: records the model changes of a project's open session and, when
// the session commits, tells the commit listeners, written for this project.
package com.nomagic.uml2.transaction;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EContentAdapter;

public class TransactionManager {

	private final List<TransactionCommitListener> listeners = new CopyOnWriteArrayList<TransactionCommitListener>();

	/** The changes of the open transaction; null when none is open. */
	private List<PropertyChangeEvent> changes;

	/** Changes committed while the listeners are being told; they are told next. */
	private List<PropertyChangeEvent> pending = new ArrayList<PropertyChangeEvent>();

	private boolean committing;

	public TransactionManager(ResourceSet resourceSet) {
		resourceSet.eAdapters().add(new EContentAdapter() {
			@Override
			public void notifyChanged(Notification notification) {
				super.notifyChanged(notification);
				if (changes != null && !notification.isTouch() && notification.getNotifier() instanceof EObject
						&& notification.getFeature() instanceof EStructuralFeature) {
					changes.add(new PropertyChangeEvent(notification.getNotifier(), ((EStructuralFeature) notification.getFeature()).getName(),
							notification.getOldValue(), notification.getNewValue()));
				}
			}
		});
	}

	public void addTransactionCommitListener(TransactionCommitListener listener) {
		listeners.add(listener);
	}

	public void removeTransactionCommitListener(TransactionCommitListener listener) {
		listeners.remove(listener);
	}

	public boolean isTransactionActive() {
		return changes != null;
	}

	public void begin() {
		if (changes != null) {
			throw new IllegalStateException("a transaction is already open");
		}
		changes = new ArrayList<PropertyChangeEvent>();
	}

	/** Ends the open transaction without telling the listeners its changes. */
	public void rollback() {
		if (changes == null) {
			throw new IllegalStateException("no transaction is open");
		}
		changes = null;
	}

	/**
	 * Ends the open transaction. If it changed the model, every listener is told the changes, then
	 * the runnables they return run. A commit made meanwhile (by a listener or a runnable) does not
	 * call the listeners again from inside; its changes are told in a following round.
	 */
	public void commit() {
		if (changes == null) {
			throw new IllegalStateException("no transaction is open");
		}
		List<PropertyChangeEvent> events = changes;
		changes = null;
		pending.addAll(events);
		if (committing) {
			return;
		}
		committing = true;
		try {
			while (!pending.isEmpty()) {
				List<PropertyChangeEvent> round = Collections.unmodifiableList(pending);
				pending = new ArrayList<PropertyChangeEvent>();
				List<Runnable> runnables = new ArrayList<Runnable>();
				for (TransactionCommitListener listener : listeners) {
					Runnable runnable = listener.transactionCommited(round);
					if (runnable != null) {
						runnables.add(runnable);
					}
				}
				for (Runnable runnable : runnables) {
					runnable.run();
				}
			}
		} finally {
			committing = false;
		}
	}
}
