/*
 * Builds OperationViewModel instances from a vehicle status repository provider and a
 * SavedStateHandle provider. The constructor and create() only store the providers. get() resolves
 * both on every call and passes them to newInstance, which invokes the OperationViewModel
 * constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationViewModel_Factory implements Factory<OperationViewModel> {
  private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public OperationViewModel_Factory(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public OperationViewModel get() {
    // The repository provider is read before the state provider, which matches the constructor's
    // parameter order. A new view model is returned each time.
    return newInstance(vehicleStatusRepositoryProvider.get(), stateProvider.get());
  }

  public static OperationViewModel_Factory create(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new OperationViewModel_Factory(vehicleStatusRepositoryProvider, stateProvider);
  }

  public static OperationViewModel newInstance(VehicleStatusRepository vehicleStatusRepository,
      SavedStateHandle state) {
    return new OperationViewModel(vehicleStatusRepository, state);
  }
}
