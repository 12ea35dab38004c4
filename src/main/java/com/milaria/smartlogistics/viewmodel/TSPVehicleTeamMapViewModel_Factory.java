/*
 * Builds TSPVehicleTeamMapViewModel on Dagger's behalf. The factory stores providers for
 * TSPRepository and SavedStateHandle. Each get() resolves both providers and hands the values to
 * newInstance. create() constructs the factory statically, while newInstance takes already
 * resolved dependencies.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleTeamMapViewModel_Factory implements Factory<TSPVehicleTeamMapViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleTeamMapViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleTeamMapViewModel get() {
    // Both providers are read anew on every get(), repository then state, and each call builds a
    // fresh ViewModel, so no instance is reused.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleTeamMapViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleTeamMapViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleTeamMapViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleTeamMapViewModel(tspRepository, state);
  }
}
