/*
 * Adapts KeyModule.provide to Dagger's Factory<String>. create() always hands back the one
 * InstanceHolder instance, and get() calls the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleTeamListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleTeamListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the @Provides method triggers an exception here rather than a null set
    // element.
    return Preconditions.checkNotNullFromProvides(TSPVehicleTeamListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TSPVehicleTeamListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleTeamListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
