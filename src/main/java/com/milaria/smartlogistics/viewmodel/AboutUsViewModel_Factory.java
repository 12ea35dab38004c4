/*
 * Dagger factory that builds an AboutUsViewModel from a CommonRepository and a SavedStateHandle.
 * The constructor only stores the two providers. Each get() call resolves both providers at that
 * moment, repository first, and passes the results to newInstance, which calls the view model
 * constructor, so every call yields a new view model. create() wraps providers into a factory,
 * while newInstance lets callers that already hold both dependencies build the view model
 * directly.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.milaria.smartlogistics.data.source.repository.CommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
    private final Provider<CommonRepository> commonRepositoryProvider;

    private final Provider<SavedStateHandle> stateProvider;

    public AboutUsViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
                                    Provider<SavedStateHandle> stateProvider) {
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public AboutUsViewModel get() {
        return newInstance(commonRepositoryProvider.get(), stateProvider.get());
    }

    public static AboutUsViewModel_Factory create(
            Provider<CommonRepository> commonRepositoryProvider,
            Provider<SavedStateHandle> stateProvider) {
        return new AboutUsViewModel_Factory(commonRepositoryProvider, stateProvider);
    }

    public static AboutUsViewModel newInstance(CommonRepository commonRepository,
                                               SavedStateHandle state) {
        return new AboutUsViewModel(commonRepository, state);
    }
}
