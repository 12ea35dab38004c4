/*
 * Builds SafeCodeCheckViewModel objects for Dagger from a UserRepository and a SavedStateHandle.
 * The constructor stores the two providers. Each get() resolves them and hands the values to
 * newInstance, which calls the ViewModel constructor, so every get() returns a new ViewModel.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeCodeCheckViewModel_Factory implements Factory<SafeCodeCheckViewModel> {
  /**
   * Because providers are held rather than values, nothing is resolved until get() is called.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public SafeCodeCheckViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SafeCodeCheckViewModel get() {
    // The user repository is resolved first and the state handle second, the same order as
    // newInstance's parameters.
    return newInstance(userRepositoryProvider.get(), stateProvider.get());
  }

  /**
   * Returns a new factory on each call, since every factory keeps its own pair of providers.
   */
  public static SafeCodeCheckViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new SafeCodeCheckViewModel_Factory(userRepositoryProvider, stateProvider);
  }

  /**
   * Static so that callers with dependencies already in hand can skip the provider step.
   */
  public static SafeCodeCheckViewModel newInstance(UserRepository userRepository,
      SavedStateHandle state) {
    return new SafeCodeCheckViewModel(userRepository, state);
  }
}
