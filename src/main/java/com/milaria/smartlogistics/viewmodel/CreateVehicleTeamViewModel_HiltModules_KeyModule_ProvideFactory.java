/*
 * Supplies the CreateVehicleTeamViewModel key string as a Factory: get() and the static provide()
 * both return the value from KeyModule.provide(), null-checked, and create() hands out one shared
 * instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if KeyModule.provide() ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateVehicleTeamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
