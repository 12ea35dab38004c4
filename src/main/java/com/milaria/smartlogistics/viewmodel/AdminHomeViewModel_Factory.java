/*
 * Constructs AdminHomeViewModel for Dagger from VehicleRepository, CounterGoodsRepository,
 * VehicleStatusRepository and a SavedStateHandle. The factory keeps only provider references.
 * Dependencies are pulled in get(), at the moment a view model is requested, and then forwarded to
 * newInstance. Every get() call builds a separate view model.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CounterGoodsRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleRepository;
import com.milaria.smartlogistics.data.source.repository.VehicleStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminHomeViewModel_Factory implements Factory<AdminHomeViewModel> {
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    private final Provider<CounterGoodsRepository> counterGoodsRepositoryProvider;

    private final Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider;

    private final Provider<SavedStateHandle> stateProvider;

    /**
     * Stores the four providers without calling any of them; resolution is deferred until get().
     */
    public AdminHomeViewModel_Factory(Provider<VehicleRepository> vehicleRepositoryProvider,
                                      Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
                                      Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
                                      Provider<SavedStateHandle> stateProvider) {
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.counterGoodsRepositoryProvider = counterGoodsRepositoryProvider;
        this.vehicleStatusRepositoryProvider = vehicleStatusRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public AdminHomeViewModel get() {
        // Resolution order is vehicle, counter goods, vehicle status, then state. An exception
        // from one provider stops the sequence before the view model constructor runs.
        return newInstance(vehicleRepositoryProvider.get(), counterGoodsRepositoryProvider.get(), vehicleStatusRepositoryProvider.get(), stateProvider.get());
    }

    /**
     * Static counterpart to the constructor, taking the same providers in the same order.
     */
    public static AdminHomeViewModel_Factory create(
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<CounterGoodsRepository> counterGoodsRepositoryProvider,
            Provider<VehicleStatusRepository> vehicleStatusRepositoryProvider,
            Provider<SavedStateHandle> stateProvider) {
        return new AdminHomeViewModel_Factory(vehicleRepositoryProvider, counterGoodsRepositoryProvider, vehicleStatusRepositoryProvider, stateProvider);
    }

    /**
     * Direct constructor call shared by get() and by any caller with ready dependencies, so both
     * paths create the view model the same way.
     */
    public static AdminHomeViewModel newInstance(VehicleRepository vehicleRepository,
                                                 CounterGoodsRepository counterGoodsRepository,
                                                 VehicleStatusRepository vehicleStatusRepository,
                                                 SavedStateHandle state) {
        return new AdminHomeViewModel(vehicleRepository, counterGoodsRepository, vehicleStatusRepository, state);
    }
}
