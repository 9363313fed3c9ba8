package com.garratix.incquery.magicdraw.patternmatching;

import com.nomagic.magicdraw.core.Application;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.LiteralString;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;

import java.util.List;
import java.util.Optional;

/**
 * Helper class for the custom profile for Query Definitions.
 */
public class CustomQueryDefinitionProfile {
	
	/**
	 * Name of the QueryGroup stereotype.
	 */
	public static String QUERY_GROUP = "QueryGroup";
	
	/**
	 * Slot of QueryGroup that contains the definition.
	 */
	public static String QUERY_GROUP_DEFINITION = "definition";
	
	/**
	 * Stereotype of query definitions.
	 */
	public static String QUERY_DEFINITION = "QueryDefinition";
	
	/**
	 * Query Definition slot which contains the query specification.
	 */
	public static String QUERY_DEFINITION_PATTERN = "patternDefinition";
	
	/**
	 * Stereotype of active validation rules.
	 */
	public static String ACTIVE_VAL_RULE = "IncQueryActiveValidationRule";
	
	/**
	 * Slot of active validation rules that refers to the query definition.
	 */
	public static String ACTIVE_VAL_QUERYDEF = "queryDefinition";

	/**
	 * Extracts the query specification text from the LiteralString or QueryDefinition that is provided as input parameter.
	 * If the input does not depict a query specification, the return value will be <code>Optional.empty()</code>.
	 */
	public static Optional<String> extractQuerySpecificationText(Element comment) {
		// A LiteralString holds the text directly. Any other element is read through the
		// patternDefinition slot of the QueryDefinition stereotype.
		if (comment instanceof LiteralString) {
			return Optional.of(((LiteralString) comment).getValue());
		} else {
			// The final flag is false here, while the write path passes true for the same lookup.
			// A missing slot gives Optional.empty().
			Slot slot = StereotypesHelper.getSlot(
					comment, 
					StereotypesHelper.getStereotype(Application.getInstance().getProject(), QUERY_DEFINITION),
					QUERY_DEFINITION_PATTERN, 
					false);
			if (slot == null) {
				return Optional.empty();
			} else {
				List<?> values = slot.getValue();
				if (values == null || values.isEmpty()) {
					return Optional.empty();
				} else {
					// Only the first slot value is read, and it must be a LiteralString or the
					// cast throws.
					LiteralString definition = (LiteralString) values.get(0);
					return Optional.of(definition.getValue());
				}
			}
		}
	}
	
	/**
	 * Writes the new value of the query specification text back to the appropriate location. 
	 */
	public static void writeEditedQuerySpecificationText(Element comment, String newValue) {
		if(comment instanceof LiteralString){
			((LiteralString) comment).setValue(newValue);
			return;
		}
		// This runs for every element other than a LiteralString. The
		// final flag is true here, where the read path passes false.
		Slot slot = StereotypesHelper.getSlot(
				comment, 
				StereotypesHelper.getStereotype(Application.getInstance().getProject(), QUERY_DEFINITION),
				QUERY_DEFINITION_PATTERN, 
				true);
		StereotypesHelper.setSlotValue(slot, newValue, false, false);
	}
}
