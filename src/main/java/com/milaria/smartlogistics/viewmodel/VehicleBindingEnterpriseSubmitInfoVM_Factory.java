/*
 * Supplies VehicleBindingEnterpriseSubmitInfoVM to Dagger from a TSPRepository and a
 * UserRepository, each held as a Provider. get() resolves both and calls newInstance, which passes
 * them to the constructor in that order. It takes no SavedStateHandle.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;
import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleBindingEnterpriseSubmitInfoVM_Factory implements Factory<VehicleBindingEnterpriseSubmitInfoVM> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  /**
   * Holds the UserRepository provider, even though the name does not say which repository it is.
   * It feeds the second constructor argument, after the TSP repository.
   */
  private final Provider<UserRepository> repositoryProvider;

  public VehicleBindingEnterpriseSubmitInfoVM_Factory(
      Provider<TSPRepository> tspRepositoryProvider, Provider<UserRepository> repositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleBindingEnterpriseSubmitInfoVM get() {
    return newInstance(tspRepositoryProvider.get(), repositoryProvider.get());
  }

  public static VehicleBindingEnterpriseSubmitInfoVM_Factory create(
      Provider<TSPRepository> tspRepositoryProvider, Provider<UserRepository> repositoryProvider) {
    return new VehicleBindingEnterpriseSubmitInfoVM_Factory(tspRepositoryProvider, repositoryProvider);
  }

  public static VehicleBindingEnterpriseSubmitInfoVM newInstance(TSPRepository tspRepository,
      UserRepository repository) {
    return new VehicleBindingEnterpriseSubmitInfoVM(tspRepository, repository);
  }
}
