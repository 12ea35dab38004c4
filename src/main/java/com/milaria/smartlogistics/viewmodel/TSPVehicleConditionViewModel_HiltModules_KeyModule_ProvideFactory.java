/*
 * Hands the TSPVehicleConditionViewModel key string to Dagger as a Factory. create() returns a
 * single holder-held instance, and get() delegates to the static provide(), which null-checks the
 * value from KeyModule.provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleConditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleConditionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returned null, checkNotNullFromProvides would throw
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(TSPVehicleConditionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built lazily when the holder class is first touched by create(); the factory has no fields.
   */
  private static final class InstanceHolder {
    private static final TSPVehicleConditionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleConditionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
