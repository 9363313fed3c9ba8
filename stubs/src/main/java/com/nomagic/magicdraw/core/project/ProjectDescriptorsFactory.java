// Stand-in for the MagicDraw host: makes descriptors of project and module files, written for this project.
package com.nomagic.magicdraw.core.project;

import java.net.URI;

public class ProjectDescriptorsFactory {

	public static ProjectDescriptor createProjectDescriptor(URI uri) {
		return new ProjectDescriptor(uri);
	}
}
