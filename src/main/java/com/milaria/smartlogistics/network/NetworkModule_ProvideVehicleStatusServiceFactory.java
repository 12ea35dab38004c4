/*
 * Supplies VehicleStatusService to the dependency graph. Each get() pulls Retrofit from the stored
 * provider, passes it to NetworkModule.INSTANCE.provideVehicleStatusService and throws instead of
 * returning null.
 */
package com.milaria.smartlogistics.network;

import com.milaria.smartlogistics.network.api.VehicleStatusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVehicleStatusServiceFactory implements Factory<VehicleStatusService> {
  /**
   * The only state this factory holds. It is queried on each request, so it keeps no result
   * between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVehicleStatusServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleStatusService get() {
    return provideVehicleStatusService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideVehicleStatusServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVehicleStatusServiceFactory(retrofitProvider);
  }

  public static VehicleStatusService provideVehicleStatusService(Retrofit retrofit) {
    // The static helper serves both get() and callers that already hold a Retrofit, and applies
    // the same non-null check to each.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVehicleStatusService(retrofit));
  }
}
