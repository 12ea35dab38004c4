/*
 * Exposes the SafeCodeCheckViewModel key string as a Dagger Factory. get() and the static
 * provide() both read SafeCodeCheckViewModel_HiltModules.KeyModule, and create() returns a single
 * shared instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeCodeCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SafeCodeCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null value from the module would be rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SafeCodeCheckViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SafeCodeCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SafeCodeCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
