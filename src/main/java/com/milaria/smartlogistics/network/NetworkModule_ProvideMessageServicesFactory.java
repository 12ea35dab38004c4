/*
 * Provides MessageService for injection by handing the provider's Retrofit to
 * NetworkModule.INSTANCE.provideMessageServices. A null result is turned into an exception, not
 * passed on.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.MessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMessageServicesFactory implements Factory<MessageService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMessageServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageService get() {
    // Each call resolves Retrofit anew before building. The order is fixed: provider first, module
    // method second, null check last.
    return provideMessageServices(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMessageServicesFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMessageServicesFactory(retrofitProvider);
  }

  public static MessageService provideMessageServices(Retrofit retrofit) {
    // Throws NullPointerException if provideMessageServices returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMessageServices(retrofit));
  }
}
