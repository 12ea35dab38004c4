/*
 * Supplies Dagger with a way to build TspVehicleLocationViewModel. get() pulls a TSPRepository and
 * a SavedStateHandle from the two providers held in the fields, then passes them to newInstance,
 * which calls the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TspVehicleLocationViewModel_Factory implements Factory<TspVehicleLocationViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TspVehicleLocationViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TspVehicleLocationViewModel get() {
    // Both providers are asked again on every call. Whether the repository is shared between view
    // models therefore depends on how its provider is scoped, not on this factory.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TspVehicleLocationViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new TspVehicleLocationViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TspVehicleLocationViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new TspVehicleLocationViewModel(tspRepository, state);
  }
}
