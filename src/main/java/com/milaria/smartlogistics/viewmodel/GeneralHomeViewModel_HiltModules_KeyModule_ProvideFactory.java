/*
 * Serves the GeneralHomeViewModel key string through a Factory. The lone instance is built lazily
 * inside InstanceHolder when create() is first called, and provide() passes the module's value
 * through a null check that throws on null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GeneralHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GeneralHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GeneralHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
