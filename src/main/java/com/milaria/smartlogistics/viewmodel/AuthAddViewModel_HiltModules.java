/*
 * Registers AuthAddViewModel with Hilt through a binding module and a key module.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthAddViewModel_HiltModules {
    private AuthAddViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Contributes the injected view model to the ViewModel map keyed by its fully qualified
         * name, the same literal KeyModule.provide returns; the two strings must stay identical
         * when the class moves.
         */
        @Binds
        @IntoMap
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        @StringKey("com.milaria.smartlogistics.viewmodel.AuthAddViewModel")
        public abstract ViewModel binds(AuthAddViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provide() {
            return "com.milaria.smartlogistics.viewmodel.AuthAddViewModel";
        }
    }
}
