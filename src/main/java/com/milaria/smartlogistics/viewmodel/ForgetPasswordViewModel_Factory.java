/*
 * Creates ForgetPasswordViewModel from two providers, one for a UserRepository and one for a
 * SavedStateHandle. Both are captured by the constructor or by create().
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ForgetPasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    // Both providers are queried on each call, in the order the view model's constructor takes its
    // arguments, and the result is always a new instance.
    return newInstance(userRepositoryProvider.get(), stateProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new ForgetPasswordViewModel_Factory(userRepositoryProvider, stateProvider);
  }

  /**
   * Builds a view model directly from objects that are already available, with no providers
   * involved.
   */
  public static ForgetPasswordViewModel newInstance(UserRepository userRepository,
      SavedStateHandle state) {
    return new ForgetPasswordViewModel(userRepository, state);
  }
}
