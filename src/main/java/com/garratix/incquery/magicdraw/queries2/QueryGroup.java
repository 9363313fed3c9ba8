/*
 * Bundles eleven query specifications into one pattern group, so that they can be handled together
 * through a single object. getInstance builds the group on its first call and returns the stored
 * object after that. The private constructor fills the inherited querySpecifications collection in
 * a fixed order.
 */
package com.garratix.incquery.magicdraw.queries2;

import com.garratix.incquery.magicdraw.queries.IncorrectSourceMultiplicityStereotypeSpecification;
import com.garratix.incquery.magicdraw.queries.IncorrectTargetMultiplicityStereotype;
import com.garratix.incquery.magicdraw.queries.MissingPossibleOwningTypeQuery;
import com.garratix.incquery.magicdraw.queries.MissingSuggestedOwnedTypeQuerySpecification;
import com.garratix.incquery.magicdraw.queries.MissingTargetStereotypeQuerySpecification;
import com.garratix.incquery.magicdraw.queries.MistypedTargetStereotypeQuerySpecification;
import com.garratix.incquery.magicdraw.queries.MultipleCustomizationErrorQuerySpecification;
import com.garratix.incquery.magicdraw.queries.MultipleCustomizationWarningQuery;
import com.garratix.incquery.magicdraw.queries.MultiplicityNotOnAssociationsSpecification;

import org.eclipse.viatra.query.runtime.api.impl.BaseGeneratedPatternGroup;

/**
 * A pattern group formed of the query specifications registered in the constructor.
 * 
 * Use the singleton instance to conveniently access the query specifications.
 */
public final class QueryGroup extends BaseGeneratedPatternGroup {

	/**
	 * Access the pattern group.
	 * 
	 * @return the singleton instance of the group
	 */
	public static QueryGroup getInstance() {
		// The group is built on the first call; later calls skip construction and return the
		// stored object.
		if (INSTANCE == null) {
			INSTANCE = new QueryGroup();
		}
		return INSTANCE;
	}
	
	private static QueryGroup INSTANCE;

	/**
	 * Each specification is fetched through its own static accessor, whose name varies by class
	 * (getInstance, instance, getClassifier). CustomizationStereotypeOfNonAssociationsQuery and
	 * AssociationStereotypeQuery have no import, so they resolve from this package. A query joins
	 * the group only if it is added here.
	 */
	private QueryGroup() {
		querySpecifications.add(MultipleCustomizationErrorQuerySpecification.getInstance());
		querySpecifications.add(MultipleCustomizationWarningQuery.getInstance());
		querySpecifications.add(MissingTargetStereotypeQuerySpecification.instance());
		querySpecifications.add(MistypedTargetStereotypeQuerySpecification.instance());
		querySpecifications.add(MissingSuggestedOwnedTypeQuerySpecification.getInstance());
		querySpecifications.add(MissingPossibleOwningTypeQuery.instance());
		querySpecifications.add(MultiplicityNotOnAssociationsSpecification.getClassifier());
		querySpecifications.add(CustomizationStereotypeOfNonAssociationsQuery.getInstance());
		querySpecifications.add(IncorrectSourceMultiplicityStereotypeSpecification.getInstance());
		querySpecifications.add(IncorrectTargetMultiplicityStereotype.instance());
		querySpecifications.add(AssociationStereotypeQuery.getInstance());
	}
}
