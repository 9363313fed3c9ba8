// Stand-in for the MagicDraw host: hears each committed session, written for this project.
package com.nomagic.uml2.transaction;

import java.beans.PropertyChangeEvent;
import java.util.Collection;

public interface TransactionCommitListener {

	/** Told the changes of a committed session; the returned runnable, if any, runs after all listeners were told. */
	Runnable transactionCommited(Collection<PropertyChangeEvent> events);
}
