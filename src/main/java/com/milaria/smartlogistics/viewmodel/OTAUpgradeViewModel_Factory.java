/*
 * Creates OTAUpgradeViewModel instances from an OTA repository provider and a SavedStateHandle
 * provider. create() stores the providers without calling them. Each get() then reads both
 * providers and hands the values to newInstance, which calls the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.OTARepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTAUpgradeViewModel_Factory implements Factory<OTAUpgradeViewModel> {
  private final Provider<OTARepository> otaRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public OTAUpgradeViewModel_Factory(Provider<OTARepository> otaRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.otaRepositoryProvider = otaRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public OTAUpgradeViewModel get() {
    return newInstance(otaRepositoryProvider.get(), stateProvider.get());
  }

  public static OTAUpgradeViewModel_Factory create(
      Provider<OTARepository> otaRepositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new OTAUpgradeViewModel_Factory(otaRepositoryProvider, stateProvider);
  }

  public static OTAUpgradeViewModel newInstance(OTARepository otaRepository,
      SavedStateHandle state) {
    // This can be used without a factory when both dependencies are already at hand. It performs
    // no null checks of its own.
    return new OTAUpgradeViewModel(otaRepository, state);
  }
}
