// Replacement for the query library: the common type of the keys that type constraints and
// parameters refer to (an EMF class, feature, data type or Java class), written for this project.
package org.eclipse.viatra.query.runtime.matchers.context;

public interface IInputKey {
}
