/*
 * Provides the OTAUpgradeViewModel key string. get() delegates to the static provide(), which
 * calls KeyModule.provide() and rejects a null result. create() returns one shared instance from a
 * holder class that is loaded on first use.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OTAUpgradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OTAUpgradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OTAUpgradeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OTAUpgradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTAUpgradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
