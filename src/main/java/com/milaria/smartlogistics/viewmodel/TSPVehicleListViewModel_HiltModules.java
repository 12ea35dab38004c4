/*
 * Registers TSPVehicleListViewModel with Hilt's ViewModel map. BindsModule stores the injected
 * instance under its fully qualified name, and KeyModule contributes that name to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleListViewModel_HiltModules {
  private TSPVehicleListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleListViewModel")
    public abstract ViewModel binds(TSPVehicleListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey string in BindsModule.
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleListViewModel";
    }
  }
}
