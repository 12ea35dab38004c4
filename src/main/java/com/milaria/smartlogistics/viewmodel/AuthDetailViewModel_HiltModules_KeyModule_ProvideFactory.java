/*
 * Returns the AuthDetailViewModel key by calling KeyModule.provide() and rejecting null. The
 * factory holds no state, so each create() call returns a single instance that the holder class
 * creates lazily.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AuthDetailViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
