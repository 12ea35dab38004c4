/*
 * Builds VehicleBindingTypeVM for Dagger from two providers, one for VehicleRepository and one for
 * SavedStateHandle. create only stores the providers. Each get asks the repository provider first
 * and the state provider second, then passes both values to newInstance, which calls the view
 * model constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBindingTypeVM_Factory implements Factory<VehicleBindingTypeVM> {
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public VehicleBindingTypeVM_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Each call constructs a fresh view model. Whether the repository or the state handle is shared
   * depends only on what each provider returns.
   */
  @Override
  public VehicleBindingTypeVM get() {
    return newInstance(vehicleRepositoryProvider.get(), stateProvider.get());
  }

  public static VehicleBindingTypeVM_Factory create(
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new VehicleBindingTypeVM_Factory(vehicleRepositoryProvider, stateProvider);
  }

  /**
   * This static path lets callers that already hold the two dependencies build the view model
   * without any providers.
   */
  public static VehicleBindingTypeVM newInstance(VehicleRepository vehicleRepository,
      SavedStateHandle state) {
    return new VehicleBindingTypeVM(vehicleRepository, state);
  }
}
