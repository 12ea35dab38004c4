/*
 * Hilt view-model registration for AdminHomeViewModel, split into a binding module and a key
 * module.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdminHomeViewModel_HiltModules {
    private AdminHomeViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Binds the injected AdminHomeViewModel into the ViewModel map keyed by its full class
         * name; that literal duplicates KeyModule.provide, so renaming the class requires editing
         * both.
         */
        @Binds
        @IntoMap
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        @StringKey("com.milaria.smartlogistics.viewmodel.AdminHomeViewModel")
        public abstract ViewModel binds(AdminHomeViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provide() {
            return "com.milaria.smartlogistics.viewmodel.AdminHomeViewModel";
        }
    }
}
