/*
 * Builds DrivingBehaviorAnalysisCountViewModel from two providers, one for TSPRepository and one
 * for SavedStateHandle. create() stores them, and each get() pulls one value from each and hands
 * both to newInstance(), which calls the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingBehaviorAnalysisCountViewModel_Factory implements Factory<DrivingBehaviorAnalysisCountViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public DrivingBehaviorAnalysisCountViewModel_Factory(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public DrivingBehaviorAnalysisCountViewModel get() {
    // Arguments are evaluated left to right, so the repository is fetched before the state handle;
    // a new view model is built on every call.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static DrivingBehaviorAnalysisCountViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new DrivingBehaviorAnalysisCountViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  /**
   * Takes ready dependencies, bypassing the providers.
   */
  public static DrivingBehaviorAnalysisCountViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new DrivingBehaviorAnalysisCountViewModel(tspRepository, state);
  }
}
