/*
 * Creates CloudClassroomDetailsViewModel instances for Dagger from a single TSPRepository
 * provider. get() fetches the repository and hands it to newInstance, which runs the constructor,
 * so every call yields a new view model.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudClassroomDetailsViewModel_Factory implements Factory<CloudClassroomDetailsViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  public CloudClassroomDetailsViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
  }

  @Override
  public CloudClassroomDetailsViewModel get() {
    // This view model takes no saved state, so the repository is its only dependency.
    return newInstance(tspRepositoryProvider.get());
  }

  public static CloudClassroomDetailsViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider) {
    return new CloudClassroomDetailsViewModel_Factory(tspRepositoryProvider);
  }

  public static CloudClassroomDetailsViewModel newInstance(TSPRepository tspRepository) {
    return new CloudClassroomDetailsViewModel(tspRepository);
  }
}
