/*
 * Registers VehicleManagerViewModel with Hilt's view model lookup. BindsModule maps the injected
 * instance as a ViewModel under its full class name, and KeyModule adds that same name to the key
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

public final class VehicleManagerViewModel_HiltModules {
  private VehicleManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.VehicleManagerViewModel")
    public abstract ViewModel binds(VehicleManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on binds; otherwise the key set and the map would
      // name different view models.
      return "com.milaria.smartlogistics.viewmodel.VehicleManagerViewModel";
    }
  }
}
