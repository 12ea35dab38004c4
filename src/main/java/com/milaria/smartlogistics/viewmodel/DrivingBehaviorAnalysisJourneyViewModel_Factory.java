/*
 * Builds DrivingBehaviorAnalysisJourneyViewModel from a TSPRepository provider and a
 * SavedStateHandle provider. create() keeps both, and each get() draws one value from each
 * provider and passes them to newInstance(), which runs the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingBehaviorAnalysisJourneyViewModel_Factory implements Factory<DrivingBehaviorAnalysisJourneyViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public DrivingBehaviorAnalysisJourneyViewModel_Factory(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public DrivingBehaviorAnalysisJourneyViewModel get() {
    // Repository first, then state handle, by Java's left-to-right argument order; nothing is
    // cached, so each call returns a fresh view model.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static DrivingBehaviorAnalysisJourneyViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new DrivingBehaviorAnalysisJourneyViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static DrivingBehaviorAnalysisJourneyViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new DrivingBehaviorAnalysisJourneyViewModel(tspRepository, state);
  }
}
