/*
 * Wipes the query engine of the active project through that project's ViatraQueryAdapter, creating
 * the adapter first if the project has none.
 */
package com.garratix.incquery.magicdraw.ui.actions;

import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.actions.NMAction;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;

import java.awt.event.ActionEvent;

/**
 * An action that wipes the engine of the active project.
 */
public class ResetIndexesAction extends NMAction {

	private static final long serialVersionUID = 6999125211549950878L;

	/**
	 * Creates the action with its ID and label.
	 */
	public ResetIndexesAction() {
		super("INCQUERY_RESET_INDEX", "Reset IncQuery Indexes", null, null);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Project currentProject = Application.getInstance().getProjectsManager().getActiveProject();
		// getOrCreateAdapter means the action does not depend on an adapter already existing for
		// the project.
		ViatraQueryAdapter adapter = ViatraQueryAdapter.getOrCreateAdapter(currentProject);
		adapter.wipeEngine();
	}

	@Override
	public void updateState() {
		// Enabled only while a project is open, the guard that actionPerformed depends on, since
		// it uses the active project without a null check.
		setEnabled(Application.getInstance().getProject() != null);
	}
	
}
