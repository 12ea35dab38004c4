/*
 * Produces the FileServerService binding. On each get() it fetches a Retrofit from its provider
 * and passes it to NetworkModule.INSTANCE.provideFileServerService, failing fast if the module
 * yields null.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.FileServerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFileServerServiceFactory implements Factory<FileServerService> {
  /**
   * Stored rather than resolved in the constructor, so Retrofit is only fetched when a
   * FileServerService is actually requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFileServerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileServerService get() {
    return provideFileServerService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFileServerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFileServerServiceFactory(retrofitProvider);
  }

  /**
   * The static form lets callers that already hold a Retrofit skip the provider, while keeping the
   * same non-null check.
   */
  public static FileServerService provideFileServerService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFileServerService(retrofit));
  }
}
