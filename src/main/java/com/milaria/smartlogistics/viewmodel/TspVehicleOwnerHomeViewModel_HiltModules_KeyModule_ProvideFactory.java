/*
 * Exposes KeyModule.provide() to Dagger as a Factory<String>. Both get() and the static provide()
 * route through Preconditions.checkNotNullFromProvides before returning the class-name key.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TspVehicleOwnerHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TspVehicleOwnerHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TspVehicleOwnerHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the shared instance returned by create() is made once, when this nested class is
   * first loaded.
   */
  private static final class InstanceHolder {
    private static final TspVehicleOwnerHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TspVehicleOwnerHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
