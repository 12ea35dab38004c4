/*
 * Hands VehicleBindingTypeVM's key string to Dagger through KeyModule.provide.
 * checkNotNullFromProvides throws if that value is ever null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleBindingTypeVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleBindingTypeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleBindingTypeVM_HiltModules.KeyModule.provide());
  }

  /**
   * The single shared instance is created lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final VehicleBindingTypeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleBindingTypeVM_HiltModules_KeyModule_ProvideFactory();
  }
}
