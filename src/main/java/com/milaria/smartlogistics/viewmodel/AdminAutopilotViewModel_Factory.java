/*
 * Builds AdminAutopilotViewModel instances for Dagger from three repositories (vehicles, counter
 * goods, vehicle status) and a SavedStateHandle. Providers are stored at construction and only
 * resolved inside get(), so nothing is fetched until a view model is requested. get() passes the
 * four resolved values to newInstance in constructor order, and each call yields a new view model.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminAutopilotViewModel_Factory implements Factory<AdminAutopilotViewModel> {
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    private final Provider<CounterGoodsRepository> counterGoodsRepositoryProvider;

    private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

    private final Provider<SavedStateHandle> stateProvider;

    public AdminAutopilotViewModel_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
                                           Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
                                           Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
                                           Provider<SavedStateHandle> stateProvider) {
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.counterGoodsRepositoryProvider = counterGoodsRepositoryProvider;
        this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public AdminAutopilotViewModel get() {
        // Providers are resolved left to right: vehicle, counter goods, vehicle status, then
        // state. If any provider throws, no view model is built and the later providers are not
        // called.
        return newInstance(vehicleRepositoryProvider.get(), counterGoodsRepositoryProvider.get(), vehicleStatusRepositoryProvider.get(), stateProvider.get());
    }

    /**
     * Static equivalent of the constructor; it copies the provider references without resolving
     * them.
     */
    public static AdminAutopilotViewModel_Factory create(
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
            Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
            Provider<SavedStateHandle> stateProvider) {
        return new AdminAutopilotViewModel_Factory(vehicleRepositoryProvider, counterGoodsRepositoryProvider, vehicleStatusRepositoryProvider, stateProvider);
    }

    /**
     * Bypasses the providers and builds the view model directly from already-resolved
     * dependencies; get() funnels through here, so both paths construct it the same way.
     */
    public static AdminAutopilotViewModel newInstance(VehicleRepository vehicleRepository,
                                                      CounterGoodsRepository counterGoodsRepository,
                                                      VehicleStatusRepository vehicleStatusRepository,
                                                      SavedStateHandle state) {
        return new AdminAutopilotViewModel(vehicleRepository, counterGoodsRepository, vehicleStatusRepository, state);
    }
}
