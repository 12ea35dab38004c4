/*
 * Two Dagger modules that make AfterSalesViewModel discoverable by Hilt's view-model lookup.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AfterSalesViewModel_HiltModules {
    private AfterSalesViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Puts the injected view model into the ViewModel map under its fully qualified class
         * name; KeyModule.provide returns the identical string, so both literals must stay in step
         * when the class is renamed or moved.
         */
        @Binds
        @IntoMap
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        @StringKey("com.milaria.smartlogistics.viewmodel.AfterSalesViewModel")
        public abstract ViewModel binds(AfterSalesViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provide() {
            return "com.milaria.smartlogistics.viewmodel.AfterSalesViewModel";
        }
    }
}
