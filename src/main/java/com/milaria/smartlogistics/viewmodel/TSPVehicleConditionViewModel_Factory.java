/*
 * Produces TSPVehicleConditionViewModel objects for Dagger. The constructor keeps a TSPRepository
 * provider and a SavedStateHandle provider. get() pulls one value from each, repository first, and
 * passes both to newInstance, which invokes the constructor. create() is a static wrapper around
 * the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPVehicleConditionViewModel_Factory implements Factory<TSPVehicleConditionViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPVehicleConditionViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPVehicleConditionViewModel get() {
    // Nothing is stored between calls. Each get() queries both providers again and yields a
    // separate view model, whether or not the repository instance behind the provider is shared.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPVehicleConditionViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TSPVehicleConditionViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPVehicleConditionViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TSPVehicleConditionViewModel(tspRepository, state);
  }
}
