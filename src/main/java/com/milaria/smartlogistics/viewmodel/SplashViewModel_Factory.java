/*
 * Creates SplashViewModel objects for Dagger. It holds a CommonRepository provider and a
 * SavedStateHandle provider. Each get() asks both providers for a value and passes the pair to the
 * static newInstance, which calls the constructor. create() only wraps the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public SplashViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SplashViewModel get() {
    // No instance is kept between calls, so each get() returns a new view model. The repository is
    // fetched before the state handle because Java evaluates arguments left to right.
    return newInstance(commonRepositoryProvider.get(), stateProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new SplashViewModel_Factory(commonRepositoryProvider, stateProvider);
  }

  public static SplashViewModel newInstance(CommonRepository commonRepository,
      SavedStateHandle state) {
    return new SplashViewModel(commonRepository, state);
  }
}
