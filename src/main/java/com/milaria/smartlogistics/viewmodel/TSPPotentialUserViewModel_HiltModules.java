/*
 * Registers TSPPotentialUserViewModel with Hilt's view-model lookup. BindsModule binds it into the
 * @HiltViewModelMap map under its fully qualified class name, and KeyModule puts the same name
 * into the @HiltViewModelMap.KeySet set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPPotentialUserViewModel_HiltModules {
  private TSPPotentialUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string in KeyModule.provide(). A mismatch leaves the map and
     * the key set out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPPotentialUserViewModel")
    public abstract ViewModel binds(TSPPotentialUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.TSPPotentialUserViewModel";
    }
  }
}
