/*
 * Creates AfterSalesViewModel for Dagger from a TSPRepository and a SavedStateHandle. The
 * constructor stores both providers, and they are resolved only when get() runs, repository first,
 * then state. The results go to newInstance, which invokes the view model constructor, giving a
 * new instance per call. create() is the static form of the constructor.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterSalesViewModel_Factory implements Factory<AfterSalesViewModel> {
    private final Provider<TSPRepository> tspRepositoryProvider;

    private final Provider<SavedStateHandle> stateProvider;

    public AfterSalesViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
                                       Provider<SavedStateHandle> stateProvider) {
        this.tspRepositoryProvider = tspRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public AfterSalesViewModel get() {
        return newInstance(tspRepositoryProvider.get(), stateProvider.get());
    }

    public static AfterSalesViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider,
                                                     Provider<SavedStateHandle> stateProvider) {
        return new AfterSalesViewModel_Factory(tspRepositoryProvider, stateProvider);
    }

    /**
     * Usable without providers when both dependencies are already in hand.
     */
    public static AfterSalesViewModel newInstance(TSPRepository tspRepository,
                                                  SavedStateHandle state) {
        return new AfterSalesViewModel(tspRepository, state);
    }
}
