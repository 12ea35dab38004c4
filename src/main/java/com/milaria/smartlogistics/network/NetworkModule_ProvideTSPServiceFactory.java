/*
 * Supplies TSPService by taking a Retrofit from the injected provider and passing it to
 * NetworkModule.INSTANCE.provideTSPService. A null result from the module is refused.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.TSPService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTSPServiceFactory implements Factory<TSPService> {
  /**
   * This factory keeps no TSPService between calls, so reuse depends on the module or the
   * provider's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTSPServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TSPService get() {
    return provideTSPService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTSPServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTSPServiceFactory(retrofitProvider);
  }

  public static TSPService provideTSPService(Retrofit retrofit) {
    // A null from provideTSPService raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTSPService(retrofit));
  }
}
