/*
 * Passes VehicleManagerViewModel's key string from KeyModule.provide to Dagger.
 * checkNotNullFromProvides throws if the value is ever null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleManagerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the one shared factory lazily, the first time create is called.
   */
  private static final class InstanceHolder {
    private static final VehicleManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
