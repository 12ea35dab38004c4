/*
 * Registers TSPVehicleDetailViewModel with Hilt's ViewModel map. BindsModule places the injected
 * instance under the class's fully qualified name, and KeyModule adds that same name to the key
 * set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleDetailViewModel_HiltModules {
  private TSPVehicleDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleDetailViewModel")
    public abstract ViewModel binds(TSPVehicleDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey above exactly, or the key set and the map will name different
      // entries.
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleDetailViewModel";
    }
  }
}
