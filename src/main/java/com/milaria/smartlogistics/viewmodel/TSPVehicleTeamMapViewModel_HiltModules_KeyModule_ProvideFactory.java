/*
 * Supplies KeyModule's name string to Dagger through Factory<String>. create() returns the one
 * shared InstanceHolder instance, and get() delegates to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleTeamMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleTeamMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws if the @Provides method yields null, instead of passing null into the key
    // set.
    return Preconditions.checkNotNullFromProvides(TSPVehicleTeamMapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TSPVehicleTeamMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleTeamMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
