/*
 * Dagger factory for AdvertsingViewmodel, whose sole dependency is a SavedStateHandle. get()
 * resolves the stored provider and passes the handle to newInstance, so each call yields a new
 * view model. create() wraps a provider, while newInstance builds directly from a ready handle.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertsingViewmodel_Factory implements Factory<AdvertsingViewmodel> {
    private final Provider<SavedStateHandle> stateProvider;

    public AdvertsingViewmodel_Factory(Provider<SavedStateHandle> stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public AdvertsingViewmodel get() {
        return newInstance(stateProvider.get());
    }

    public static AdvertsingViewmodel_Factory create(Provider<SavedStateHandle> stateProvider) {
        return new AdvertsingViewmodel_Factory(stateProvider);
    }

    public static AdvertsingViewmodel newInstance(SavedStateHandle state) {
        return new AdvertsingViewmodel(state);
    }
}
