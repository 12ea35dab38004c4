/*
 * Creates TSPVehicleTeamListViewModel for Dagger. Providers for TSPRepository and SavedStateHandle
 * are stored at construction. Each get() resolves both and forwards them to newInstance. create()
 * offers a static way to assemble the factory, and newInstance builds the ViewModel from
 * dependencies that are already resolved.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleTeamListViewModel_Factory implements Factory<TSPVehicleTeamListViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleTeamListViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleTeamListViewModel get() {
    // Both providers are consulted on each call, repository first, and since newInstance uses new,
    // every get() returns a distinct ViewModel.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleTeamListViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleTeamListViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleTeamListViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleTeamListViewModel(tspRepository, state);
  }
}
