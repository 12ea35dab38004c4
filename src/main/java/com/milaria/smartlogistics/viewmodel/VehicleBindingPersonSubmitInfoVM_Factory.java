/*
 * Supplies VehicleBindingPersonSubmitInfoVM to Dagger with the same shape as the enterprise
 * variant. A TSPRepository and a UserRepository are held as providers, resolved in get(), and
 * passed through newInstance to the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;
import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBindingPersonSubmitInfoVM_Factory implements Factory<VehicleBindingPersonSubmitInfoVM> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  /**
   * Holds the UserRepository provider, which feeds the second constructor argument after the TSP
   * repository.
   */
  private final Provider<UserRepository> repositoryProvider;

  public VehicleBindingPersonSubmitInfoVM_Factory(
      Provider<TSPRepository> tspRepositoryProvider, Provider<UserRepository> repositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleBindingPersonSubmitInfoVM get() {
    // Each call resolves both providers anew, and no SavedStateHandle is involved.
    return newInstance(tspRepositoryProvider.get(), repositoryProvider.get());
  }

  public static VehicleBindingPersonSubmitInfoVM_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<UserRepository> repositoryProvider) {
    return new VehicleBindingPersonSubmitInfoVM_Factory(tspRepositoryProvider, repositoryProvider);
  }

  public static VehicleBindingPersonSubmitInfoVM newInstance(TSPRepository tspRepository,
      UserRepository repository) {
    return new VehicleBindingPersonSubmitInfoVM(tspRepository, repository);
  }
}
