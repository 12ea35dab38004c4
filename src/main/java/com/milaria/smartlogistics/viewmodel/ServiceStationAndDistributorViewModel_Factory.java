/*
 * Creates ServiceStationAndDistributorViewModel, which has a no-argument constructor. The factory
 * holds no providers, so create() hands out one shared instance, while each get() still builds a
 * new ViewModel through newInstance.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;

public final class ServiceStationAndDistributorViewModel_Factory implements Factory<ServiceStationAndDistributorViewModel> {
  @Override
  public ServiceStationAndDistributorViewModel get() {
    return newInstance();
  }

  public static ServiceStationAndDistributorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceStationAndDistributorViewModel newInstance() {
    return new ServiceStationAndDistributorViewModel();
  }

  /**
   * The holder class is initialized on first use, so INSTANCE is created exactly once without
   * explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final ServiceStationAndDistributorViewModel_Factory INSTANCE = new ServiceStationAndDistributorViewModel_Factory();
  }
}
