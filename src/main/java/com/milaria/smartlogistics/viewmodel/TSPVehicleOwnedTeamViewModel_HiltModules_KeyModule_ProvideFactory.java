/*
 * Presents KeyModule's name string to Dagger as a Factory<String>. A single instance lives in
 * InstanceHolder and is returned by create(), and get() delegates to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleOwnedTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleOwnedTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null result from the @Provides method by throwing.
    return Preconditions.checkNotNullFromProvides(TSPVehicleOwnedTeamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TSPVehicleOwnedTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleOwnedTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
