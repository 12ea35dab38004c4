/*
 * Builds DrivingTrackViewModel from a VehicleStatusRepository provider and a SavedStateHandle
 * provider; create() stores both, and each get() takes one value from each and passes them to
 * newInstance(), which calls the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingTrackViewModel_Factory implements Factory<DrivingTrackViewModel> {
  private final Provider<VehicleStatusRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public DrivingTrackViewModel_Factory(Provider<VehicleStatusRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public DrivingTrackViewModel get() {
    // Repository before state handle, by left-to-right evaluation; each call produces a new view
    // model.
    return newInstance(repositoryProvider.get(), stateProvider.get());
  }

  public static DrivingTrackViewModel_Factory create(
      Provider<VehicleStatusRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new DrivingTrackViewModel_Factory(repositoryProvider, stateProvider);
  }

  /**
   * Usable without providers when both dependencies already exist.
   */
  public static DrivingTrackViewModel newInstance(VehicleStatusRepository repository,
      SavedStateHandle state) {
    return new DrivingTrackViewModel(repository, state);
  }
}
