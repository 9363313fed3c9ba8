// Replacement for the query library: the pattern language's EMF package instance, written for this
// project.
package org.eclipse.viatra.query.patternlanguage.emf.eMFPatternLanguage.impl;

import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.viatra.query.patternlanguage.emf.eMFPatternLanguage.EMFPatternLanguagePackage;

public class EMFPatternLanguagePackageImpl extends EPackageImpl implements EMFPatternLanguagePackage {

  public EMFPatternLanguagePackageImpl() {
    setName(eNAME);
    setNsPrefix(eNAME);
    setNsURI(eNS_URI);
  }
}
