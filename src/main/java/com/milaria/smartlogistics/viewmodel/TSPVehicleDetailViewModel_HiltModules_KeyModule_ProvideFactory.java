/*
 * Hands KeyModule's name string to Dagger as a Factory<String>. create() returns one shared
 * instance held in InstanceHolder, and get() delegates to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(TSPVehicleDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TSPVehicleDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
