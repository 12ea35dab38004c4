/*
 * Supplies TSPVehicleOwnedTeamViewModel instances to Dagger. The factory keeps providers for the
 * repository and the SavedStateHandle. Every get() asks both providers for a value and calls
 * newInstance with them. create() is the static constructor path, and newInstance can be used
 * directly when the dependencies are already resolved.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleOwnedTeamViewModel_Factory implements Factory<TSPVehicleOwnedTeamViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleOwnedTeamViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleOwnedTeamViewModel get() {
    // Providers are queried anew on every get(), repository then state, and each call constructs a
    // new ViewModel, so nothing is cached.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleOwnedTeamViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleOwnedTeamViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleOwnedTeamViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleOwnedTeamViewModel(tspRepository, state);
  }
}
