/*
 * Hands Dagger the AutopilotViewModel key string through a stateless singleton factory whose get()
 * just forwards to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutopilotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutopilotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AutopilotViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first touches it, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AutopilotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutopilotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
