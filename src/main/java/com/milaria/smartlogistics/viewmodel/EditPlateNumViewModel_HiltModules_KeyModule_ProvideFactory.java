/*
 * Hands KeyModule's name string to the object graph as a Factory. create() returns one shared
 * instance, built on first use through the nested holder class; provide() passes the value through
 * checkNotNullFromProvides, which rejects null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPlateNumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditPlateNumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditPlateNumViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditPlateNumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditPlateNumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
