/*
 * Builds ServiceStationViewModel objects for Dagger from a single TSPRepository. The factory
 * stores the provider, and each get() resolves it and calls newInstance, so every call returns a
 * new ViewModel. No SavedStateHandle is involved.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceStationViewModel_Factory implements Factory<ServiceStationViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  public ServiceStationViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider) {
    // The provider is kept as given, and it is not resolved until get() is called.
    this.tspRepositoryProvider = tspRepositoryProvider;
  }

  @Override
  public ServiceStationViewModel get() {
    return newInstance(tspRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, because each one wraps the provider it was given.
   */
  public static ServiceStationViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider) {
    return new ServiceStationViewModel_Factory(tspRepositoryProvider);
  }

  public static ServiceStationViewModel newInstance(TSPRepository tspRepository) {
    return new ServiceStationViewModel(tspRepository);
  }
}
