/*
 * Exposes the PINSetViewModel key string as a Dagger Factory. get() and the static provide() both
 * read it from PINSetViewModel_HiltModules.KeyModule, and create() returns one lazily built shared
 * instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PINSetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PINSetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module ever returned null, this call would throw a NullPointerException instead of
    // passing null along.
    return Preconditions.checkNotNullFromProvides(PINSetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PINSetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PINSetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
