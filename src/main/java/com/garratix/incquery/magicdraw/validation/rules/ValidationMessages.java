/*
 * Turns VIATRA pattern matches found in a MagicDraw model into validation output: a detailed
 * message, a short message, a rule id and a severity. A caller first resolves the rule constraint
 * of a match with findConstraint, which looks it up by the rule name, and that name is the id from
 * getRuleId. getErrorMessage and getSeverity then prefer the errorMessage and severity tag values
 * of that constraint's validationRule stereotype. When the constraint or the slot is absent, they
 * fall back to generated text and the "error" severity. Each per-match method dispatches on the
 * concrete match class through an ordered instanceof chain and yields an empty string for any
 * class it does not list.
 */
package com.garratix.incquery.magicdraw.validation.rules;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.garratix.incquery.magicdraw.queries.AssociationQuery;
import com.garratix.incquery.magicdraw.queries.DirectedAssociationOwnerMultiplicityErrorQuerySpecification;
import com.garratix.incquery.magicdraw.queries.DirectedAssociationTargetMultiplicityError;
import com.garratix.incquery.magicdraw.queries.IDPropertyEqualityErrorQuery;
import com.garratix.incquery.magicdraw.queries.IncorrectSourceMultiplicityStereotypeSpecification;
import com.garratix.incquery.magicdraw.queries.IncorrectTargetMultiplicityStereotype;
import com.garratix.incquery.magicdraw.queries.MissingBidirectionalNatureErrorQuery;
import com.garratix.incquery.magicdraw.queries.MissingPossibleOwningTypeQuery;
import com.garratix.incquery.magicdraw.queries.MissingSuggestedOwnedTypeQuerySpecification;
import com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarningQuery;
import com.garratix.incquery.magicdraw.queries.MultiplicityNotOnAssociationsSpecification;
import com.garratix.incquery.magicdraw.queries.PatternGroup2;
import com.garratix.incquery.magicdraw.queries.ValidationRuleConstraintQuery;
import com.garratix.incquery.magicdraw.queries.DependencyTargetTypeErrorSpecification.DependencyTargetTypeErrorMatch;
import com.garratix.incquery.magicdraw.queries.DependencySourceTypeErrorSpecification.DependencySourceTypeErrorMatch;
import com.garratix.incquery.magicdraw.queries.BidirectionalAssociationTypeErrorQuery;
import com.garratix.incquery.magicdraw.queries.DirectedAssociationTypeErrorQuery.DirectedAssociationTypeErrorMatch;
import com.garratix.incquery.magicdraw.queries.MissingDirectionalNatureErrorQuerySpecification.MissingDirectionalNatureErrorMatch;
import com.garratix.incquery.magicdraw.queries.MissingAttributeTagValueSpecification.MissingAttributeTagValueMatch;
import com.garratix.incquery.magicdraw.queries.InvalidContainmentQuery.InvalidContainmentMatch;
import com.garratix.incquery.magicdraw.queries.AssociationTargetMultiplicityQuery.AssociationTargetMultiplicityMatch;
import com.garratix.incquery.magicdraw.queries.BidirectionalAssociationOwnerMultiplicityErrorQuery.OwnerMultiplicityErrorMatch;
import com.garratix.incquery.magicdraw.queries.MultipleCustomizationErrorQuerySpecification.MultipleCustomizationErrorMatch;
import com.garratix.incquery.magicdraw.queries.MissingTargetStereotypeQuerySpecification.MissingTargetStereotypeMatch;
import com.garratix.incquery.magicdraw.queries.MistypedTargetStereotypeQuerySpecification.MistypedTargetStereotypeMatch;
import com.garratix.incquery.magicdraw.queries.ServerOverloadWarningSpecification.ServerOverloadWarningMatch;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Classifier;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Constraint;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.InstanceValue;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralUnlimitedNatural;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.ValueSpecification;

import org.eclipse.viatra.query.runtime.api.IPatternMatch;
import org.eclipse.viatra.query.runtime.api.ViatraQueryEngine;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Holds only static constants and static methods, so no instance is ever needed and nothing is
 * remembered between calls; each method receives the match, engine, constraint or project it needs
 * as an argument.
 */
