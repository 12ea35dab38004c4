/*
 * Builds TspVehicleOwnerHomeViewModel for Dagger from four dependencies: a TSPRepository, a
 * UserRepository, a MessageRepository and a SavedStateHandle, each held as a Provider field. get()
 * resolves all four and hands them to newInstance, which calls the constructor. create() is a
 * static entry point that only wraps this factory's constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.MessageRepository;
import com.milaria.smartlogistics.data.source.repository.TSPRepository;
import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TspVehicleOwnerHomeViewModel_Factory implements Factory<TspVehicleOwnerHomeViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TspVehicleOwnerHomeViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TspVehicleOwnerHomeViewModel get() {
    // Arguments are resolved in constructor order: tsp, user, message, then state. Each call
    // requests them afresh, so a new view model gets whatever each provider returns at that
    // moment.
    return newInstance(tspRepositoryProvider.get(), userRepositoryProvider.get(), messageRepositoryProvider.get(), stateProvider.get());
  }

  public static TspVehicleOwnerHomeViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new TspVehicleOwnerHomeViewModel_Factory(tspRepositoryProvider, userRepositoryProvider, messageRepositoryProvider, stateProvider);
  }

  /**
   * Static, so the view model can be built from already-resolved dependencies without a factory
   * instance.
   */
  public static TspVehicleOwnerHomeViewModel newInstance(TSPRepository tspRepository,
      UserRepository userRepository, MessageRepository messageRepository, SavedStateHandle state) {
    return new TspVehicleOwnerHomeViewModel(tspRepository, userRepository, messageRepository, state);
  }
}
