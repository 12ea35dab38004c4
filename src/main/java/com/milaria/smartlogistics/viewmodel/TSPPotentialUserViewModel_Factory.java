/*
 * Creates TSPPotentialUserViewModel objects for Dagger from three dependencies: a
 * CommonRepository, a MessageRepository and a SavedStateHandle. The constructor stores one
 * provider for each. get() draws one value from every provider and passes them to newInstance in
 * that order, which calls the view model's constructor. create() is a static wrapper around the
 * constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CommonRepository;
import com.milaria.smartlogistics.data.source.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPPotentialUserViewModel_Factory implements Factory<TSPPotentialUserViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPPotentialUserViewModel_Factory(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPPotentialUserViewModel get() {
    // Arguments are evaluated left to right, so the common repository is fetched first, then the
    // message repository, then the state handle. No instance is retained, so each call builds a
    // new view model.
    return newInstance(commonRepositoryProvider.get(), messageRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPPotentialUserViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new TSPPotentialUserViewModel_Factory(commonRepositoryProvider, messageRepositoryProvider, stateProvider);
  }

  /**
   * The parameter order must follow the view model's constructor, which takes the two repositories
   * before the state handle.
   */
  public static TSPPotentialUserViewModel newInstance(CommonRepository commonRepository,
      MessageRepository messageRepository, SavedStateHandle state) {
    return new TSPPotentialUserViewModel(commonRepository, messageRepository, state);
  }
}
