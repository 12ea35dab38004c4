/*
 * Wraps the DrivingBehaviorAnalysisViewModel key string from KeyModule.provide() in a Factory of
 * String, null-checking it in the static provide() that get() delegates to.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingBehaviorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrivingBehaviorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DrivingBehaviorAnalysisViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created on first access from create(), then shared by all callers.
   */
  private static final class InstanceHolder {
    private static final DrivingBehaviorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrivingBehaviorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
