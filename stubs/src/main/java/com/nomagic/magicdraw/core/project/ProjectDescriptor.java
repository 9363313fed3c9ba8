// Stand-in for the MagicDraw host: where a project or module file is, written for this project.
package com.nomagic.magicdraw.core.project;

import java.net.URI;

public class ProjectDescriptor {

	private final URI uri;

	public ProjectDescriptor(URI uri) {
		this.uri = uri;
	}

	public URI getURI() {
		return uri;
	}
}
