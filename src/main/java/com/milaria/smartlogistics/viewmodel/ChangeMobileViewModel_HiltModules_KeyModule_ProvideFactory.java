/*
 * Supplies Dagger with the ChangeMobileViewModel key string through a singleton factory that holds
 * no state and forwards get() to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeMobileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeMobileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeMobileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily, on the first create() call, and JVM class initialization
   * guarantees that only one is built.
   */
  private static final class InstanceHolder {
    private static final ChangeMobileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeMobileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
