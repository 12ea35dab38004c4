/*
 * Supplies the ServiceStationAndDistributorViewModel key string as a Dagger Factory. get()
 * forwards to the static provide(), which reads
 * ServiceStationAndDistributorViewModel_HiltModules.KeyModule, and create() always returns the
 * same holder-owned instance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceStationAndDistributorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The empty parameter list on the next line is still a no-argument method and returns the shared
   * instance.
   */
  public static ServiceStationAndDistributorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceStationAndDistributorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ServiceStationAndDistributorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceStationAndDistributorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
