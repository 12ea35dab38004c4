/*
 * Factory<String> exposing the AdminAutopilotViewModel key: get() and the static provide() both
 * return KeyModule.provide() after a non-null check. It has no fields, so every create() call
 * returns a single instance that the holder class creates lazily.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminAutopilotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AdminAutopilotViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AdminAutopilotViewModel_HiltModules.KeyModule.provide());
    }

    private static final class InstanceHolder {
        private static final AdminAutopilotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminAutopilotViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
