/*
 * Creates CreateVehicleTeamViewModel instances for Dagger from a TSPRepository provider and a
 * saved state provider. get() takes one value from each and passes them to newInstance, which runs
 * the constructor, so every call builds a new view model. create() wires the factory, and
 * newInstance serves callers that already hold both values.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateVehicleTeamViewModel_Factory implements Factory<CreateVehicleTeamViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CreateVehicleTeamViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CreateVehicleTeamViewModel get() {
    // The repository comes first and the saved state second, matching the constructor.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static CreateVehicleTeamViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new CreateVehicleTeamViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static CreateVehicleTeamViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new CreateVehicleTeamViewModel(tspRepository, state);
  }
}
