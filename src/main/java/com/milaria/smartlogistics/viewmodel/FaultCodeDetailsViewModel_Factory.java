/*
 * Builds FaultCodeDetailsViewModel from a TSPRepository provider kept since construction. create()
 * and the constructor are equivalent entry points, and newInstance skips providers when a
 * repository is already at hand.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaultCodeDetailsViewModel_Factory implements Factory<FaultCodeDetailsViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  public FaultCodeDetailsViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
  }

  @Override
  public FaultCodeDetailsViewModel get() {
    // Each get() asks the provider again and constructs a new view model, so no two calls share an
    // instance.
    return newInstance(tspRepositoryProvider.get());
  }

  public static FaultCodeDetailsViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider) {
    return new FaultCodeDetailsViewModel_Factory(tspRepositoryProvider);
  }

  public static FaultCodeDetailsViewModel newInstance(TSPRepository tspRepository) {
    return new FaultCodeDetailsViewModel(tspRepository);
  }
}
