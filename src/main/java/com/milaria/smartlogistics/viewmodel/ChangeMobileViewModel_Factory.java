/*
 * Creates ChangeMobileViewModel instances for Dagger from a user repository provider and a saved
 * state provider. get() fetches one value from each and passes them to newInstance, which calls
 * the constructor and so returns a new view model every time; create() builds the factory.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeMobileViewModel_Factory implements Factory<ChangeMobileViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ChangeMobileViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ChangeMobileViewModel get() {
    // The repository comes first and the saved state second, matching the order of newInstance and
    // the constructor.
    return newInstance(repositoryProvider.get(), stateProvider.get());
  }

  public static ChangeMobileViewModel_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ChangeMobileViewModel_Factory(repositoryProvider, stateProvider);
  }

  public static ChangeMobileViewModel newInstance(UserRepository repository,
      SavedStateHandle state) {
    return new ChangeMobileViewModel(repository, state);
  }
}
