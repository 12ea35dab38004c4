/*
 * Supplies AuthAddViewModel instances to Dagger, built from a TSPRepository and a
 * SavedStateHandle. The constructor and create() only keep the providers. get() resolves them in
 * that order and delegates to newInstance, so every request gets a new view model; newInstance
 * also serves callers that hold ready dependencies.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAddViewModel_Factory implements Factory<AuthAddViewModel> {
    private final Provider<TSPRepository> tspRepositoryProvider;

    private final Provider<SavedStateHandle> stateProvider;

    public AuthAddViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
                                    Provider<SavedStateHandle> stateProvider) {
        this.tspRepositoryProvider = tspRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public AuthAddViewModel get() {
        // If either provider throws, construction is abandoned and the exception reaches the
        // caller.
        return newInstance(tspRepositoryProvider.get(), stateProvider.get());
    }

    public static AuthAddViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider,
                                                  Provider<SavedStateHandle> stateProvider) {
        return new AuthAddViewModel_Factory(tspRepositoryProvider, stateProvider);
    }

    public static AuthAddViewModel newInstance(TSPRepository tspRepository, SavedStateHandle state) {
        return new AuthAddViewModel(tspRepository, state);
    }
}
