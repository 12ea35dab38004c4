/*
 * Provides the AfterSalesViewModel key string: get() calls the static provide(), which takes
 * KeyModule.provide() and fails on null. Since the factory has no fields, create() returns one
 * shared instance, set up on first use through the holder class.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterSalesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AfterSalesViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AfterSalesViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final AfterSalesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AfterSalesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
