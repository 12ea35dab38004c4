/*
 * Builds OrganizationVehicleTeamViewModel instances from three providers: the TSP repository, the
 * message repository and the SavedStateHandle. create() only stores them. Each get() reads all
 * three and passes them to newInstance, which calls the constructor with the arguments in that
 * order.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.MessageRepository;
import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizationVehicleTeamViewModel_Factory implements Factory<OrganizationVehicleTeamViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public OrganizationVehicleTeamViewModel_Factory(
      Provider<TSPRepository> tspRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public OrganizationVehicleTeamViewModel get() {
    // The providers are read on every call, so each call yields a new view model built from
    // whatever instances the providers return at that moment.
    return newInstance(tspRepositoryProvider.get(), messageRepositoryProvider.get(), stateProvider.get());
  }

  public static OrganizationVehicleTeamViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new OrganizationVehicleTeamViewModel_Factory(tspRepositoryProvider, messageRepositoryProvider, stateProvider);
  }

  /**
   * This can be called directly when the three dependencies are already held. It adds no checks of
   * its own.
   */
  public static OrganizationVehicleTeamViewModel newInstance(TSPRepository tspRepository,
      MessageRepository messageRepository, SavedStateHandle state) {
    return new OrganizationVehicleTeamViewModel(tspRepository, messageRepository, state);
  }
}
