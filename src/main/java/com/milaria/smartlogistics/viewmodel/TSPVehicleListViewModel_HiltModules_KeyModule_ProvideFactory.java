/*
 * Wraps KeyModule.provide as a Factory<String> for Dagger. create() returns the lazily held
 * singleton from InstanceHolder, and get() simply calls the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails loudly if the @Provides method ever returns null, instead of passing a null key on.
    return Preconditions.checkNotNullFromProvides(TSPVehicleListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TSPVehicleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
