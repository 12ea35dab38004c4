/*
 * Creates BindUserViewModel instances for Dagger from a user repository, a message repository and
 * a saved state handle. get() takes one value from each stored provider and hands them to
 * newInstance, which calls the constructor, so each call builds a new view model. create() wires
 * the factory itself, and newInstance serves callers that already hold the three values.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.MessageRepository;
import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindUserViewModel_Factory implements Factory<BindUserViewModel> {
  /**
   * This provider supplies the UserRepository, which becomes the first constructor argument.
   */
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public BindUserViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public BindUserViewModel get() {
    // Argument order follows the constructor: user repository, then message repository, then saved
    // state.
    return newInstance(repositoryProvider.get(), messageRepositoryProvider.get(), stateProvider.get());
  }

  public static BindUserViewModel_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new BindUserViewModel_Factory(repositoryProvider, messageRepositoryProvider, stateProvider);
  }

  public static BindUserViewModel newInstance(UserRepository repository,
      MessageRepository messageRepository, SavedStateHandle state) {
    return new BindUserViewModel(repository, messageRepository, state);
  }
}
