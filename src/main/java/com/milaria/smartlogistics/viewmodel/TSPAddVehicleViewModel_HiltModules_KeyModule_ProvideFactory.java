/*
 * Hands the TSPAddVehicleViewModel key string to Dagger as a Factory. create() returns one shared
 * instance, and get() and provide() both return KeyModule.provide() after a non-null check.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPAddVehicleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPAddVehicleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TSPAddVehicleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access, so the single instance is created when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final TSPAddVehicleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPAddVehicleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
