/*
 * Builds CounterGoodsService instances for injection. get() pulls a Retrofit from the stored
 * provider and routes it through the static provideCounterGoodsService, which delegates to
 * NetworkModule.INSTANCE.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.CounterGoodsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCounterGoodsServiceFactory implements Factory<CounterGoodsService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCounterGoodsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CounterGoodsService get() {
    return provideCounterGoodsService(retrofitProvider.get());
  }

  /**
   * Returns a new factory on each call. Unlike the no-argument download factory, it can't be one
   * shared instance, because each factory is bound to the provider passed in.
   */
  public static NetworkModule_ProvideCounterGoodsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCounterGoodsServiceFactory(retrofitProvider);
  }

  public static CounterGoodsService provideCounterGoodsService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than a null injected
    // later.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCounterGoodsService(retrofit));
  }
}
