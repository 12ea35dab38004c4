/*
 * Yields the AuthAddViewModel key string from KeyModule.provide(), guarded by a non-null check.
 * The factory is stateless, so create() returns one instance that the holder class creates on
 * first access.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AuthAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AuthAddViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final AuthAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthAddViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
