/*
 * Exposes the FaultCodeDetailsViewModel key as a Factory<String>. A single instance lives in
 * InstanceHolder and is created when create() first touches that class; every get() delegates to
 * provide(), which null-checks the module's value.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaultCodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaultCodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FaultCodeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FaultCodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaultCodeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