@SuppressWarnings("all")
public class ValidationMessages {
  /**
   * Prefixes for the short messages built by createMessage, which appends a name directly after
   * the trailing colon and space. The client prefix is paired with DependencySourceTypeErrorMatch
   * and the supplier prefix with DependencyTargetTypeErrorMatch.
   */
  public final static String dependencyClientTypeViolation = "Dependency client type violation: ";
  
  public final static String dependencySupplierTypeViolation = "Dependency supplier type violation: ";
  
  /**
   * createMessage follows each end-point prefix with two stereotype names joined by ", ", e.g. a
   * prefix then "A, B".
   */
  public final static String undirectedEndPointTypeViolation = "Undirected association end-point type violation: ";
  
  public final static String directedEndPointTypeViolation = "Directed association end-point type violation: ";
  
  /**
   * These two are complete messages with no trailing separator; createMessage returns them
   * unchanged and names no stereotype for the direction matches.
   */
  public final static String associationShouldBeDirected = "Association direction violation: Association should be directed";
  
  public final static String associationShouldBeUndirected = "Association direction violation: Association should be undirected";
  
  public final static String missingTag = "Missing tag: ";
  
  public final static String invalidContainment = "Invalid containment: ";
  
  /**
   * In createMessage the source prefixes go with the owner-role matches, directed and undirected,
   * and the target prefixes go with the target-role matches; each is followed by the role name.
   */
  public final static String directedSourceMultiplicityViolation = "Directed association source multiplicity violation: ";
  
  public final static String directedTargetMultiplicityViolation = "Directed association target multiplicity violation: ";
  
  public final static String bidirectionalSourceMultiplicityViolation = "Bidirectional association source multiplicity violation: ";
  
  public final static String bidirectionalTargetMultiplicityViolation = "Bidirectional association target multiplicity violation: ";
  
  /**
   * Used for AssociationQuery matches and followed by the matched element's name.
   */
  public final static String circularDependency = "Circular Dependency: ";
  
  /**
   * Followed by the matched element's name, while the detailed message for the same match names
   * the ID property instead.
   */
  public final static String duplicateIdAttribute = "Duplicate ID Attribute: ";
  
  /**
   * Followed only by the server name; the load figures appear only in the detailed message.
   */
  public final static String overloadedCpsServer = "Overloaded CPS server: ";
  
  /**
   * Shared by nine match classes in createMessage: the two multiple-customization kinds append a
   * customization name, and the other seven append a fixed phrase describing the problem.
   */
  public final static String incorrectCustomization = "Incorrect customization: ";
  
  /**
   * Renders an expected multiplicity from two bounds, showing a bound of -1 as "*". If both
   * rendered bounds are equal it returns that one value, otherwise "lower..upper". Examples: 1 and
   * -1 give "1..*", 3 and 3 give the Integer 3, and -1 and -1 give "*". The result is an Object
   * because a single bound may be an Integer or the String "*"; callers append it to a
   * StringConcatenation, which uses its string form.
   */
  public static Object formatMultiplicity(final LiteralUnlimitedNatural lower, final LiteralUnlimitedNatural upper) {
    final Object l;
    // The lower bound is checked for -1 too, so a lower of -1 is rendered as "*" just like an
    // unlimited upper bound.
    if (lower.getValue() == -1) {
      l = "*";
    } else {
      l = Integer.valueOf(lower.getValue());
    }
    final Object u;
    if (upper.getValue() == -1) {
      u = "*";
    } else {
      u = Integer.valueOf(upper.getValue());
    }
    // Objects.equal compares with equals, so two Integers with the same number match even when
    // they are different boxed objects. "*" never equals an Integer, so 0 and -1 give "0..*"
    // rather than collapsing.
    if (Objects.equal(l, u)) {
      return l;
    } else {
      // Only reached for unequal bounds; ".." sits between them with no spaces, e.g. "0..1".
      StringConcatenation _builder = new StringConcatenation();
      _builder.append(l);
      _builder.append("..");
      _builder.append(u);
      return _builder.toString();
    }
  }
  
