/*
 * Makes TSPVehicleAuthViewModel reachable through Hilt. The abstract BindsModule maps the view
 * model into the ViewModel map under its class name, and KeyModule adds the identical name to the
 * key set that accompanies the map.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleAuthViewModel_HiltModules {
  private TSPVehicleAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleAuthViewModel")
    public abstract ViewModel binds(TSPVehicleAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleAuthViewModel";
    }
  }
}
