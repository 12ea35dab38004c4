/*
 * Wraps DistributorViewModel_HiltModules.KeyModule.provide() as a Factory of String; get()
 * delegates to the static provide(), which rejects a null result.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DistributorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DistributorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DistributorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches InstanceHolder, so all callers share this stateless
     * instance.
     */
    private static final DistributorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistributorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
