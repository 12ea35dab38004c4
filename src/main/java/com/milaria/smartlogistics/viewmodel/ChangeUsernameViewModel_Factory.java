/*
 * Creates ChangeUsernameViewModel instances for Dagger from a user repository provider and a saved
 * state provider. Each get() draws one value from each provider and passes them to newInstance,
 * which calls the constructor directly, so a new view model results every time; create() is the
 * static way to wire the factory.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUsernameViewModel_Factory implements Factory<ChangeUsernameViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ChangeUsernameViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ChangeUsernameViewModel get() {
    // The arguments go in constructor order: repository first, then saved state.
    return newInstance(repositoryProvider.get(), stateProvider.get());
  }

  public static ChangeUsernameViewModel_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ChangeUsernameViewModel_Factory(repositoryProvider, stateProvider);
  }

  public static ChangeUsernameViewModel newInstance(UserRepository repository,
      SavedStateHandle state) {
    return new ChangeUsernameViewModel(repository, state);
  }
}
