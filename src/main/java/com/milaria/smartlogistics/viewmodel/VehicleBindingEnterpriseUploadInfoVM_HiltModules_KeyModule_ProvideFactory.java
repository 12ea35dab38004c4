/*
 * Dagger Factory<String> for the class-name key of VehicleBindingEnterpriseUploadInfoVM. get()
 * delegates to the static provide(), which calls KeyModule.provide() and rejects a null result via
 * Preconditions.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleBindingEnterpriseUploadInfoVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleBindingEnterpriseUploadInfoVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleBindingEnterpriseUploadInfoVM_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the singleton returned by create(), built lazily on first load of this class.
   */
  private static final class InstanceHolder {
    private static final VehicleBindingEnterpriseUploadInfoVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleBindingEnterpriseUploadInfoVM_HiltModules_KeyModule_ProvideFactory();
  }
}
