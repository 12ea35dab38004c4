/*
 * Provides the TSPVehicleAuthViewModel key string to Dagger through the Factory interface.
 * create() returns one shared instance from a lazily loaded holder, and both get() and provide()
 * yield the module's string after it passes a non-null check.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(TSPVehicleAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory keeps no state, so one instance is shared by every caller of create().
   */
  private static final class InstanceHolder {
    private static final TSPVehicleAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
