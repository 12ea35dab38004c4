/*
 * Supplies a CommonService to the dependency graph. Each get() takes a Retrofit from the injected
 * provider, hands it to NetworkModule.INSTANCE.provideCommonService and rejects a null result.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.CommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCommonServiceFactory implements Factory<CommonService> {
  /**
   * The provider is asked again on every get(), and this factory keeps no instance of its own.
   * Whether callers share one service therefore depends on the provider and the module.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCommonServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonService get() {
    return provideCommonService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCommonServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCommonServiceFactory(retrofitProvider);
  }

  public static CommonService provideCommonService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // CommonService never reaches a caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommonService(retrofit));
  }
}
