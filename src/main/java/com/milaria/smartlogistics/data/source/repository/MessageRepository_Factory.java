/*
 * Dagger factory for MessageRepository, holding a single MessageService provider that is read on
 * each get and handed to the constructor through newInstance.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.network.api.MessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<MessageService> messageServiceProvider;

  public MessageRepository_Factory(Provider<MessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public MessageRepository get() {
    return newInstance(messageServiceProvider.get());
  }

  public static MessageRepository_Factory create(
      Provider<MessageService> messageServiceProvider) {
    return new MessageRepository_Factory(messageServiceProvider);
  }

  /**
   * Takes a ready service, so callers can build the repository without going through a provider.
   */
  public static MessageRepository newInstance(MessageService messageService) {
    return new MessageRepository(messageService);
  }
}
