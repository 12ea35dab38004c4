/*
 * Wraps the TSPHomeViewModel key string as a Dagger Factory. create() always returns the same
 * holder-held instance, and get() delegates to the static provide(), which null-checks
 * KeyModule.provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TSPHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no fields, so one lazily created instance serves every create() call.
   */
  private static final class InstanceHolder {
    private static final TSPHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
