/*
 * Assembles GeneralHomeViewModel from three repositories, for vehicles, counter goods and vehicle
 * status, plus a SavedStateHandle. Each dependency arrives as a Provider stored in its own field
 * and is resolved only when get() runs.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralHomeViewModel_Factory implements Factory<GeneralHomeViewModel> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CounterGoodsRepository> counterGoodsRepositoryProvider;

  private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  /**
   * Every provider has a distinct type, so swapping two arguments fails to compile instead of
   * injecting the wrong repository.
   */
  public GeneralHomeViewModel_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.counterGoodsRepositoryProvider = counterGoodsRepositoryProvider;
    this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public GeneralHomeViewModel get() {
    // All four providers are read left to right on every call, and each call returns a brand-new
    // view model; nothing is cached here.
    return newInstance(vehicleRepositoryProvider.get(), counterGoodsRepositoryProvider.get(), vehicleStatusRepositoryProvider.get(), stateProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static GeneralHomeViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new GeneralHomeViewModel_Factory(vehicleRepositoryProvider, counterGoodsRepositoryProvider, vehicleStatusRepositoryProvider, stateProvider);
  }

  public static GeneralHomeViewModel newInstance(VehicleRepository vehicleRepository,
      CounterGoodsRepository counterGoodsRepository,
      VehicleStatusRepository vehicleStatusRepository, SavedStateHandle state) {
    // The argument order matches the GeneralHomeViewModel constructor: vehicle, then counter
    // goods, then vehicle status, then saved state.
    return new GeneralHomeViewModel(vehicleRepository, counterGoodsRepository, vehicleStatusRepository, state);
  }
}
