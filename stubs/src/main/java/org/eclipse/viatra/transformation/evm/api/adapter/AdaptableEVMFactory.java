// Replacement for the query library: makes adaptable EVMs, written for this project from its callers.
package org.eclipse.viatra.transformation.evm.api.adapter;

public final class AdaptableEVMFactory {
  private static final AdaptableEVMFactory INSTANCE = new AdaptableEVMFactory();

  private AdaptableEVMFactory() {
  }

  public static AdaptableEVMFactory getInstance() {
    return INSTANCE;
  }

  public AdaptableEVM createAdaptableEVM() {
    return new AdaptableEVM();
  }
}
