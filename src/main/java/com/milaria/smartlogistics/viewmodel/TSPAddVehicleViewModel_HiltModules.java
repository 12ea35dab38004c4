/*
 * Registers TSPAddVehicleViewModel for Hilt's view-model lookup. BindsModule binds the concrete
 * view model into the ViewModel map keyed by its fully qualified name. KeyModule adds the same
 * name to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPAddVehicleViewModel_HiltModules {
  private TSPAddVehicleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here duplicates the string returned by KeyModule.provide(). Keep the two identical
     * when the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPAddVehicleViewModel")
    public abstract ViewModel binds(TSPAddVehicleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.TSPAddVehicleViewModel";
    }
  }
}
