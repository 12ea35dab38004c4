/*
 * Constructs TSPVehicleListViewModel on Dagger's request. Providers for TSPRepository and
 * SavedStateHandle are kept from construction. Each get() resolves both providers and hands the
 * results to newInstance. create() builds the factory from the two providers, while newInstance
 * accepts already resolved dependencies.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleListViewModel_Factory implements Factory<TSPVehicleListViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleListViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleListViewModel get() {
    // The repository is resolved before the state on each call, and a fresh ViewModel is built
    // every time rather than cached.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleListViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleListViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleListViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleListViewModel(tspRepository, state);
  }
}
