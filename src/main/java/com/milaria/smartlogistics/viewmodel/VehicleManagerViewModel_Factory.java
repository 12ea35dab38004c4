/*
 * Builds VehicleManagerViewModel for Dagger from a VehicleRepository provider and a
 * SavedStateHandle provider. The constructor and create only keep the providers. Each get pulls
 * one value from each provider, repository first and state second, and passes them to newInstance,
 * which calls the view model constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleManagerViewModel_Factory implements Factory<VehicleManagerViewModel> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public VehicleManagerViewModel_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * A new view model comes back on every call. Any sharing of the repository or the state handle
   * comes only from the providers.
   */
  @Override
  public VehicleManagerViewModel get() {
    return newInstance(vehicleRepositoryProvider.get(), stateProvider.get());
  }

  public static VehicleManagerViewModel_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new VehicleManagerViewModel_Factory(vehicleRepositoryProvider, stateProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, with no providers
   * involved.
   */
  public static VehicleManagerViewModel newInstance(VehicleRepository vehicleRepository,
      SavedStateHandle state) {
    return new VehicleManagerViewModel(vehicleRepository, state);
  }
}
