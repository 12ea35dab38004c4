/*
 * Exposes the ServiceStationViewModel key string as a Dagger Factory. get() and the static
 * provide() both return the value from ServiceStationViewModel_HiltModules.KeyModule, and create()
 * returns one lazily created shared instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceStationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceStationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module returned null, this check would throw a NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(ServiceStationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ServiceStationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceStationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
