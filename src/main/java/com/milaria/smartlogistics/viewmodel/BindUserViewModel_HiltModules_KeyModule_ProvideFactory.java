/*
 * Gives Dagger the BindUserViewModel key string from a stateless singleton factory whose get()
 * simply delegates to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BindUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; here the
    // module returns a constant string.
    return Preconditions.checkNotNullFromProvides(BindUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BindUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
