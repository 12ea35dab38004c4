/*
 * Produces TSPAddVehicleViewModel objects for Dagger from a TSPRepository provider and a
 * SavedStateHandle provider. get() draws one value from each provider and passes them to
 * newInstance. Callers that already hold both objects can call newInstance directly, without any
 * provider.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPAddVehicleViewModel_Factory implements Factory<TSPAddVehicleViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPAddVehicleViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPAddVehicleViewModel get() {
    // Both providers are queried on every call and the result is not stored. Two get() calls
    // therefore yield two separate view models, even if the repository is shared.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPAddVehicleViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPAddVehicleViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPAddVehicleViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPAddVehicleViewModel(tspRepository, state);
  }
}
