/*
 * Builds TSPVehicleAuthViewModel objects for Dagger. It stores a TSPRepository provider and a
 * SavedStateHandle provider. Each get() asks both for a value and passes them to newInstance,
 * which calls the constructor. create() only wraps the constructor, and newInstance can be used
 * without providers.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleAuthViewModel_Factory implements Factory<TSPVehicleAuthViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleAuthViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleAuthViewModel get() {
    // The repository is obtained before the state handle, following Java's left-to-right argument
    // order. The result is not cached, so each call returns a new view model.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleAuthViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleAuthViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleAuthViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleAuthViewModel(tspRepository, state);
  }
}
