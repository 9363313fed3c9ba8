// Stand-in for the MagicDraw host: the UML element types, written for this project.
package com.nomagic.magicdraw.uml;

import com.nomagic.uml2.impl.UMLFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;

public class ClassTypes {

	/**
	 * The type and every UML interface that extends it, found among the interfaces that the model
	 * elements of each concrete metaclass implement; the list may be changed.
	 */
	public static List<Class<? extends BaseElement>> getSubtypes(Class<? extends BaseElement> type) {
		List<Class<? extends BaseElement>> result = new ArrayList<Class<? extends BaseElement>>();
		result.add(type);
		for (EClassifier classifier : UMLFactory.PACKAGE.getEClassifiers()) {
			if (classifier instanceof EClass && !((EClass) classifier).isAbstract()) {
				for (Class<?> implemented : UMLFactory.create(classifier.getName()).getClass().getInterfaces()) {
					addSubtypes(result, implemented, type);
				}
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static void addSubtypes(List<Class<? extends BaseElement>> result, Class<?> candidate, Class<? extends BaseElement> type) {
		if (type.isAssignableFrom(candidate) && !result.contains(candidate)) {
			result.add((Class<? extends BaseElement>) candidate);
		}
		for (Class<?> parent : candidate.getInterfaces()) {
			addSubtypes(result, parent, type);
		}
	}
}
