/*
 * Wraps KeyModule's FaultCodeQueryViewModel name in a Factory<String>. create() always returns the
 * one instance held by InstanceHolder, which is built only on first use, and provide() refuses a
 * null from the module via checkNotNullFromProvides.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultCodeQueryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaultCodeQueryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FaultCodeQueryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FaultCodeQueryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaultCodeQueryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
