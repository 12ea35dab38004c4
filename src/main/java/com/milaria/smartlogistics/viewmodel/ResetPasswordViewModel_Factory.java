/*
 * Builds ResetPasswordViewModel objects for Dagger from a UserRepository, a VehicleRepository and
 * a SavedStateHandle. The three providers are stored at construction. Each get() resolves all
 * three in turn and passes them to newInstance, the only place here that invokes the ViewModel
 * constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.UserRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * The three provider fields are final and set only in the constructor, so one factory always
   * draws from the same sources.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ResetPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // The providers are read in the order user, vehicle, then state, matching newInstance. The two
    // repository types differ, so a swapped order would fail to compile. Each call yields a new
    // ViewModel that reuses whatever objects the providers return.
    return newInstance(userRepositoryProvider.get(), vehicleRepositoryProvider.get(), stateProvider.get());
  }

  /**
   * Unlike the factories with no dependencies, this one returns a new factory on every call,
   * because each carries its own providers.
   */
  public static ResetPasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ResetPasswordViewModel_Factory(userRepositoryProvider, vehicleRepositoryProvider, stateProvider);
  }

  /**
   * Lets code that already holds all three dependencies build the ViewModel without going through
   * providers.
   */
  public static ResetPasswordViewModel newInstance(UserRepository userRepository,
      VehicleRepository vehicleRepository, SavedStateHandle state) {
    return new ResetPasswordViewModel(userRepository, vehicleRepository, state);
  }
}
