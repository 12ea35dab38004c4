/*
 * Constructs LoginViewModel from a UserRepository, a MessageRepository and a SavedStateHandle,
 * each reached through a Provider captured when the factory is built.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.MessageRepository;
import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Supplies the UserRepository, which is passed as the first constructor argument.
   */
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public LoginViewModel_Factory(Provider<UserRepository> repositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public LoginViewModel get() {
    // All three providers are resolved on each call in constructor order, and every call yields a
    // new LoginViewModel.
    return newInstance(repositoryProvider.get(), messageRepositoryProvider.get(), stateProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new LoginViewModel_Factory(repositoryProvider, messageRepositoryProvider, stateProvider);
  }

  /**
   * Performs the same construction without providers; the arguments must keep the order user
   * repository, message repository, saved state to match LoginViewModel's constructor.
   */
  public static LoginViewModel newInstance(UserRepository repository,
      MessageRepository messageRepository, SavedStateHandle state) {
    return new LoginViewModel(repository, messageRepository, state);
  }
}
