/*
 * Builds TSPHomeViewModel objects for Dagger. Each get() pulls a TSPRepository and then a
 * SavedStateHandle from the stored providers and forwards them to newInstance, which calls the
 * constructor. create() is a static shortcut for the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TSPHomeViewModel_Factory implements Factory<TSPHomeViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public TSPHomeViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TSPHomeViewModel get() {
    // No caching takes place here. Every call requests fresh values from both providers and
    // constructs a new view model.
    return newInstance(tspRepositoryProvider.get(), stateProvider.get());
  }

  public static TSPHomeViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new TSPHomeViewModel_Factory(tspRepositoryProvider, stateProvider);
  }

  public static TSPHomeViewModel newInstance(TSPRepository tspRepository, SavedStateHandle state) {
    return new TSPHomeViewModel(tspRepository, state);
  }
}
