/*
 * Builds DrivingBehaviorAnalysisViewModel from providers of TSPRepository and SavedStateHandle:
 * create() stores them, and each get() fetches one of each and forwards them to newInstance(),
 * which calls the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingBehaviorAnalysisViewModel_Factory implements Factory<DrivingBehaviorAnalysisViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public DrivingBehaviorAnalysisViewModel_Factory(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public DrivingBehaviorAnalysisViewModel get() {
    // Fetches the repository, then the state handle; no instance is kept, so every call constructs
    // another view model.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static DrivingBehaviorAnalysisViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new DrivingBehaviorAnalysisViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  /**
   * Lets callers pass ready dependencies without providers.
   */
  public static DrivingBehaviorAnalysisViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new DrivingBehaviorAnalysisViewModel(tspRepository, state);
  }
}
