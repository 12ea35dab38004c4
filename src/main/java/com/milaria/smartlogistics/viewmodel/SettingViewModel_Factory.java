/*
 * Builds SettingViewModel objects for Dagger. The constructor stores one provider per dependency.
 * Each get() pulls a UserRepository and a SavedStateHandle from those providers and hands them to
 * newInstance, which calls the view model's constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public SettingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SettingViewModel get() {
    // Java evaluates arguments left to right, so the repository is requested before the state
    // handle. Nothing is cached here, so every get() call builds a new SettingViewModel.
    return newInstance(userRepositoryProvider.get(), stateProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new SettingViewModel_Factory(userRepositoryProvider, stateProvider);
  }

  public static SettingViewModel newInstance(UserRepository userRepository, SavedStateHandle state) {
    return new SettingViewModel(userRepository, state);
  }
}
