/*
 * Turns KeyModule.provide() for DrivingBehaviorAnalysisJourneyViewModel into a Factory of String:
 * get() calls the static provide(), which null-checks the result.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrivingBehaviorAnalysisJourneyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrivingBehaviorAnalysisJourneyViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DrivingBehaviorAnalysisJourneyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create() first reads it; after that every
   * create() call returns the same object.
   */
  private static final class InstanceHolder {
    private static final DrivingBehaviorAnalysisJourneyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrivingBehaviorAnalysisJourneyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
