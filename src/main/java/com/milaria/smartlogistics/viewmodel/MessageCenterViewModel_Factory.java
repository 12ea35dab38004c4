/*
 * Creates MessageCenterViewModel instances from two providers, one for the message repository and
 * one for the SavedStateHandle. get() pulls one value from each provider per call and passes them
 * to newInstance, which calls the constructor. create() only wraps the providers in a new factory.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCenterViewModel_Factory implements Factory<MessageCenterViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public MessageCenterViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MessageCenterViewModel get() {
    // Every call builds a new view model, because nothing is cached in this factory.
    return newInstance(messageRepositoryProvider.get(), stateProvider.get());
  }

  public static MessageCenterViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new MessageCenterViewModel_Factory(messageRepositoryProvider, stateProvider);
  }

  public static MessageCenterViewModel newInstance(MessageRepository messageRepository,
      SavedStateHandle state) {
    return new MessageCenterViewModel(messageRepository, state);
  }
}
