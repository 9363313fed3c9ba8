// Stand-in for the MagicDraw host: loads the UML metamodel (UML.ecore), registers it under its nsURI
// and creates each model element as a small class implementing exactly its own interface, so that
// instanceof tells the kinds apart. Written for this project.
package com.nomagic.uml2.impl;

import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mddependencies.Dependency;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.*;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

public class UMLFactory extends EFactoryImpl {

	public static final String NS_URI = "http://www.nomagic.com/magicdraw/UML/2.5.0";

	/** The metamodel, registered in the global package registry when this class loads. */
	public static final EPackage PACKAGE = load();

	private static EPackage load() {
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ecore", new EcoreResourceFactoryImpl());
		URI uri = URI.createURI(UMLFactory.class.getResource("/com/nomagic/uml2/UML.ecore").toString());
		Resource resource = resourceSet.getResource(uri, true);
		EPackage ePackage = (EPackage) resource.getContents().get(0);
		ePackage.setEFactoryInstance(new UMLFactory());
		EPackage.Registry.INSTANCE.put(NS_URI, ePackage);
		return ePackage;
	}

	/** Creates an element of the named metaclass, e.g. create("LiteralString"). */
	@SuppressWarnings("unchecked")
	public static <T extends EObject> T create(String eClassName) {
		return (T) PACKAGE.getEFactoryInstance().create((EClass) PACKAGE.getEClassifier(eClassName));
	}

	public static Object get(EObject object, String feature) {
		return object.eGet(feature(object, feature));
	}

	public static void set(EObject object, String feature, Object value) {
		object.eSet(feature(object, feature), value);
	}

	@SuppressWarnings("unchecked")
	public static <T> EList<T> list(EObject object, String feature) {
		return (EList<T>) get(object, feature);
	}

	private static EStructuralFeature feature(EObject object, String name) {
		EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
		if (feature == null) {
			throw new IllegalArgumentException(object.eClass().getName() + " has no feature " + name);
		}
		return feature;
	}

	/**
	 * The elements that the owner contains; adding one puts it in the first containment feature
	 * that takes its type (a stereotype application is never added this way).
	 */
	public static Collection<Element> ownedElements(EObject owner) {
		return new AbstractCollection<Element>() {
			private List<Element> current() {
				List<Element> result = new ArrayList<Element>();
				for (EObject child : owner.eContents()) {
					if (child instanceof Element) {
						result.add((Element) child);
					}
				}
				return result;
			}

			@Override
			public Iterator<Element> iterator() {
				return current().iterator();
			}

			@Override
			public int size() {
				return current().size();
			}

			@Override
			public boolean add(Element element) {
				for (EReference containment : owner.eClass().getEAllContainments()) {
					if (!containment.getName().equals("appliedStereotypeInstance") && containment.getEReferenceType().isInstance(element)) {
						if (containment.isMany()) {
							return list(owner, containment.getName()).add(element);
						}
						owner.eSet(containment, element);
						return true;
					}
				}
				throw new IllegalArgumentException(owner.eClass().getName() + " cannot own " + element.eClass().getName());
			}
		};
	}

	@Override
	public EObject create(EClass eClass) {
		// Only the metaclasses listed here can be created. Any other name ends in the "abstract
		// metaclass" exception, concrete ones such as Operation or Comment included, whereas the
		// MagicDraw element factory also creates instances of those concrete metaclasses.
		switch (eClass.getName()) {
		case "Class": return new ClassImpl(eClass);
		case "Stereotype": return new StereotypeImpl(eClass);
		case "DataType": return new DataTypeImpl(eClass);
		case "Enumeration": return new EnumerationImpl(eClass);
		case "EnumerationLiteral": return new EnumerationLiteralImpl(eClass);
		case "Package": return new PackageImpl(eClass);
		case "Model": return new ModelImpl(eClass);
		case "Profile": return new ProfileImpl(eClass);
		case "Dependency": return new DependencyImpl(eClass);
		case "Generalization": return new GeneralizationImpl(eClass);
		case "Association": return new AssociationImpl(eClass);
		case "Property": return new PropertyImpl(eClass);
		case "Constraint": return new ConstraintImpl(eClass);
		case "InstanceSpecification": return new InstanceSpecificationImpl(eClass);
		case "Slot": return new SlotImpl(eClass);
		case "LiteralString": return new LiteralStringImpl(eClass);
		case "LiteralInteger": return new LiteralIntegerImpl(eClass);
		case "LiteralBoolean": return new LiteralBooleanImpl(eClass);
		case "LiteralReal": return new LiteralRealImpl(eClass);
		case "LiteralUnlimitedNatural": return new LiteralUnlimitedNaturalImpl(eClass);
		case "ElementValue": return new ElementValueImpl(eClass);
		case "InstanceValue": return new InstanceValueImpl(eClass);
		case "Diagram": return new DiagramImpl(eClass);
		default: throw new IllegalArgumentException("abstract metaclass " + eClass.getName());
		}
	}

