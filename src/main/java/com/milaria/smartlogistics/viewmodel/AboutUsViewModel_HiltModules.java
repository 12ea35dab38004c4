/*
 * Registers AboutUsViewModel with Hilt's view-model lookup through two Dagger modules: BindsModule
 * contributes the view model itself and KeyModule contributes its name to a set of keys.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutUsViewModel_HiltModules {
    private AboutUsViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Maps the key string to the injected AboutUsViewModel as a ViewModel; this literal equals
         * the one KeyModule.provide returns, so a class rename must change both.
         */
        @Binds
        @IntoMap
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        @StringKey("com.milaria.smartlogistics.viewmodel.AboutUsViewModel")
        public abstract ViewModel binds(AboutUsViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {}

        @Provides
        @IntoSet
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static String provide() {
            return "com.milaria.smartlogistics.viewmodel.AboutUsViewModel";
        }
    }
}
