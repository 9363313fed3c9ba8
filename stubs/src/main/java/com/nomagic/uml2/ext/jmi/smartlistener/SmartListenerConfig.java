// Stand-in for the MagicDraw host: the properties, and nested property chains, whose changes a
// validation rule listens to, written for this project. The stand-in host does not validate again
// on changes, so it keeps none of them.
package com.nomagic.uml2.ext.jmi.smartlistener;

public class SmartListenerConfig {

	public void listenTo(String property) {
	}

	/** Listens to the property and, through the nested config, to properties of its values. */
	public void listenTo(String property, SmartListenerConfig nested) {
	}

	public SmartListenerConfig listenToNested(String property) {
		return new SmartListenerConfig();
	}
}
