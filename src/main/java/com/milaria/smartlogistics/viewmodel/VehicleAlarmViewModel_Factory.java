/*
 * Creates VehicleAlarmViewModel for Dagger from a VehicleStatusRepository and a SavedStateHandle,
 * both stored as providers. get() resolves both and forwards them to newInstance, which calls the
 * view model's constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleAlarmViewModel_Factory implements Factory<VehicleAlarmViewModel> {
  private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public VehicleAlarmViewModel_Factory(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public VehicleAlarmViewModel get() {
    // Both providers are asked on every call. A new view model receives a new or a shared
    // repository depending on that provider, and gets whatever SavedStateHandle stateProvider
    // yields for this call.
    return newInstance(vehicleStatusRepositoryProvider.get(), stateProvider.get());
  }

  public static VehicleAlarmViewModel_Factory create(
      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new VehicleAlarmViewModel_Factory(vehicleStatusRepositoryProvider, stateProvider);
  }

  public static VehicleAlarmViewModel newInstance(
      VehicleStatusRepository vehicleStatusRepository, SavedStateHandle state) {
    return new VehicleAlarmViewModel(vehicleStatusRepository, state);
  }
}
