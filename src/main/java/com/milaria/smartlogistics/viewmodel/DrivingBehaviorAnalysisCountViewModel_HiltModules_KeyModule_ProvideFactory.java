/*
 * Exposes the DrivingBehaviorAnalysisCountViewModel key name as a Factory of String; get()
 * forwards to the static provide(), and create() returns one shared instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingBehaviorAnalysisCountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrivingBehaviorAnalysisCountViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide() yields null, and
    // otherwise returns the string as is.
    return Preconditions.checkNotNullFromProvides(DrivingBehaviorAnalysisCountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DrivingBehaviorAnalysisCountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrivingBehaviorAnalysisCountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
