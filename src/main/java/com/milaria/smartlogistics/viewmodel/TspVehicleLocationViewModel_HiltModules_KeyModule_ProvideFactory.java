/*
 * Wraps KeyModule.provide() as a Dagger Factory for the key string. get() and the static provide()
 * both return that string after Dagger's non-null check.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TspVehicleLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TspVehicleLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TspVehicleLocationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance returned by create(). The JVM's class-initialisation rules build it
   * on first access.
   */
  private static final class InstanceHolder {
    private static final TspVehicleLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TspVehicleLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
