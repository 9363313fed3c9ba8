// Replacement for the query library: the model an engine searches, every object in every resource of
// one ResourceSet. Written for this project.
package org.eclipse.viatra.query.runtime.emf;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class EMFScope {
  private final ResourceSet resourceSet;

  public EMFScope(ResourceSet resourceSet) {
    this.resourceSet = resourceSet;
  }

  public ResourceSet getResourceSet() {
    return resourceSet;
  }
}
