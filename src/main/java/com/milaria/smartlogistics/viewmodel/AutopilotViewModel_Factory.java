/*
 * Builds AutopilotViewModel instances for Dagger from four stored providers. Each get() asks every
 * provider for one value, in the order vehicle repository, counter goods repository, vehicle
 * status repository, saved state, and passes them to newInstance. newInstance runs the view model
 * constructor, so every get() yields a new view model. create() is the static way to wire the
 * factory, and newInstance() serves callers that already hold all four values.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutopilotViewModel_Factory implements Factory<AutopilotViewModel> {
  /**
   * The factory keeps providers rather than their values, so each get() fetches dependencies at
   * that moment instead of reusing one snapshot taken at construction.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CounterGoodsRepository> counterGoodsRepositoryProvider;

  private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public AutopilotViewModel_Factory(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.counterGoodsRepositoryProvider = counterGoodsRepositoryProvider;
    this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AutopilotViewModel get() {
    // The four argument types all differ, so putting them out of order fails to compile rather
    // than silently mixing up dependencies.
    return newInstance(vehicleRepositoryProvider.get(), counterGoodsRepositoryProvider.get(), vehicleStatusRepositoryProvider.get(), stateProvider.get());
  }

  public static AutopilotViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new AutopilotViewModel_Factory(vehicleRepositoryProvider, counterGoodsRepositoryProvider, vehicleStatusRepositoryProvider, stateProvider);
  }

  public static AutopilotViewModel newInstance(VehicleRepository vehicleRepository,
      CounterGoodsRepository counterGoodsRepository,
      VehicleStatusRepository vehicleStatusRepository, SavedStateHandle state) {
    return new AutopilotViewModel(vehicleRepository, counterGoodsRepository, vehicleStatusRepository, state);
  }
}
