/*
 * Adapts KeyModule.provide() into a Factory<String> so Dagger can supply the class-name key. get()
 * and the static provide() return the same string after the non-null check from Preconditions.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleBindingEnterpriseSubmitInfoVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VehicleBindingEnterpriseSubmitInfoVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VehicleBindingEnterpriseSubmitInfoVM_HiltModules.KeyModule.provide());
  }

  /**
   * One shared instance, made when InstanceHolder is first loaded and handed out by create().
   */
  private static final class InstanceHolder {
    private static final VehicleBindingEnterpriseSubmitInfoVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleBindingEnterpriseSubmitInfoVM_HiltModules_KeyModule_ProvideFactory();
  }
}
