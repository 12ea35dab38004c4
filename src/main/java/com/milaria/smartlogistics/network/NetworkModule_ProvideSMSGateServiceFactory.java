/*
 * Provides SMSGateService for injection. A Retrofit from the stored provider goes into
 * NetworkModule.INSTANCE.provideSMSGateService, and a null result is rejected with an exception.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.SMSGateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSMSGateServiceFactory implements Factory<SMSGateService> {
  /**
   * Read on every get() call, so whether one Retrofit is shared depends on how this provider is
   * scoped elsewhere.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSMSGateServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SMSGateService get() {
    return provideSMSGateService(retrofitProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory, and no instance is reused.
   */
  public static NetworkModule_ProvideSMSGateServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSMSGateServiceFactory(retrofitProvider);
  }

  public static SMSGateService provideSMSGateService(Retrofit retrofit) {
    // Callers can never receive a null SMSGateService through this path.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSMSGateService(retrofit));
  }
}
