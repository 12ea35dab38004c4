/*
 * Builds AuthDetailViewModel for Dagger out of a TSPRepository and a SavedStateHandle. Providers
 * are held unresolved until get(), which fetches the repository, then the state, and hands both to
 * newInstance, so each call returns a new view model. create() mirrors the constructor, and
 * newInstance constructs directly from resolved dependencies.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.TSPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDetailViewModel_Factory implements Factory<AuthDetailViewModel> {
    private final Provider<TSPRepository> tspRepositoryProvider;

    private final Provider<SavedStateHandle> stateProvider;

    public AuthDetailViewModel_Factory(Provider<TSPRepository> tspRepositoryProvider,
                                       Provider<SavedStateHandle> stateProvider) {
        this.tspRepositoryProvider = tspRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    /**
     * No caching happens here, so whether the repository is shared depends on how its provider is
     * scoped.
     */
    @Override
    public AuthDetailViewModel get() {
        return newInstance(tspRepositoryProvider.get(), stateProvider.get());
    }

    public static AuthDetailViewModel_Factory create(Provider<TSPRepository> tspRepositoryProvider,
                                                     Provider<SavedStateHandle> stateProvider) {
        return new AuthDetailViewModel_Factory(tspRepositoryProvider, stateProvider);
    }

    public static AuthDetailViewModel newInstance(TSPRepository tspRepository,
                                                  SavedStateHandle state) {
        return new AuthDetailViewModel(tspRepository, state);
    }
}
