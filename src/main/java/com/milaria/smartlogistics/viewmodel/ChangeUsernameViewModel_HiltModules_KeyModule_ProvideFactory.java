/*
 * Returns the ChangeUsernameViewModel key string to Dagger through a stateless singleton factory
 * whose get() calls the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returned null, this would throw a NullPointerException; it returns a
    // constant, so the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(ChangeUsernameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
