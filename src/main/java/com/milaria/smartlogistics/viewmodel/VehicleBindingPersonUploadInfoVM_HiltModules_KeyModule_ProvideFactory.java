/*
 * Supplies KeyModule's key string to Dagger. Both get and the static provide call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which throws if the
 * provider ever returns null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleBindingPersonUploadInfoVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleBindingPersonUploadInfoVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleBindingPersonUploadInfoVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single shared factory the first time create touches it, through
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final VehicleBindingPersonUploadInfoVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleBindingPersonUploadInfoVM_HiltModules_KeyModule_ProvideFactory();
  }
}
