/*
 * Builds EditPlateNumViewModel from providers of TSPRepository and SavedStateHandle: create()
 * keeps them, and each get() takes one value from each and hands both to newInstance(), which
 * calls the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPlateNumViewModel_Factory implements Factory<EditPlateNumViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public EditPlateNumViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public EditPlateNumViewModel get() {
    // The repository is fetched before the state handle; a fresh view model comes back on every
    // call.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static EditPlateNumViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new EditPlateNumViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies.
   */
  public static EditPlateNumViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new EditPlateNumViewModel(tspRepository, state);
  }
}
