// Replacement for the query library: the base of generated pattern representations; it resolves
// metamodel names against the registered EPackages by nsURI. Written for this project from its
// callers.
package org.eclipse.viatra.query.runtime.api.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.viatra.query.runtime.exception.ViatraQueryException;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PQuery;
import org.eclipse.viatra.query.runtime.matchers.psystem.queries.PVisibility;

public abstract class BaseGeneratedEMFPQuery extends PQuery {

  protected BaseGeneratedEMFPQuery(PVisibility visibility) {
    super(visibility);
  }

  /** The classifier, or an exception if it is not registered. */
  protected EClassifier getClassifierLiteral(String packageUri, String classifierName) {
    EClassifier classifier = getClassifierLiteralSafe(packageUri, classifierName);
    if (classifier == null) {
      throw new ViatraQueryException("Unknown classifier " + classifierName + " in " + packageUri + " (pattern " + getFullyQualifiedName() + ")", null);
    }
    return classifier;
  }

  /** The classifier, or null if it is not registered. */
  protected EClassifier getClassifierLiteralSafe(String packageUri, String classifierName) {
    EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(packageUri);
    return ePackage == null ? null : ePackage.getEClassifier(classifierName);
  }

  protected EStructuralFeature getFeatureLiteral(String packageUri, String className, String featureName) {
    EStructuralFeature feature = ((EClass) getClassifierLiteral(packageUri, className)).getEStructuralFeature(featureName);
    if (feature == null) {
      throw new ViatraQueryException("Unknown feature " + className + "." + featureName + " in " + packageUri + " (pattern " + getFullyQualifiedName() + ")", null);
    }
    return feature;
  }
}
