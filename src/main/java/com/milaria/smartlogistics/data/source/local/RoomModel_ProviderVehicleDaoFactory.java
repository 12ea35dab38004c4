/*
 * Supplies VehicleDao to Dagger: get() fetches an AppDataBase from the stored provider and passes
 * it to RoomModel.INSTANCE.providerVehicleDao. The database itself is resolved only when get()
 * runs, not when the factory is built through create.
 */
package com.milaria.smartlogistics.data.source.local;

import com.milaria.smartlogistics.data.source.local.dao.VehicleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModel_ProviderVehicleDaoFactory implements Factory<VehicleDao> {
  private final Provider<AppDataBase> appDataBaseProvider;

  public RoomModel_ProviderVehicleDaoFactory(Provider<AppDataBase> appDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public VehicleDao get() {
    return providerVehicleDao(appDataBaseProvider.get());
  }

  public static RoomModel_ProviderVehicleDaoFactory create(
      Provider<AppDataBase> appDataBaseProvider) {
    return new RoomModel_ProviderVehicleDaoFactory(appDataBaseProvider);
  }

  /**
   * Calls the module directly and returns its VehicleDao, throwing through
   * checkNotNullFromProvides if the module returns null.
   */
  public static VehicleDao providerVehicleDao(AppDataBase appDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModel.INSTANCE.providerVehicleDao(appDataBase));
  }
}
