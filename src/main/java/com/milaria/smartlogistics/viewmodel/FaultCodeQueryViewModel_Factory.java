/*
 * Produces FaultCodeQueryViewModel objects, taking their TSPRepository from the provider supplied
 * at construction.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultCodeQueryViewModel_Factory implements Factory<FaultCodeQueryViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  public FaultCodeQueryViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
  }

  @Override
  public FaultCodeQueryViewModel get() {
    // The repository is fetched at call time rather than cached, and every get() returns a fresh
    // view model.
    return newInstance(tspRepositoryProvider.get());
  }

  public static FaultCodeQueryViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider) {
    return new FaultCodeQueryViewModel_Factory(tspRepositoryProvider);
  }

  public static FaultCodeQueryViewModel newInstance(TSPRepository tspRepository) {
    // Direct path for callers that already hold a repository and need no provider.
    return new FaultCodeQueryViewModel(tspRepository);
  }
}
