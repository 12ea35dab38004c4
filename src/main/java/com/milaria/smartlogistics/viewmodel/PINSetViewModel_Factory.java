/*
 * Builds PINSetViewModel objects for Dagger from a UserRepository and a SavedStateHandle. The
 * factory keeps providers, not values, so each get() asks both providers again and passes the
 * results to newInstance, the only place here that calls the ViewModel constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PINSetViewModel_Factory implements Factory<PINSetViewModel> {
  /**
   * This is a provider and not a repository, so any scoping or reuse of the repository is decided
   * by whoever supplied it.
   */
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public PINSetViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public PINSetViewModel get() {
    // The repository comes first and the handle second, matching the parameter order of
    // newInstance and of the constructor.
    return newInstance(repositoryProvider.get(), stateProvider.get());
  }

  public static PINSetViewModel_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new PINSetViewModel_Factory(repositoryProvider, stateProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the ViewModel without going
   * through providers.
   */
  public static PINSetViewModel newInstance(UserRepository repository, SavedStateHandle state) {
    return new PINSetViewModel(repository, state);
  }
}
