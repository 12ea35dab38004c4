/*
 * Builds DistributorViewModel objects from a TSPRepository provider: create() wraps the provider,
 * and each get() asks it for a repository and passes that to newInstance(), which calls the
 * constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistributorViewModel_Factory implements Factory<DistributorViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  public DistributorViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
  }

  @Override
  public DistributorViewModel get() {
    // No caching here: each call builds a new view model, and the provider decides whether the
    // repository is shared.
    return newInstance(tspRepositoryProvider.get());
  }

  public static DistributorViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider) {
    return new DistributorViewModel_Factory(tspRepositoryProvider);
  }

  public static DistributorViewModel newInstance(TSPRepository tspRepository) {
    return new DistributorViewModel(tspRepository);
  }
}
