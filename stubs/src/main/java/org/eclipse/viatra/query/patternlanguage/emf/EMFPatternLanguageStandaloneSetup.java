// Replacement for the query library: registers the pattern language with EMF (its package in the
// EPackage registry). Written for this project from its callers.
package org.eclipse.viatra.query.patternlanguage.emf;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.viatra.query.patternlanguage.emf.eMFPatternLanguage.EMFPatternLanguagePackage;

public class EMFPatternLanguageStandaloneSetup {

  public void createInjectorAndDoEMFRegistration() {
    EPackage.Registry.INSTANCE.put(EMFPatternLanguagePackage.eNS_URI, EMFPatternLanguagePackage.eINSTANCE);
  }
}
