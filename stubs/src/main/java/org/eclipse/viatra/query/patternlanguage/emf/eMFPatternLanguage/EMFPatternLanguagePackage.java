// Replacement for the query library: the EMF package of the pattern language, which
// EMFPatternLanguageStandaloneSetup registers by its namespace URI. Written for this project from
// its callers.
package org.eclipse.viatra.query.patternlanguage.emf.eMFPatternLanguage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.viatra.query.patternlanguage.emf.eMFPatternLanguage.impl.EMFPatternLanguagePackageImpl;

public interface EMFPatternLanguagePackage extends EPackage {
  String eNAME = "eMFPatternLanguage";

  String eNS_URI = "urn:incquery-magicdraw:pattern-language";

  EMFPatternLanguagePackage eINSTANCE = new EMFPatternLanguagePackageImpl();
}
