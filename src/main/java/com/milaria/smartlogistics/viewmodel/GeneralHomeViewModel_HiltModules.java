/*
 * Hooks GeneralHomeViewModel into Hilt's view-model lookup: KeyModule's method adds the fully
 * qualified class name to the key set, and BindsModule exposes the injected instance as a
 * ViewModel under the same string key.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GeneralHomeViewModel_HiltModules {
  private GeneralHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.GeneralHomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the name returned by KeyModule.provide().
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.GeneralHomeViewModel")
    public abstract ViewModel binds(GeneralHomeViewModel vm);
  }
}
