/*
 * Makes KeyModule's key string available to Dagger as a Factory<String>. create() returns the
 * single lazily created InstanceHolder instance, and get() delegates to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleTeamManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleTeamManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the @Provides method returns null, so only non-null
    // keys are supplied.
    return Preconditions.checkNotNullFromProvides(TSPVehicleTeamManagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TSPVehicleTeamManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleTeamManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