	static final class ClassImpl extends DynamicEObjectImpl implements com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class { ClassImpl(EClass c) { super(c); } }
	static final class StereotypeImpl extends DynamicEObjectImpl implements Stereotype { StereotypeImpl(EClass c) { super(c); } }
	static final class DataTypeImpl extends DynamicEObjectImpl implements DataType { DataTypeImpl(EClass c) { super(c); } }
	static final class EnumerationImpl extends DynamicEObjectImpl implements Enumeration { EnumerationImpl(EClass c) { super(c); } }
	static final class EnumerationLiteralImpl extends DynamicEObjectImpl implements EnumerationLiteral { EnumerationLiteralImpl(EClass c) { super(c); } }
	static final class PackageImpl extends DynamicEObjectImpl implements com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package { PackageImpl(EClass c) { super(c); } }
	static final class ModelImpl extends DynamicEObjectImpl implements Model { ModelImpl(EClass c) { super(c); } }
	static final class ProfileImpl extends DynamicEObjectImpl implements Profile { ProfileImpl(EClass c) { super(c); } }
	static final class DependencyImpl extends DynamicEObjectImpl implements Dependency { DependencyImpl(EClass c) { super(c); } }
	static final class GeneralizationImpl extends DynamicEObjectImpl implements Generalization { GeneralizationImpl(EClass c) { super(c); } }
	static final class AssociationImpl extends DynamicEObjectImpl implements Association { AssociationImpl(EClass c) { super(c); } }
	static final class PropertyImpl extends DynamicEObjectImpl implements Property { PropertyImpl(EClass c) { super(c); } }
	static final class ConstraintImpl extends DynamicEObjectImpl implements Constraint { ConstraintImpl(EClass c) { super(c); } }
	static final class InstanceSpecificationImpl extends DynamicEObjectImpl implements InstanceSpecification { InstanceSpecificationImpl(EClass c) { super(c); } }
	static final class SlotImpl extends DynamicEObjectImpl implements Slot { SlotImpl(EClass c) { super(c); } }
	static final class LiteralStringImpl extends DynamicEObjectImpl implements LiteralString { LiteralStringImpl(EClass c) { super(c); } }
	static final class LiteralIntegerImpl extends DynamicEObjectImpl implements LiteralInteger { LiteralIntegerImpl(EClass c) { super(c); } }
	static final class LiteralBooleanImpl extends DynamicEObjectImpl implements LiteralBoolean { LiteralBooleanImpl(EClass c) { super(c); } }
	static final class LiteralRealImpl extends DynamicEObjectImpl implements LiteralReal { LiteralRealImpl(EClass c) { super(c); } }
	static final class LiteralUnlimitedNaturalImpl extends DynamicEObjectImpl implements LiteralUnlimitedNatural { LiteralUnlimitedNaturalImpl(EClass c) { super(c); } }
	static final class ElementValueImpl extends DynamicEObjectImpl implements ElementValue { ElementValueImpl(EClass c) { super(c); } }
	static final class InstanceValueImpl extends DynamicEObjectImpl implements InstanceValue { InstanceValueImpl(EClass c) { super(c); } }
	static final class DiagramImpl extends DynamicEObjectImpl implements Diagram { DiagramImpl(EClass c) { super(c); } }
}
