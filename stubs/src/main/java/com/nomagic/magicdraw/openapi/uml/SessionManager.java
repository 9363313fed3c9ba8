// Stand-in for the MagicDraw host: opens and closes editing sessions on a project (the active one
// when none is given); closing a session commits its changes, cancelling it ends it without telling
// the commit listeners (the stand-in does not undo its changes). Written for this project.
package com.nomagic.magicdraw.openapi.uml;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;

public class SessionManager {

	private static final SessionManager INSTANCE = new SessionManager();

	public static SessionManager getInstance() {
		return INSTANCE;
	}

	public void createSession(String name) {
		createSession(Application.getInstance().getProject(), name);
	}

	public void createSession(Project project, String name) {
		project.getRepository().getTransactionManager().begin();
	}

	public void closeSession() {
		closeSession(Application.getInstance().getProject());
	}

	public void closeSession(Project project) {
		project.getRepository().getTransactionManager().commit();
	}

	public void cancelSession() {
		cancelSession(Application.getInstance().getProject());
	}

	public void cancelSession(Project project) {
		project.getRepository().getTransactionManager().rollback();
	}

	public boolean isSessionCreated() {
		return isSessionCreated(Application.getInstance().getProject());
	}

	public boolean isSessionCreated(Project project) {
		return project != null && project.getRepository().getTransactionManager().isTransactionActive();
	}
}
