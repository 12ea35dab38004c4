/*
 * Produces TSPVehicleTeamManagerViewModel for Dagger. The constructor captures providers for the
 * repository and the SavedStateHandle. Each get() obtains a value from each provider and passes
 * both to newInstance. create() is the static way to build the factory, and newInstance lets
 * callers construct the ViewModel from dependencies they already hold.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleTeamManagerViewModel_Factory implements Factory<TSPVehicleTeamManagerViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleTeamManagerViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleTeamManagerViewModel get() {
    // Providers are resolved on every call, repository before state, and a new ViewModel is
    // returned each time because newInstance always constructs one.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleTeamManagerViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleTeamManagerViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleTeamManagerViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleTeamManagerViewModel(tspRepository, state);
  }
}
