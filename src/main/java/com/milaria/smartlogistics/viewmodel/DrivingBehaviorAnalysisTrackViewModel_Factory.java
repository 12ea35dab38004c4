/*
 * Builds DrivingBehaviorAnalysisTrackViewModel from providers of TSPRepository and
 * SavedStateHandle. The constructor keeps both providers; get() takes one value from each and
 * passes them through newInstance() to the view model constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingBehaviorAnalysisTrackViewModel_Factory implements Factory<DrivingBehaviorAnalysisTrackViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public DrivingBehaviorAnalysisTrackViewModel_Factory(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public DrivingBehaviorAnalysisTrackViewModel get() {
    // A new view model per call; the repository is requested before the state handle because
    // arguments evaluate left to right.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  /**
   * Static entry point that just wraps the two providers.
   */
  public static DrivingBehaviorAnalysisTrackViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new DrivingBehaviorAnalysisTrackViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static DrivingBehaviorAnalysisTrackViewModel newInstance(TSPRepository tspRepository,
      SavedStateHandle state) {
    return new DrivingBehaviorAnalysisTrackViewModel(tspRepository, state);
  }
}
