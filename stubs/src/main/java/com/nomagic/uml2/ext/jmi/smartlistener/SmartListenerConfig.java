// Stand-in for the MagicDraw host: the properties, and nested property chains, whose changes a
// validation rule listens to, written for this project. The stand-in host only keeps them.
package com.nomagic.uml2.ext.jmi.smartlistener;

import java.util.LinkedHashMap;
import java.util.Map;

public class SmartListenerConfig {

	private final Map<String, SmartListenerConfig> properties = new LinkedHashMap<String, SmartListenerConfig>();

	public void listenTo(String property) {
		properties.put(property, null);
	}

	/** Listens to the property and, through the returned config, to properties of its values. */
	public void listenTo(String property, SmartListenerConfig nested) {
		properties.put(property, nested);
	}

	public SmartListenerConfig listenToNested(String property) {
		SmartListenerConfig nested = new SmartListenerConfig();
		properties.put(property, nested);
		return nested;
	}
}
