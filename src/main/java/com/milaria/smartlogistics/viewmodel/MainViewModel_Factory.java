/*
 * Builds MainViewModel instances for Dagger. The factory holds one Provider per constructor
 * argument. Each get() call takes a value from every provider and hands all four to newInstance,
 * which calls the constructor. create() is the static entry point that puts the providers into a
 * factory, and newInstance() can also be called directly when the caller already holds the four
 * dependencies.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CommonRepository;
import com.milaria.smartlogistics.data.source.repository.UserRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public MainViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are queried in constructor-argument order on every call, so each get() yields
    // a new MainViewModel. Whether the repositories are shared between view models depends on
    // their own bindings, not on this factory.
    return newInstance(commonRepositoryProvider.get(), vehicleRepositoryProvider.get(), userRepositoryProvider.get(), stateProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new MainViewModel_Factory(commonRepositoryProvider, vehicleRepositoryProvider, userRepositoryProvider, stateProvider);
  }

  /**
   * The argument order matches the MainViewModel constructor, so reordering that constructor's
   * parameters needs the same change here and in get().
   */
  public static MainViewModel newInstance(CommonRepository commonRepository,
      VehicleRepository vehicleRepository, UserRepository userRepository,
      SavedStateHandle state) {
    return new MainViewModel(commonRepository, vehicleRepository, userRepository, state);
  }
}
