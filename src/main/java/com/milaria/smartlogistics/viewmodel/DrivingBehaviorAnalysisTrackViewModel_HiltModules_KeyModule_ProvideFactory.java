/*
 * Provides the DrivingBehaviorAnalysisTrackViewModel key string as a Factory; get() and provide()
 * return KeyModule.provide() after a null check, and create() always returns the one holder
 * instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingBehaviorAnalysisTrackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrivingBehaviorAnalysisTrackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DrivingBehaviorAnalysisTrackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DrivingBehaviorAnalysisTrackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrivingBehaviorAnalysisTrackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
