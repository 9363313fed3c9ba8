package com.garratix.incquery.magicdraw.patternmatching;

/**
 * Interface of the listener of MDQueryRegistry.
 */
public interface MDQueryRegistrylistener {
	
	/**
	 * This method is called when query definitions registered to the registry change.
	 * @param event The event containing the information about the query definition changes. 
	 */
	void queryDefinitionsChanged(MDQueryRegistry.MDQueryRegistryEvent event);
}
