/*
 * Dagger Factory<String> around KeyModule.provide(). get() delegates to the static provide(),
 * which null-checks the class-name key before returning it.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleAlarmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleAlarmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleAlarmViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * create() always returns this one instance, initialised on first use of the holder class.
   */
  private static final class InstanceHolder {
    private static final VehicleAlarmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleAlarmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
