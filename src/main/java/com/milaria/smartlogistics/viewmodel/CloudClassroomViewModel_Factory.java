/*
 * Creates CloudClassroomViewModel instances for Dagger from one TSPRepository provider. get()
 * takes the repository and passes it to newInstance, which calls the constructor, so each call
 * returns a new view model.
 */
package com.milaria.smartlogistics.viewmodel;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudClassroomViewModel_Factory implements Factory<CloudClassroomViewModel> {
  private final Provider<TSPRepository> tspRepositoryProvider;

  public CloudClassroomViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider) {
    this.tspRepositoryProvider = tspRepositoryProvider;
  }

  @Override
  public CloudClassroomViewModel get() {
    // The single dependency is fetched anew from the provider on each call.
    return newInstance(tspRepositoryProvider.get());
  }

  public static CloudClassroomViewModel_Factory create(
      Provider<TSPRepository> tspRepositoryProvider) {
    return new CloudClassroomViewModel_Factory(tspRepositoryProvider);
  }

  public static CloudClassroomViewModel newInstance(TSPRepository tspRepository) {
    return new CloudClassroomViewModel(tspRepository);
  }
}
