/*
 * Save participant registered by the plugin's init(). It always reports that the project is ready
 * to save, and both save callbacks do nothing.
 */
package com.garratix.incquery.magicdraw.save;

import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.SaveParticipant;
import com.nomagic.magicdraw.core.project.ProjectDescriptor;

public class ProjectSaveHook implements SaveParticipant {
	
	@Override
	public boolean isReadyForSave(Project project, ProjectDescriptor descriptor) {
		// Always returning true means this hook never holds back a save.
		return true;
	}

	/**
	 * @see com.nomagic.magicdraw.core.SaveParticipant#doBeforeSave(com.nomagic.magicdraw.core.Project, com.nomagic.magicdraw.core.project.ProjectDescriptor)
	 */
    @Override
    public void doBeforeSave(Project project, ProjectDescriptor pd) {
        // intentional empty implementation
    }


	/**
	 * @see com.nomagic.magicdraw.core.SaveParticipant#doAfterSave(com.nomagic.magicdraw.core.Project,
	 *      com.nomagic.magicdraw.core.project.ProjectDescriptor)
	 */
    @Override
    public void doAfterSave(Project project, ProjectDescriptor pd) {
        // Do nothing
    }
}
