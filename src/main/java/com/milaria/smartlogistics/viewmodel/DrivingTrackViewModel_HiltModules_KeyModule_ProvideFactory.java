/*
 * Serves the DrivingTrackViewModel key string as a Factory; get() calls the static provide(),
 * which throws NullPointerException if KeyModule.provide() returns null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingTrackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrivingTrackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DrivingTrackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance that create() returns, built on first use.
   */
  private static final class InstanceHolder {
    private static final DrivingTrackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrivingTrackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
