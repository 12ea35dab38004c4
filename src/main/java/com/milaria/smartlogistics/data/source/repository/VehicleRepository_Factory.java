/*
 * Supplies VehicleRepository instances to Dagger by combining a VehicleService and a VehicleDao,
 * each taken from its own provider. create only stores the two providers. get resolves them in
 * that order and hands them to newInstance, which builds the repository.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.data.source.local.dao.VehicleDao;
import com.milaria.smartlogistics.network.api.VehicleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRepository_Factory implements Factory<VehicleRepository> {
  private final Provider<VehicleService> vehicleServiceProvider;

  private final Provider<VehicleDao> vehicleDaoProvider;

  public VehicleRepository_Factory(Provider<VehicleService> vehicleServiceProvider,
      Provider<VehicleDao> vehicleDaoProvider) {
    this.vehicleServiceProvider = vehicleServiceProvider;
    this.vehicleDaoProvider = vehicleDaoProvider;
  }

  @Override
  public VehicleRepository get() {
    // Resolution happens per call, so two calls give two distinct repositories even when the
    // providers return the same service and DAO.
    return newInstance(vehicleServiceProvider.get(), vehicleDaoProvider.get());
  }

  public static VehicleRepository_Factory create(Provider<VehicleService> vehicleServiceProvider,
      Provider<VehicleDao> vehicleDaoProvider) {
    return new VehicleRepository_Factory(vehicleServiceProvider, vehicleDaoProvider);
  }

  public static VehicleRepository newInstance(VehicleService vehicleService,
      VehicleDao vehicleDao) {
    return new VehicleRepository(vehicleService, vehicleDao);
  }
}
