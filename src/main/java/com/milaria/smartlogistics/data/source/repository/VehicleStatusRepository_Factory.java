/*
 * Dagger factory for VehicleStatusRepository, keeping one VehicleStatusService provider that is
 * resolved only when get is called and then handed to newInstance.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.network.api.VehicleStatusService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleStatusRepository_Factory implements Factory<VehicleStatusRepository> {
  private final Provider<VehicleStatusService> vehicleStatusServiceProvider;

  public VehicleStatusRepository_Factory(
      Provider<VehicleStatusService> vehicleStatusServiceProvider) {
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
  }

  @Override
  public VehicleStatusRepository get() {
    return newInstance(vehicleStatusServiceProvider.get());
  }

  public static VehicleStatusRepository_Factory create(
      Provider<VehicleStatusService> vehicleStatusServiceProvider) {
    return new VehicleStatusRepository_Factory(vehicleStatusServiceProvider);
  }

  /**
   * Works without Dagger: given a service, it builds the repository directly, which is the same
   * path get takes after resolving its provider.
   */
  public static VehicleStatusRepository newInstance(VehicleStatusService vehicleStatusService) {
    return new VehicleStatusRepository(vehicleStatusService);
  }
}
