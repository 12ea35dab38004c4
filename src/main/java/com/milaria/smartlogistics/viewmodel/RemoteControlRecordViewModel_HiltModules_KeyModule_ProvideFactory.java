/*
 * Exposes the RemoteControlRecordViewModel key string as a Dagger Factory. get() and provide()
 * both return the value from RemoteControlRecordViewModel_HiltModules.KeyModule, and create()
 * returns the one shared instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteControlRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RemoteControlRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module would raise a NullPointerException here rather than flow on to
    // the key set.
    return Preconditions.checkNotNullFromProvides(RemoteControlRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RemoteControlRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteControlRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
