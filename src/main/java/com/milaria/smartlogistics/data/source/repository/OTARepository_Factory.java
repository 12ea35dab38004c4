/*
 * Creates OTARepository objects for Dagger from an OTAService provider; get resolves the provider
 * and forwards the service to newInstance.
 */
package com.milaria.smartlogistics.data.source.repository;

import com.milaria.smartlogistics.network.api.OTAService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTARepository_Factory implements Factory<OTARepository> {
  private final Provider<OTAService> otaServiceProvider;

  public OTARepository_Factory(Provider<OTAService> otaServiceProvider) {
    this.otaServiceProvider = otaServiceProvider;
  }

  @Override
  public OTARepository get() {
    // Never caches: every call returns a new repository built from whatever the provider returns
    // at that moment.
    return newInstance(otaServiceProvider.get());
  }

  public static OTARepository_Factory create(Provider<OTAService> otaServiceProvider) {
    return new OTARepository_Factory(otaServiceProvider);
  }

  public static OTARepository newInstance(OTAService otaService) {
    return new OTARepository(otaService);
  }
}
