/*
 * Exposes the TSPPotentialUserViewModel key string as a Dagger Factory. A single shared instance
 * comes from create(), and get() and provide() both return the module's string after a non-null
 * check.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPPotentialUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPPotentialUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(TSPPotentialUserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created on first access to the holder, so it is built when create() is first called.
   */
  private static final class InstanceHolder {
    private static final TSPPotentialUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPPotentialUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
