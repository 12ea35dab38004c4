/*
 * Registers TspVehicleLocationViewModel with Hilt's view-model lookup in two halves. KeyModule
 * adds the class name to the key set, and BindsModule puts the instance into the ViewModel map
 * under the same string.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TspVehicleLocationViewModel_HiltModules {
  private TspVehicleLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.TspVehicleLocationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match the string returned by KeyModule.provide() exactly, so that the
     * key and the map entry name the same class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TspVehicleLocationViewModel")
    public abstract ViewModel binds(TspVehicleLocationViewModel vm);
  }
}
