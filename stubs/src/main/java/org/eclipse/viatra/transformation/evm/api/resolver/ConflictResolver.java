// Replacement for the query library: orders the activations of one execution (first fires first),
// written for this project.
package org.eclipse.viatra.transformation.evm.api.resolver;

import java.util.Comparator;

import org.eclipse.viatra.transformation.evm.api.Activation;

public interface ConflictResolver extends Comparator<Activation<?>> {
}
