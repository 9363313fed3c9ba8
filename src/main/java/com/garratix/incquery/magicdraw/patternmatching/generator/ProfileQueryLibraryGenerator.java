/*
 * Generates VIATRA query language (VQL) source text for one MagicDraw UML profile and returns it
 * as a single string. The constructor binds the profile and the query engine of the project open
 * at that moment. generateVQLProfile first maps each stereotype to one metaclass, then writes
 * fixed helper patterns. For each stereotype it then writes a pattern matching elements that carry
 * it or a specialization of it, plus one pattern per non-base attribute that reads that
 * attribute's slot values. Two type-dispatching helpers, getValueTypeParam and getValueQuery, pick
 * each attribute pattern's value parameter and lookup line, so their overloads must agree on the
 * variable name they use.
 */
package com.garratix.incquery.magicdraw.patternmatching.generator;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.garratix.incquery.magicdraw.queries.PatternGroup2;
import com.garratix.incquery.magicdraw.queries.SuperClassOrSelfQuery;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.DataType;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Enumeration;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Property;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Type;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.viatra.query.runtime.api.AdvancedViatraQueryEngine;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class ProfileQueryLibraryGenerator {

  /**
   * Profile whose stereotypes become patterns; its name is also written into every generated
   * filter, so matching happens by profile name at query time.
   */
  private final Profile profile;

  /**
   * Used only to build the superClassOrSelf matcher that resolves a common metaclass for
   * stereotypes with several base classes.
   */
  private final AdvancedViatraQueryEngine engine;

  public ProfileQueryLibraryGenerator(final Profile profile) {

    this.profile = profile;

    // The engine comes from the project active at construction, so the generator should be created
    // while the project that holds the profile is open.
    this.engine = ViatraQueryAdapter.getOrCreateAdapter(Application.getInstance().getProject()).getEngine();
  }

  /**
   * Works in two phases: resolve a metaclass per stereotype into metaClasses, then emit text in
   * the same stereotype order, looking those metaclasses up for parameter types.
   */
  public String generateVQLProfile() {

    // Iterated twice, once for metaclass resolution and once for emission, so both phases see the
    // same stereotypes.
    final List<Stereotype> stereotypes = StereotypesHelper.getStereotypesByProfile(this.profile);
    // A stereotype with no base classes gets no entry here; the later lookup then yields null,
    // which getBaseTypeName turns into "Element".
    final HashMap<Stereotype, Classifier> metaClasses = new HashMap<Stereotype, Classifier>();

    // Resolve the most specific common metaclass of each stereotype's base classes
    final Consumer<Stereotype> _function = stereotype -> {

      final List<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> baseClasses = StereotypesHelper.getBaseClasses(stereotype);
      // With one base class that class is used directly, without touching the engine.
      if (baseClasses.size() == 1) {

        metaClasses.put(stereotype, IterableExtensions.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>head(baseClasses));
      } else {

        // Zero base classes falls through both branches and stores nothing.
        if (baseClasses.size() > 1) {

          final SuperClassOrSelfQuery.SuperClassOrSelfMatcher superClassOrSelfMatcher =
            PatternGroup2.getInstance().superClassOrSelfQuery().getMatcher(this.engine);

          // Candidates start as the first base class plus all its superclasses and are narrowed to
          // those common to every base class; intersecting with the first class again leaves the
          // set unchanged.
          final Set<Classifier> possibleMetaTypes = superClassOrSelfMatcher.getAllValuesOfSuperClass(IterableExtensions.<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class>head(baseClasses));

          final Consumer<com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class> _function_1 = c -> {

            possibleMetaTypes.retainAll(superClassOrSelfMatcher.getAllValuesOfSuperClass(c));
          };

          baseClasses.forEach(_function_1);

          // Exactly one common supertype is taken as the metaclass.
          if (possibleMetaTypes.size() == 1) {

            metaClasses.put(stereotype, IterableExtensions.<Classifier>head(possibleMetaTypes));
          } else {
            if (possibleMetaTypes.size() > 1) {

              // Drop candidates that are superclasses of another candidate
              final HashSet<Classifier> toBeDeleted = Sets.<Classifier>newHashSet();

              // If A and B both specialize C, and C specializes D, candidates are {C, D}; D is a
              // superclass of C, so it is marked and only C remains.
              final Consumer<Classifier> _function_2 = possibleMetaType -> {

                final Set<Classifier> superClasses = superClassOrSelfMatcher.getAllValuesOfSuperClass(possibleMetaType);

                final Consumer<Classifier> _function_3 = metaType -> {

                  if (!Objects.equal(metaType, possibleMetaType)) {
                    if (superClasses.contains(metaType)) {

                      // Marking instead of removing at once avoids modifying possibleMetaTypes
                      // while it is being iterated, which would throw
                      // ConcurrentModificationException.
                      toBeDeleted.add(metaType);
                    }
                  }
                };

                possibleMetaTypes.forEach(_function_3);
              };

              possibleMetaTypes.forEach(_function_2);

              possibleMetaTypes.removeAll(toBeDeleted);

              // If several unrelated candidates survive pruning, the first one in the set's
              // iteration order is chosen.
              metaClasses.put(stereotype, IterableExtensions.<Classifier>head(possibleMetaTypes));
            } else {

              StringConcatenation _builder = new StringConcatenation();
              _builder.append("Stereotype ");
              _builder.append(stereotype.getName());
              _builder.append(" has no meta class");

              // An empty intersection aborts the whole generation; no partial text is returned.
              throw new InvalidParameterException(_builder.toString());
            }
          }
        }
      }
    };

    stereotypes.forEach(_function);

    // Four shared helper patterns are emitted once, before any stereotype pattern, because every
    // stereotype pattern calls getSuperClassOrSelf and getOwningPackageOrSelf.
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("/*");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("* Get superclasses of a class");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("*/");
    _builder.newLine();
    _builder.append("private pattern getSuperClass(class : Classifier, superClass: Classifier) {");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("Generalization.general(gen, superClass);");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("Generalization.specific(gen, class);");
    _builder.newLine();
    _builder.append("}");
    _builder.newLine();
    _builder.newLine();
    _builder.append("/* ");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("* Produce Class inheritance hierarchy");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("*/");
    _builder.newLine();
    _builder.append("private pattern getSuperClassOrSelf(class : Classifier, superClass: Classifier) {");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("class == superClass;");
    _builder.newLine();
    _builder.append("} or {");
    _builder.newLine();
    _builder.append("\t");
    // The "+" makes this the transitive closure of getSuperClass, so the pattern matches the class
    // itself or any ancestor.
    _builder.append("find getSuperClass+(class, superClass);");
    _builder.newLine();
    _builder.append("\t");
    _builder.newLine();
    _builder.append("}");
    _builder.newLine();
    _builder.newLine();
    _builder.append("/*");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("* Get owning package of a Package object");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("*/");
    _builder.newLine();
    _builder.append("private pattern owningPackage(element : Package, owner : Package){");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("Package.owningPackage(element, owner);");
    _builder.newLine();
    _builder.append("}");
    _builder.newLine();
    _builder.newLine();
    _builder.append("/*");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("* Get owner hierarchy of a Package object (including itself)");
    _builder.newLine();
    _builder.append(" ");
    _builder.append("*/");
    _builder.newLine();
    _builder.append("private pattern getOwningPackageOrSelf(element : Package, owner : Package) {");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("element == owner;");
    _builder.newLine();
    _builder.append("} or {");
    _builder.newLine();
    _builder.append("\t");
    // Same closure idea for package ownership, so a stereotype in a nested package still reaches
    // its enclosing profile.
    _builder.append("find owningPackage+(element, owner);");
    _builder.newLine();
    _builder.append("}  ");
    _builder.newLine();

    // Each stereotype yields one main pattern, followed by its attribute patterns.
    for (final Stereotype stereotype : stereotypes) {

      _builder.append("/*");
      _builder.newLine();
      _builder.append(" ");
      _builder.append("* Pattern that queries elements with the stereotype \'");
      // The second argument is the StringConcatenation indentation applied to later lines if the
      // appended value contains line breaks.
      _builder.append(stereotype.getName(), " ");
      _builder.append("\'. ");
      // Ends the line only if something was written on it since the last break.
      _builder.newLineIfNotEmpty();
      _builder.append(" ");
      _builder.append("* Note, that elements with stereotypes generalizing \'");
      _builder.append(stereotype.getName(), " ");
      _builder.append("\' will be matched as well.");
      _builder.newLineIfNotEmpty();
      _builder.append(" ");
      _builder.append("*");
      _builder.newLine();
      _builder.append(" ");
      _builder.append("* Parameters:");
      _builder.newLine();
      _builder.append(" ");
      _builder.append("* element : \'");
      _builder.append(this.getBaseTypeName(metaClasses.get(stereotype)), " ");
      _builder.append("\' object with the stereotype ");
      _builder.append(stereotype.getName(), " ");
      _builder.append(". ");
      _builder.newLineIfNotEmpty();
      _builder.append(" ");
      _builder.append("*\t\tThis type is the common base type of every base_METACLASS of stereotype ");
      _builder.append(stereotype.getName(), " ");
      _builder.newLineIfNotEmpty();
      _builder.append(" ");
      _builder.append("* domainStereotypeInstance : Stereotype Application instance");
      _builder.newLine();
      _builder.append(" ");
      _builder.append("*/");
      _builder.newLine();
      _builder.append("pattern ");
      // Spaces and tabs are stripped so the stereotype name can serve as a pattern identifier.
      _builder.append(this.cleanupName(stereotype.getName()));
      _builder.append("(element : ");
      _builder.append(this.getBaseTypeName(metaClasses.get(stereotype)));
      _builder.append(", domainStereotypeInstance : InstanceSpecification){");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      _builder.append("//Get the element\'s applied stereotype instances");
      _builder.newLine();
      _builder.append("\t");
      _builder.append(this.getBaseTypeName(metaClasses.get(stereotype)), "\t");
      _builder.append(".appliedStereotypeInstance(element, domainStereotypeInstance);");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      _builder.append("//Filter results, so only elements with the stereotype \'");
      _builder.append(this.profile.getName(), "\t");
      _builder.append(":");
      _builder.append(stereotype.getName(), "\t");
      _builder.append("\' match");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      // The applied instance's classifier is walked up to a stereotype named like this one, owned
      // by a package inside a profile with this profile's name; elements with a specializing
      // stereotype therefore match too.
      _builder.append("InstanceSpecification.classifier(domainStereotypeInstance, domainStereotype);");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("find getSuperClassOrSelf(domainStereotype, superStereotype);");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("Stereotype.owningPackage(superStereotype, owner);");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("find getOwningPackageOrSelf(owner, profile);");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("Profile.name(profile, \"");
      _builder.append(this.profile.getName(), "\t");
      _builder.append("\");");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      _builder.append("Stereotype.name(superStereotype, \"");
      _builder.append(stereotype.getName(), "\t");
      _builder.append("\");");
      _builder.newLineIfNotEmpty();
      _builder.append("}");
      _builder.newLine();

      // Includes inherited properties but not the base_ metaclass extension ends.
      final Set<Property> attributes = this.getAttributes(stereotype);

      // Each attribute gets a pattern named Stereotype_attribute, for example "My Stereo" and "max
      // value" give MyStereo_maxvalue.
      for (final Property attribute : attributes) {

        _builder.append("/*");
        _builder.newLine();
        _builder.append(" ");
        _builder.append("* Pattern that queries the \'");
        _builder.append(attribute.getName(), " ");
        _builder.append("\' attribute of elements with the stereotype \'");
        _builder.append(stereotype.getName(), " ");
        _builder.append("\'.");
        _builder.newLineIfNotEmpty();
        _builder.append(" ");
        _builder.append("* ");
        _builder.newLine();
        _builder.append(" ");
        _builder.append("* Parameters: ");
        _builder.newLine();
        _builder.append(" ");
        _builder.append("* \telement: \'");
        _builder.append(this.getBaseTypeName(metaClasses.get(stereotype)), " ");
        _builder.append("\' object with the stereotype \'");
        _builder.append(stereotype.getName(), " ");
        _builder.append("\'. ");
        _builder.newLineIfNotEmpty();
        _builder.append(" ");
        _builder.append("*\t\tThis type is the common base type of every base_METACLASS of stereotype \'");
        _builder.append(stereotype.getName(), " ");
        _builder.append("\'");
        _builder.newLineIfNotEmpty();
        _builder.append(" ");
        _builder.append("* \t");
        _builder.append(this.getValueTypeParam(attribute.getType(), metaClasses), " ");
        _builder.append(" : A value of the attribute \'");
        _builder.append(attribute.getName(), " ");
        _builder.append("\'. ");
        _builder.newLineIfNotEmpty();
        _builder.append(" ");
        _builder.append("*\t\tThe parameter\'s type is defined by the attribute\'s type.");
        _builder.newLine();
        _builder.append(" ");
        _builder.append("*/");
        _builder.newLine();
        _builder.append("pattern ");
        _builder.append(this.cleanupName(stereotype.getName()));
        _builder.append("_");
        _builder.append(this.cleanupName(attribute.getName()));
        _builder.append("(element : ");
        _builder.append(this.getBaseTypeName(metaClasses.get(stereotype)));
        _builder.append(", ");
        // The declared variable must match the one used by the getValueQuery line below:
        // "valuespec" for data types and plain types, "value" otherwise.
        _builder.append(this.getValueTypeParam(attribute.getType(), metaClasses));
        _builder.append("){");
        _builder.newLineIfNotEmpty();
        _builder.append("\t");
        _builder.append("//Query \'");
        _builder.append(stereotype.getName(), "\t");
        _builder.append("\' elements");
        _builder.newLineIfNotEmpty();
        _builder.append("\t");
        // Reuses the main stereotype pattern, so the attribute pattern inherits its profile and
        // specialization filtering.
        _builder.append("find ");
        _builder.append(this.cleanupName(stereotype.getName()), "\t");
        _builder.append("(element, domainStereotypeInstance);");
        _builder.newLineIfNotEmpty();
        _builder.append("\t");
        _builder.append("//Acquire the slot for the attribute \'");
        _builder.append(attribute.getName(), "\t");
        _builder.append("\'");
        _builder.newLineIfNotEmpty();
        _builder.append("\t");
        _builder.append("InstanceSpecification.slot(domainStereotypeInstance, slot);");
        _builder.newLine();
        _builder.append("\t");
        // The slot is selected by its defining feature's name, not by feature identity.
        _builder.append("Slot.definingFeature.name(slot, \"");
        _builder.append(attribute.getName(), "\t");
        _builder.append("\");");
        _builder.newLineIfNotEmpty();
        _builder.append("\t");
        _builder.append("//Get the value of the attribute \'");
        _builder.append(attribute.getName(), "\t");
        _builder.append("\'");
        _builder.newLineIfNotEmpty();
        _builder.append("\t");
        _builder.append("Slot.value(slot, valuespec);");
        _builder.newLine();
        _builder.append("\t");
        // An empty string here leaves a blank line, because valuespec itself is then the returned
        // parameter.
        _builder.append(this.getValueQuery(attribute.getType()), "\t");
        _builder.newLineIfNotEmpty();
        _builder.append("}");
        _builder.newLine();
      }
    }

    return _builder.toString();
  }

  /**
   * Fallback for types matched by none of the more specific overloads; the raw slot value
   * specification is returned.
   */
  private String _getValueTypeParam(final Type type, final Map<Stereotype, Classifier> metaclasses) {
    return "valuespec : ValueSpecification";
  }

  /**
   * Classifiers that are not classes or data types are reached as instance specifications through
   * InstanceValue.instance.
   */
  private String _getValueTypeParam(final Classifier type, final Map<Stereotype, Classifier> metaclasses) {
    return "value : InstanceSpecification";
  }

  /**
   * Primitive type names map to literal subtypes; a type named "Integer" gives "valuespec :
   * LiteralInteger". Any other name, or a null name, gives the generic ValueSpecification.
   */
  private String _getValueTypeParam(final DataType type, final Map<Stereotype, Classifier> metaclasses) {
    final String typeName = type.getName();

    String _xifexpression = null;
    if (typeName != null) {
      switch (typeName) {
        case "String":
          _xifexpression = "valuespec : LiteralString";
          break;
        case "Integer":
          _xifexpression = "valuespec : LiteralInteger";
          break;
        case "Real":
          _xifexpression = "valuespec : LiteralReal";
          break;
        case "Boolean":
          _xifexpression = "valuespec : LiteralBoolean";
          break;
        case "UnlimitedNatural":
          _xifexpression = "valuespec : LiteralUnlimitedNatural";
          break;
        default:
          _xifexpression = "valuespec : ValueSpecification";
          break;
      }
    } else {
      _xifexpression = "valuespec : ValueSpecification";
    }
    return _xifexpression;
  }

  /**
   * Enumeration values are the referenced literals, paired with the InstanceValue.instance lookup
   * line.
   */
  private String _getValueTypeParam(final Enumeration type, final Map<Stereotype, Classifier> metaclasses) {
    return "value : EnumerationLiteral";
  }

  /**
   * A class is typed as a model element only when it is a metaclass or a stereotype; any other
   * class's values are instance specifications.
   */
  private String _getValueTypeParam(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class type, final Map<Stereotype, Classifier> metaclasses) {
    String _xifexpression = null;
    if (this.isMetaClass(type) || (type instanceof Stereotype)) {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("value : ");
      {
        if (type instanceof Stereotype) {
          // A stereotype without an entry in metaclasses gives "Element", as in getBaseTypeName.
          _builder.append(this.getBaseTypeName(metaclasses.get(type)));
        } else {
          // A metaclass name is used directly as the VQL parameter type.
          _builder.append(this.cleanupName(type.getName()));
        }
      }
      _xifexpression = _builder.toString();
    } else {
      _xifexpression = "value : InstanceSpecification";
    }
    return _xifexpression;
  }

  /**
   * Plain types need no extra line because the slot value is returned as is.
   */
  private String _getValueQuery(final Type type) {
    return "";
  }

  /**
   * Pairs with the Classifier overload of _getValueTypeParam, which declares "value :
   * InstanceSpecification".
   */
  private String _getValueQuery(final Classifier type) {
    return "InstanceValue.instance(valuespec, value);";
  }

  /**
   * Pairs with the DataType parameter, which is the valuespec variable itself.
   */
  private String _getValueQuery(final DataType type) {
    return "";
  }

  /**
   * Pairs with the Enumeration parameter "value : EnumerationLiteral".
   */
  private String _getValueQuery(final Enumeration type) {
    return "InstanceValue.instance(valuespec, value);";
  }

  /**
   * Values of metaclass or stereotype type are referenced through ElementValue. All other Class values are
   * referenced through InstanceValue. This must stay in step with the Class overload of
   * _getValueTypeParam.
   */
  private String _getValueQuery(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class type) {
    String _xifexpression = null;
    if (this.isMetaClass(type) || (type instanceof Stereotype)) {
      _xifexpression = "ElementValue.element(valuespec, value);";
    } else {
      _xifexpression = "InstanceValue.instance(valuespec, value);";
    }
    return _xifexpression;
  }

  /**
   * Only spaces and tabs are removed; other characters pass through unchanged, and a null name
   * throws NullPointerException.
   */
  private String cleanupName(final String name) {
    return name.replace(" ", "").replace("\t", "");
  }

  /**
   * True only when the class's direct container is an Element carrying the "Metamodel" stereotype;
   * a container that is not an Element gives false.
   */
  private boolean isMetaClass(final com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class metaClass) {
    final EObject owner = metaClass.eContainer();
    if (owner instanceof Element) {
      return StereotypesHelper.hasStereotype((Element) owner, "Metamodel");
    }
    return false;
  }

  /**
   * Flattens the per-owner property collections into one set, which drops duplicates, and skips
   * names starting with "base_"; a property with a null name throws NullPointerException.
   */
  private Set<Property> getAttributes(final Stereotype stereotype) {
    final Functions.Function1<Property, Boolean> _function = prop -> {
      return Boolean.valueOf(!prop.getName().startsWith("base_", 0));
    };
    return IterableExtensions.<Property>toSet(
      IterableExtensions.<Property>filter(Iterables.<Property>concat(StereotypesHelper.getPropertiesIncludingParents(stereotype).values()), _function));
  }

  /**
   * A missing metaclass, from a stereotype without base classes, falls back to the generic Element
   * type.
   */
  private String getBaseTypeName(final Classifier classifier) {
    String _xifexpression = null;
    if (classifier == null) {
      _xifexpression = "Element";
    } else {
      _xifexpression = this.cleanupName(classifier.getName());
    }
    return _xifexpression;
  }

  /**
   * Checks run from most to least specific, since Enumeration is a DataType and both Class and
   * DataType are Classifiers; reordering would route types to a broader overload. A null type
   * throws IllegalArgumentException.
   */
  private String getValueTypeParam(final Type type, final Map<Stereotype, Classifier> metaclasses) {
    if (type instanceof com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) {
      return _getValueTypeParam((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)type, metaclasses);
    } else if (type instanceof Enumeration) {
      return _getValueTypeParam((Enumeration)type, metaclasses);
    } else if (type instanceof DataType) {
      return _getValueTypeParam((DataType)type, metaclasses);
    } else if (type instanceof Classifier) {
      return _getValueTypeParam((Classifier)type, metaclasses);
    } else if (type != null) {
      return _getValueTypeParam(type, metaclasses);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(type, metaclasses).toString());
    }
  }

  /**
   * Uses the same dispatch order as getValueTypeParam, so each attribute's parameter declaration
   * and value lookup come from matching overloads.
   */
  private String getValueQuery(final Type type) {
    if (type instanceof com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class) {
      return _getValueQuery((com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class)type);
    } else if (type instanceof Enumeration) {
      return _getValueQuery((Enumeration)type);
    } else if (type instanceof DataType) {
      return _getValueQuery((DataType)type);
    } else if (type instanceof Classifier) {
      return _getValueQuery((Classifier)type);
    } else if (type != null) {
      return _getValueQuery(type);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(type).toString());
    }
  }
}
