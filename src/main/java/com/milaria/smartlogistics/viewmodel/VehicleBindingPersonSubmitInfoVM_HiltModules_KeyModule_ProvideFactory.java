/*
 * Turns KeyModule.provide() into a Factory<String> for Dagger. Both get() and the static provide()
 * return the class-name key after checking it is not null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleBindingPersonSubmitInfoVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleBindingPersonSubmitInfoVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleBindingPersonSubmitInfoVM_HiltModules.KeyModule.provide());
  }

  /**
   * Single instance, created on first access to this holder and shared by every create() call.
   */
  private static final class InstanceHolder {
    private static final VehicleBindingPersonSubmitInfoVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleBindingPersonSubmitInfoVM_HiltModules_KeyModule_ProvideFactory();
  }
}
