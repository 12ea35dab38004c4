/*
 * Builds MineViewModel instances from four providers: the user, file server and TSP repositories
 * plus a SavedStateHandle. get() takes one value from each provider per call and passes them in
 * constructor order to newInstance, which calls the MineViewModel constructor. create() puts the
 * providers into a factory without calling any of them, so no dependency is resolved until get()
 * runs.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.FileServerRepository;
import com.milaria.smartlogistics.data.source.repository.TSPRepository;
import com.milaria.smartlogistics.data.source.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FileServerRepository> fileServerRepositoryProvider;

  private final Provider<TSPRepository> tspRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public MineViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FileServerRepository> fileServerRepositoryProvider,
      Provider<TSPRepository> tspRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.fileServerRepositoryProvider = fileServerRepositoryProvider;
    this.tspRepositoryProvider = tspRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public MineViewModel get() {
    // Each call returns a new view model and calls every provider again. Any scoping of the
    // repositories therefore comes from their own bindings rather than from this factory.
    return newInstance(userRepositoryProvider.get(), fileServerRepositoryProvider.get(), tspRepositoryProvider.get(), stateProvider.get());
  }

  public static MineViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FileServerRepository> fileServerRepositoryProvider,
      Provider<TSPRepository> tspRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new MineViewModel_Factory(userRepositoryProvider, fileServerRepositoryProvider, tspRepositoryProvider, stateProvider);
  }

  public static MineViewModel newInstance(UserRepository userRepository,
      FileServerRepository fileServerRepository, TSPRepository tspRepository,
      SavedStateHandle state) {
    return new MineViewModel(userRepository, fileServerRepository, tspRepository, state);
  }
}
