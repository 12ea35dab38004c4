/*
 * Builds RemoteControlRecordViewModel objects for Dagger from a VehicleStatusRepository and a
 * SavedStateHandle. The constructor only stores the two providers. Each get() then pulls one value
 * from each provider and hands both to newInstance, which is the single point that calls the
 * ViewModel constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteControlRecordViewModel_Factory implements Factory<RemoteControlRecordViewModel> {
  /**
   * Dagger supplies providers here, not objects, so resolving the repository is put off until
   * get() runs.
   */
  private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public RemoteControlRecordViewModel_Factory(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public RemoteControlRecordViewModel get() {
    // The vehicle status repository is resolved before the state handle, in the same order
    // newInstance declares its parameters. Swapping them would not compile, because the two types
    // differ.
    return newInstance(vehicleStatusRepositoryProvider.get(), stateProvider.get());
  }

  /**
   * Each call builds a new factory because it carries per-call providers, unlike the shared
   * instances used by factories without dependencies.
   */
  public static RemoteControlRecordViewModel_Factory create(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new RemoteControlRecordViewModel_Factory(vehicleStatusRepositoryProvider, stateProvider);
  }

  /**
   * Static entry point that takes dependencies already resolved and calls the constructor
   * directly.
   */
  public static RemoteControlRecordViewModel newInstance(
      VehicleStatusRepository vehicleStatusRepository, SavedStateHandle state) {
    return new RemoteControlRecordViewModel(vehicleStatusRepository, state);
  }
}
