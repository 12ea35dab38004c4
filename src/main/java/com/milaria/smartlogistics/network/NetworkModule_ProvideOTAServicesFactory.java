/*
 * Supplies OTAService to the graph. get() obtains Retrofit from the held provider and passes it
 * through provideOTAServices to NetworkModule.INSTANCE, which must not return null.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.OTAService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideOTAServicesFactory implements Factory<OTAService> {
  /**
   * Retrofit is reached only through this provider, and nothing is cached in the factory between
   * calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOTAServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OTAService get() {
    return provideOTAServices(retrofitProvider.get());
  }

  public static NetworkModule_ProvideOTAServicesFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOTAServicesFactory(retrofitProvider);
  }

  public static OTAService provideOTAServices(Retrofit retrofit) {
    // Throws NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOTAServices(retrofit));
  }
}
