/*
 * Returns the AdminHomeViewModel key by forwarding to KeyModule.provide() and checking that it is
 * non-null. The factory is stateless, so create() always hands back the single instance held by
 * the lazily loaded holder class.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AdminHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AdminHomeViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final AdminHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminHomeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
