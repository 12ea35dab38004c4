/*
 * Builds TSPVehicleDiagnosisViewModel for Dagger. The constructor stores providers for the
 * repository and the SavedStateHandle. Each get() pulls a value from both providers and passes
 * them to newInstance. create() is the static way to wire the providers, and newInstance can be
 * called directly when both dependencies are already at hand.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleDiagnosisViewModel_Factory implements Factory<TSPVehicleDiagnosisViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleDiagnosisViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleDiagnosisViewModel get() {
    // Both providers are read on every call, repository first and then state, and newInstance
    // always uses new, so each get() returns a separate ViewModel.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleDiagnosisViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleDiagnosisViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleDiagnosisViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleDiagnosisViewModel(tspRepository, state);
  }
}
