/*
 * Supplies a DownloadService that needs no Retrofit. get() goes straight to
 * NetworkModule.INSTANCE.provideDownloadServices and rejects a null result.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.DownloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDownloadServicesFactory implements Factory<DownloadService> {
  @Override
  public DownloadService get() {
    return provideDownloadServices();
  }

  /**
   * Returns the same shared factory every time. The factory is stateless, so one copy serves all
   * callers, and the nested holder class creates it lazily on first use under JVM
   * class-initialization rules.
   */
  public static NetworkModule_ProvideDownloadServicesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadService provideDownloadServices() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDownloadServices());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideDownloadServicesFactory INSTANCE = new NetworkModule_ProvideDownloadServicesFactory();
  }
}
