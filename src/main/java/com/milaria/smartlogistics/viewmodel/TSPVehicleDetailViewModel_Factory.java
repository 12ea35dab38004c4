/*
 * Builds TSPVehicleDetailViewModel objects for Dagger from a TSPRepository provider and a
 * SavedStateHandle provider. Each get() requests one value from both and passes them to
 * newInstance, which calls the constructor. create() wraps the constructor, and newInstance lets
 * callers that already hold both objects skip the providers.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleDetailViewModel_Factory implements Factory<TSPVehicleDetailViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleDetailViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleDetailViewModel get() {
    // The repository is fetched before the state handle because Java evaluates arguments left to
    // right. No instance is kept, so every call returns a fresh view model.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleDetailViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleDetailViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleDetailViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleDetailViewModel(tspRepository, state);
  }
}
