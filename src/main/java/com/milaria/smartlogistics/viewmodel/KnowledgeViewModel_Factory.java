/*
 * Builds KnowledgeViewModel from a TSPRepository provider held since construction.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeViewModel_Factory implements Factory<KnowledgeViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  public KnowledgeViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
  }

  @Override
  public KnowledgeViewModel get() {
    // The provider is consulted on every call, so each get() creates a separate view model with
    // whatever repository the provider returns at that moment.
    return newInstance(tspRepositoryProvider.get());
  }

  public static KnowledgeViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider) {
    return new KnowledgeViewModel_Factory(tspRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository, with no provider.
   */
  public static KnowledgeViewModel newInstance(TSPRepository tspRepository) {
    return new KnowledgeViewModel(tspRepository);
  }
}