  /**
   * A message written on the model constraint takes priority over generated text. The constraint
   * may be null, as when findConstraint finds none; in that case, or when the constraint has no
   * errorMessage slot, the detailed message for the match is built instead. The engine is only
   * needed by that fallback.
   */
  public static String getErrorMessage(final ViatraQueryEngine queryEngine, final IPatternMatch match, final Constraint constraint, final Project project) {
    if (constraint != null) {
      // The validationRule stereotype is looked up by name in the given project on each call, and
      // the slot is read from the constraint for that stereotype's errorMessage property.
      final Slot errorMessageSlot = StereotypesHelper.getSlot(constraint, StereotypesHelper.getStereotype(project, "validationRule"), 
        "errorMessage", false);
      if (errorMessageSlot != null) {
        // Only the first value of the slot is used, and it must be a LiteralString; a value of
        // another kind fails the cast with a ClassCastException.
        return ((LiteralString) IterableExtensions.<ValueSpecification>head(errorMessageSlot.getValue())).getValue();
      }
    }
    return ValidationMessages.createDetailedMessage(queryEngine, match);
  }
  
  /**
   * Builds a sentence explaining the violation, naming the expected stereotypes, roles,
   * multiplicity or elements taken from the match. The engine is used only for
   * InvalidContainmentMatch, whose list of allowed owners comes from a separate matcher. A null
   * match or a class not listed fails every instanceof test and yields "".
   */
  private static String createDetailedMessage(final ViatraQueryEngine engine, final IPatternMatch match) {
    // _matched makes the chain act like a switch on type: once a branch sets it, the later
    // instanceof tests are skipped. Branch order therefore decides which text a match gets if it
    // is an instance of more than one listed class.
    boolean _matched = false;
    String message = null;
    if (match instanceof DependencyTargetTypeErrorMatch) {
      _matched=true;
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("This dependency does not match the underlying profile schema definition. Its supplier endpoint should have the stereotype: ");
      // The supplier side is described for DependencyTargetTypeErrorMatch, and the next branch
      // describes the client side for DependencySourceTypeErrorMatch.
      _builder.append(((DependencyTargetTypeErrorMatch)match).getExpectedStereotype().getName());
      message = _builder.toString();
    }
    if (!_matched) {
      if (match instanceof DependencySourceTypeErrorMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("This dependency does not match the underlying profile schema definition. Its client endpoint should have the stereotype: ");
        _builder.append(((DependencySourceTypeErrorMatch)match).getExpectedStereotype().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof BidirectionalAssociationTypeErrorQuery.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // Undirected endpoints are listed with ", " because they have no order, while the directed
        // branch below uses " --> " to show source then target, e.g. "A --> B".
        _builder.append("This undirected association does not match the underlying profile schema definition. Its endpoints should have the stereotypes ");
        _builder.append(((BidirectionalAssociationTypeErrorQuery.Match)match).getExpectedStereotype1().getName());
        _builder.append(", ");
        _builder.append(((BidirectionalAssociationTypeErrorQuery.Match)match).getExpectedStereotype2().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationTypeErrorMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("This directed association does not match the underlying profile schema definition. Its endpoints should have the stereotypes ");
        _builder.append(((DirectedAssociationTypeErrorMatch)match).getSourceStereotype().getName());
        _builder.append(" --> ");
        _builder.append(((DirectedAssociationTypeErrorMatch)match).getTargetStereotype().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MissingBidirectionalNatureErrorQuery.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // States the expected direction and stereotypes; the short form in createMessage gives
        // only the direction.
        _builder.append("According to the underlying schema, this association should be undirected with the following endpoint stereotypes: ");
        _builder.append(((MissingBidirectionalNatureErrorQuery.Match)match).getExpectedStereotype1().getName());
        _builder.append(", ");
        _builder.append(((MissingBidirectionalNatureErrorQuery.Match)match).getExpectedStereotype2().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MissingDirectionalNatureErrorMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("According to the underlying schema, this association should be directed with the following endpoint stereotypes: ");
        _builder.append(((MissingDirectionalNatureErrorMatch)match).getExpectedStereotype1().getName());
        _builder.append(" --> ");
        _builder.append(((MissingDirectionalNatureErrorMatch)match).getExpectedStereotype2().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MissingAttributeTagValueMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // Names the stereotype property that lacks a tag value, taken from the match.
        _builder.append("This stereotyped class does not define a tag value for the following stereotype property: ");
        _builder.append(((MissingAttributeTagValueMatch)match).getProperty().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof InvalidContainmentMatch) {
        _matched=true;
        // The owning types come from a matcher over the whole engine, not from this particular
        // match. The list therefore holds every owning type the pattern currently reports.
        // Only Classifier values are kept, because their names are what get listed. Any other
        // values the matcher returns are skipped.
        Iterable<Classifier> _include = Iterables.<Classifier>filter(PatternGroup2.getInstance().possibleOwningTypes().getMatcher(engine).getAllValuesOfpossibleType(), Classifier.class);
        // The current container comes from the match itself, whereas createMessage names the
        // contained element through getElem.
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("This element is contained by the following element: ");
        _builder.append(((InvalidContainmentMatch)match).getContainer().getName());
        _builder.append(". It should be contained by one of the following: ");
        // Joins the owner names: the first is appended plainly and each later one is preceded by
        // ",". Owners A, B and C therefore read "A,B,C" with no spaces. With no owners the message
        // ends right after "one of the following: ".
        boolean _hasElements = false;
        for(final Classifier element : _include) {
          if (!_hasElements) {
            _hasElements = true;
          } else {
            _builder.appendImmediate(",", "");
          }
          _builder.append(element.getName());
        }
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationTargetMultiplicityError.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Target Role ");
        _builder.append(((DirectedAssociationTargetMultiplicityError.Match)match).getTargetRole().getName());
        _builder.append(" of association ");
        // The association name comes from getElem here, while the directed owner branch below
        // reads it from getAssociation.
        _builder.append(((DirectedAssociationTargetMultiplicityError.Match)match).getElem().getName());
        _builder.append(" does not conform to the multiplicity specified in the underlying schema. The Expected value is: ");
        // With an expected lower of 0 and upper of -1 the sentence ends "The Expected value is:
        // 0..*"; with 1 and 1 it ends "1".
        _builder.append(ValidationMessages.formatMultiplicity(((DirectedAssociationTargetMultiplicityError.Match)match).getExpectedLower(), ((DirectedAssociationTargetMultiplicityError.Match)match).getExpectedUpper()));
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Owner Role ");
        _builder.append(((DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match)match).getOwnerRole().getName());
        _builder.append(" of association ");
        _builder.append(((DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match)match).getAssociation().getName());
        _builder.append(" does not conform to the multiplicity specified in the underlying schema. The Expected value is: ");
        _builder.append(ValidationMessages.formatMultiplicity(((DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match)match).getExpectedLower(), ((DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match)match).getExpectedUpper()));
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof AssociationTargetMultiplicityMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Target Role ");
        _builder.append(((AssociationTargetMultiplicityMatch)match).getTargetRole().getName());
        // The undirected branches differ from the directed ones only in the words "undirected
        // association" and in the match class whose accessors are read.
        _builder.append(" of undirected association ");
        _builder.append(((AssociationTargetMultiplicityMatch)match).getElem().getName());
        _builder.append(" does not conform to the multiplicity specified in the underlying schema. The Expected value is: ");
        _builder.append(ValidationMessages.formatMultiplicity(((AssociationTargetMultiplicityMatch)match).getExpectedLower(), ((AssociationTargetMultiplicityMatch)match).getExpectedUpper()));
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof OwnerMultiplicityErrorMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Owner Role ");
        _builder.append(((OwnerMultiplicityErrorMatch)match).getOwnerRole().getName());
        _builder.append(" of undirected association ");
        _builder.append(((OwnerMultiplicityErrorMatch)match).getElem().getName());
        _builder.append(" does not conform to the multiplicity specified in the underlying schema. The Expected value is: ");
        _builder.append(ValidationMessages.formatMultiplicity(((OwnerMultiplicityErrorMatch)match).getExpectedLower(), ((OwnerMultiplicityErrorMatch)match).getExpectedUpper()));
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MultipleCustomizationErrorMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // The error and warning kinds produce the same sentence and differ only in the accessor
        // that supplies the stereotype.
        _builder.append("Multiple customizations defined for stereotype ");
        _builder.append(((MultipleCustomizationErrorMatch)match).getStereotype().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MultipleCustomizationWarningQuery.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Multiple customizations defined for stereotype ");
        _builder.append(((MultipleCustomizationWarningQuery.Match)match).getSt().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MissingTargetStereotypeMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // Fixed text; no element name is included for this match, nor for the mistyped variant
        // below.
        _builder.append("Missing target stereotype declaration");
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MistypedTargetStereotypeMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Mistyped target stereotype declaration: should be referring to a stereotype");
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MissingSuggestedOwnedTypeQuerySpecification.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // getC1 supplies the type lacking a counterpart and getC2 the customization it belongs to,
        // and the possible-owner branch below follows the same layout.
        _builder.append("There is no corresponding suggested owned type for ");
        _builder.append(((MissingSuggestedOwnedTypeQuerySpecification.Match)match).getC1().getName());
        _builder.append(" in the customization ");
        _builder.append(((MissingSuggestedOwnedTypeQuerySpecification.Match)match).getC2().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MissingPossibleOwningTypeQuery.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("There is no corresponding possible owner type for ");
        _builder.append(((MissingPossibleOwningTypeQuery.Match)match).getC1().getName());
        _builder.append(" in the customization ");
        _builder.append(((MissingPossibleOwningTypeQuery.Match)match).getC2().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MultiplicityNotOnAssociationsSpecification.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Multiplicity values are not allowed on ");
        _builder.append(((MultiplicityNotOnAssociationsSpecification.Match)match).getC().getName());
        // Appended after the name so the sentence reads "... not allowed on X as it does not
        // customize an Association".
        _builder.append(" as it does not customize an Association");
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof IncorrectSourceMultiplicityStereotypeSpecification.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Incorrect owner multiplicity value ");
        // The offending multiplicity text is appended as the match supplies it, without being
        // parsed or formatted here.
        _builder.append(((IncorrectSourceMultiplicityStereotypeSpecification.Match)match).getStringValue());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof IncorrectTargetMultiplicityStereotype.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Incorrect target multiplicity value ");
        _builder.append(((IncorrectTargetMultiplicityStereotype.Match)match).getMString());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof AssociationQuery.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        // Names only the matched element, not the other members of the cycle.
        _builder.append("Circular dependency ");
        _builder.append(((AssociationQuery.Match)match).getElement().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof IDPropertyEqualityErrorQuery.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Duplicate ID Property value ");
        // Names the ID property, whereas createMessage names the matched element for the same
        // match.
        _builder.append(((IDPropertyEqualityErrorQuery.Match)match).getIdProperty().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof ServerOverloadWarningMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("Overloaded Server: ");
        _builder.append(((ServerOverloadWarningMatch)match).getServer().getName());
        _builder.append(" Average load: ");
        // Average and actual loads are appended in their string form, with no rounding or units
        // added here.
        _builder.append(((ServerOverloadWarningMatch)match).getAverage());
        _builder.append(" Actual load: ");
        _builder.append(((ServerOverloadWarningMatch)match).getLoadvalue());
        message = _builder.toString();
      }
    }
    // Reached only when no branch matched, so unknown match classes give an empty message rather
    // than null.
    if (!_matched) {
      message = "";
    }
    return message;
  }
  
  /**
   * Builds the short message for a match from the prefix constants, without consulting any
   * constraint. It handles the same 24 match classes in the same order as createDetailedMessage
   * and also returns "" for any other class or for null.
   */
  public static String createMessage(final IPatternMatch match) {
    boolean _matched = false;
    String message = null;
    if (match instanceof DependencyTargetTypeErrorMatch) {
      _matched=true;
      // Plain string concatenation is used where only one name follows a prefix;
      // StringConcatenation is used below where several pieces are joined.
      message = ValidationMessages.dependencySupplierTypeViolation + ((DependencyTargetTypeErrorMatch)match).getExpectedStereotype().getName();
    }
    if (!_matched) {
      if (match instanceof DependencySourceTypeErrorMatch) {
        _matched=true;
        message = ValidationMessages.dependencyClientTypeViolation + ((DependencySourceTypeErrorMatch)match).getExpectedStereotype().getName();
      }
    }
    if (!_matched) {
      if (match instanceof BidirectionalAssociationTypeErrorQuery.Match) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append(ValidationMessages.undirectedEndPointTypeViolation);
        _builder.append(((BidirectionalAssociationTypeErrorQuery.Match)match).getExpectedStereotype1().getName());
        _builder.append(", ");
        _builder.append(((BidirectionalAssociationTypeErrorQuery.Match)match).getExpectedStereotype2().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationTypeErrorMatch) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append(ValidationMessages.directedEndPointTypeViolation);
        _builder.append(((DirectedAssociationTypeErrorMatch)match).getSourceStereotype().getName());
        // The short directed form separates the stereotypes with ", ", unlike the " --> " in the
        // detailed message.
        _builder.append(", ");
        _builder.append(((DirectedAssociationTypeErrorMatch)match).getTargetStereotype().getName());
        message = _builder.toString();
      }
    }
    if (!_matched) {
      if (match instanceof MissingBidirectionalNatureErrorQuery.Match) {
        _matched=true;
        message = ValidationMessages.associationShouldBeUndirected;
      }
    }
    if (!_matched) {
      if (match instanceof MissingDirectionalNatureErrorMatch) {
        _matched=true;
        message = ValidationMessages.associationShouldBeDirected;
      }
    }
    if (!_matched) {
      if (match instanceof MissingAttributeTagValueMatch) {
        _matched=true;
        message = ValidationMessages.missingTag + ((MissingAttributeTagValueMatch)match).getProperty().getName();
      }
    }
    if (!_matched) {
      if (match instanceof InvalidContainmentMatch) {
        _matched=true;
        // Names the contained element (getElem), not its container as the detailed message does.
        message = ValidationMessages.invalidContainment + ((InvalidContainmentMatch)match).getElem().getName();
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationTargetMultiplicityError.Match) {
        _matched=true;
        // Only the role name follows the prefix; the expected multiplicity appears only in the
        // detailed message.
        message = ValidationMessages.directedTargetMultiplicityViolation + ((DirectedAssociationTargetMultiplicityError.Match)match).getTargetRole().getName();
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match) {
        _matched=true;
        message = ValidationMessages.directedSourceMultiplicityViolation + ((DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match)match).getOwnerRole().getName();
      }
    }
    if (!_matched) {
      if (match instanceof AssociationTargetMultiplicityMatch) {
        _matched=true;
        message = ValidationMessages.bidirectionalTargetMultiplicityViolation + ((AssociationTargetMultiplicityMatch)match).getTargetRole().getName();
      }
    }
    if (!_matched) {
      if (match instanceof OwnerMultiplicityErrorMatch) {
        _matched=true;
        message = ValidationMessages.bidirectionalSourceMultiplicityViolation + ((OwnerMultiplicityErrorMatch)match).getOwnerRole().getName();
      }
    }
    if (!_matched) {
      if (match instanceof MultipleCustomizationErrorMatch) {
        _matched=true;
        // Names the customization, while the detailed message for this match names the stereotype.
        message = ValidationMessages.incorrectCustomization + ((MultipleCustomizationErrorMatch)match).getCustomization().getName();
      }
    }
    if (!_matched) {
      if (match instanceof MultipleCustomizationWarningQuery.Match) {
        _matched=true;
        message = ValidationMessages.incorrectCustomization + ((MultipleCustomizationWarningQuery.Match)match).getCustomization().getName();
      }
    }
    if (!_matched) {
      if (match instanceof MissingTargetStereotypeMatch) {
        _matched=true;
        // From here to the target-multiplicity branch each message is the shared customization
        // prefix plus a fixed phrase, so these matches are told apart only by that phrase.
        message = ValidationMessages.incorrectCustomization + "missing required stereotype tag";
      }
    }
    if (!_matched) {
      if (match instanceof MistypedTargetStereotypeMatch) {
        _matched=true;
        message = ValidationMessages.incorrectCustomization + "mistyped stereotype tag";
      }
    }
    if (!_matched) {
      if (match instanceof MissingSuggestedOwnedTypeQuerySpecification.Match) {
        _matched=true;
        message = ValidationMessages.incorrectCustomization + "missing suggested owned type";
      }
    }
    if (!_matched) {
      if (match instanceof MissingPossibleOwningTypeQuery.Match) {
        _matched=true;
        message = ValidationMessages.incorrectCustomization + "missing possible owning type";
      }
    }
    if (!_matched) {
      if (match instanceof MultiplicityNotOnAssociationsSpecification.Match) {
        _matched=true;
        message = ValidationMessages.incorrectCustomization + "multiplicity values not allowed";
      }
    }
    if (!_matched) {
      if (match instanceof IncorrectSourceMultiplicityStereotypeSpecification.Match) {
        _matched=true;
        message = ValidationMessages.incorrectCustomization + "invalid source multiplicity";
      }
    }
    if (!_matched) {
      if (match instanceof IncorrectTargetMultiplicityStereotype.Match) {
        _matched=true;
        message = ValidationMessages.incorrectCustomization + "invalid target multiplicity";
      }
    }
    if (!_matched) {
      if (match instanceof AssociationQuery.Match) {
        _matched=true;
        // Uses the same element accessor as the detailed message, so both forms name the same
        // element.
        message = ValidationMessages.circularDependency + ((AssociationQuery.Match)match).getElement().getName();
      }
    }
    if (!_matched) {
      if (match instanceof IDPropertyEqualityErrorQuery.Match) {
        _matched=true;
        message = ValidationMessages.duplicateIdAttribute + ((IDPropertyEqualityErrorQuery.Match)match).getElement().getName();
      }
    }
    if (!_matched) {
      if (match instanceof ServerOverloadWarningMatch) {
        _matched=true;
        message = ValidationMessages.overloadedCpsServer + ((ServerOverloadWarningMatch)match).getServer().getName();
      }
    }
    if (!_matched) {
      // Empty string for unknown classes, matching the fallback of the other dispatch methods.
      message = "";
    }
    return message;
  }
  
  /**
   * Finds the model constraint for the rule of a match: the rule name, which is the rule id, is
   * passed to a matcher created or reused for the engine, and every constraint whose rule value
   * equals that string is collected. head returns the first of them, or null when there is none,
   * which makes getErrorMessage and getSeverity use their fallbacks. If several constraints match,
   * the one returned depends on the matcher's iteration order.
   */
  public static Constraint findConstraint(final IPatternMatch match, final ViatraQueryEngine engine) {
    String _ruleName = ValidationMessages.getRuleName(match);
    return IterableExtensions.<Constraint>head(ValidationRuleConstraintQuery.Matcher.findOrCreate(engine).getAllValuesOfrule(_ruleName));
  }
  
  /**
   * Maps each match class to a fixed rule identifier. findConstraint looks constraints up by
   * exactly these strings, so changing one unlinks the rule from every model constraint carrying
   * the old value, and its messages and severity fall back to defaults. Unknown classes and null
   * give "".
   */
  public static String getRuleId(final IPatternMatch match) {
    boolean _matched = false;
    String ruleId = null;
    if (match instanceof DependencyTargetTypeErrorMatch) {
      _matched=true;
      ruleId = "INSTA_DependencySupplierTypeErrorValidationRule";
    }
    if (!_matched) {
      if (match instanceof DependencySourceTypeErrorMatch) {
        _matched=true;
        ruleId = "INSTA_DependencyClientTypeErrorValidationRule";
      }
    }
    if (!_matched) {
      if (match instanceof BidirectionalAssociationTypeErrorQuery.Match) {
        _matched=true;
        ruleId = "INSTA_BidirectionalAssociationTypeError";
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationTypeErrorMatch) {
        _matched=true;
        ruleId = "INSTA_DirectedAssociationTypeError";
      }
    }
    if (!_matched) {
      if (match instanceof MissingBidirectionalNatureErrorQuery.Match) {
        _matched=true;
        ruleId = "INSTA_MissingBidirectionalNatureError";
      }
    }
    if (!_matched) {
      if (match instanceof MissingDirectionalNatureErrorMatch) {
        _matched=true;
        ruleId = "INSTA_MissingDirectionalNatureError";
      }
    }
    if (!_matched) {
      if (match instanceof MissingAttributeTagValueMatch) {
        _matched=true;
        ruleId = "INSTA_MissingAttributeTagValueRule";
      }
    }
    if (!_matched) {
      if (match instanceof InvalidContainmentMatch) {
        _matched=true;
        ruleId = "INSTA_InvalidContainmentRule";
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationTargetMultiplicityError.Match) {
        _matched=true;
        ruleId = "INSTA_DirectedAssociationTargetMultiplicityError";
      }
    }
    if (!_matched) {
      if (match instanceof DirectedAssociationOwnerMultiplicityErrorQuerySpecification.Match) {
        _matched=true;
        ruleId = "INSTA_DirectedAssociationOwnerMultiplicityError";
      }
    }
    if (!_matched) {
      if (match instanceof AssociationTargetMultiplicityMatch) {
        _matched=true;
        ruleId = "INSTA_BidirectionalAssociationTargetMultiplicityError";
      }
    }
    if (!_matched) {
      if (match instanceof OwnerMultiplicityErrorMatch) {
        _matched=true;
        ruleId = "INSTA_BidirectionalAsssociationOwnerMultiplicityError";
      }
    }
    if (!_matched) {
      if (match instanceof MultipleCustomizationErrorMatch) {
        _matched=true;
        ruleId = "INSTA_MultipleCustomizationError";
      }
    }
    if (!_matched) {
      if (match instanceof MultipleCustomizationWarningQuery.Match) {
        _matched=true;
        ruleId = "INSTA_MultipleCustomizationWarning";
      }
    }
    if (!_matched) {
      // Here AssociationQuery and IDPropertyEqualityErrorQuery are tested before the customization
      // matches, an order that differs from both message methods; it changes the result only for a
      // match belonging to more than one listed class.
      if (match instanceof AssociationQuery.Match) {
        _matched=true;
        ruleId = "INSTA_SysML_Circ_Dep_Error";
      }
    }
    if (!_matched) {
      if (match instanceof IDPropertyEqualityErrorQuery.Match) {
        _matched=true;
        ruleId = "INSTA_Duplicate_ID_Error";
      }
    }
    if (!_matched) {
      if (match instanceof MissingTargetStereotypeMatch) {
        _matched=true;
        ruleId = "INSTA_MissingTargetStereotype";
      }
    }
    if (!_matched) {
      if (match instanceof MistypedTargetStereotypeMatch) {
        _matched=true;
        ruleId = "INSTA_MistypedTargetStereotype";
      }
    }
    if (!_matched) {
      if (match instanceof MissingSuggestedOwnedTypeQuerySpecification.Match) {
        _matched=true;
        ruleId = "INSTA_MissingSuggestedOwnedType";
      }
    }
    if (!_matched) {
      if (match instanceof MissingPossibleOwningTypeQuery.Match) {
        _matched=true;
        ruleId = "INSTA_MissingPossibleOwningType";
      }
    }
    if (!_matched) {
      if (match instanceof MultiplicityNotOnAssociationsSpecification.Match) {
        _matched=true;
        ruleId = "INSTA_MultiplicityOnNonAssociations";
      }
    }
    if (!_matched) {
      if (match instanceof IncorrectSourceMultiplicityStereotypeSpecification.Match) {
        _matched=true;
        ruleId = "INSTA_IncorrectSourceMultiplicity";
      }
    }
    if (!_matched) {
      if (match instanceof IncorrectTargetMultiplicityStereotype.Match) {
        _matched=true;
        ruleId = "INSTA_IncorrectTargetMultiplicity";
      }
    }
    if (!_matched) {
      // Tested last, as in the message methods, so every listed class is checked before the ""
      // fallback.
      if (match instanceof ServerOverloadWarningMatch) {
        _matched=true;
        ruleId = "INSTA_Server_Overload_Warning";
      }
    }
    if (!_matched) {
      ruleId = "";
    }
    return ruleId;
  }
  
  /**
   * Works like getErrorMessage but reads the severity slot of the validationRule stereotype. The
   * severity is the name of the instance that the first value of the slot refers to, so that value
   * must be an InstanceValue or the cast fails. A null constraint or a missing slot yields the
   * default severity.
   */
  public static String getSeverity(final IPatternMatch match, final Constraint constraint, final Project project) {
    if (constraint != null) {
      final Slot severitySlot = StereotypesHelper.getSlot(constraint, StereotypesHelper.getStereotype(project, "validationRule"), 
        "severity", false);
      if (severitySlot != null) {
        return ((InstanceValue) IterableExtensions.<ValueSpecification>head(severitySlot.getValue())).getInstance().getName();
      }
    }
    return ValidationMessages.getDefaultSeverity(match);
  }
  
  /**
   * Ignores the match and returns "error" for every match class.
   */
  private static String getDefaultSeverity(final IPatternMatch match) {
    return "error";
  }
  
  /**
   * An alias for getRuleId; findConstraint calls this method, so a rule's name and id are always
   * the same string.
   */
  public static String getRuleName(final IPatternMatch match) {
    return ValidationMessages.getRuleId(match);
  }
}
