/*
 * Provides VehicleService for injection. get() resolves Retrofit from the held provider and
 * delegates to NetworkModule.INSTANCE.provideVehicleServices through the static helper, rejecting
 * null.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.VehicleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVehicleServicesFactory implements Factory<VehicleService> {
  /**
   * Fetched lazily on each get(), never in the constructor, so building this factory doesn't force
   * Retrofit to exist yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVehicleServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleService get() {
    return provideVehicleServices(retrofitProvider.get());
  }

  public static NetworkModule_ProvideVehicleServicesFactory create(
      Provider<Retrofit> retrofitProvider) {
    // Returns a new factory on each call, bound to the given provider.
    return new NetworkModule_ProvideVehicleServicesFactory(retrofitProvider);
  }

  public static VehicleService provideVehicleServices(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null for VehicleService.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVehicleServices(retrofit));
  }
}
