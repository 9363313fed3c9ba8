// Stand-in for the MagicDraw host: a party asked before and told after a project is saved, written for this project.
package com.nomagic.magicdraw.core;

import com.nomagic.magicdraw.core.project.ProjectDescriptor;

public interface SaveParticipant {

	/** False blocks the save. */
	boolean isReadyForSave(Project project, ProjectDescriptor descriptor);

	void doBeforeSave(Project project, ProjectDescriptor descriptor);

	void doAfterSave(Project project, ProjectDescriptor descriptor);
}
