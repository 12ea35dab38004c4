/*
 * Registers VehicleBindingTypeVM with Hilt's view model lookup. BindsModule maps the injected
 * instance as a ViewModel under its full class name, and KeyModule contributes that same name to
 * the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleBindingTypeVM_HiltModules {
  private VehicleBindingTypeVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.VehicleBindingTypeVM")
    public abstract ViewModel binds(VehicleBindingTypeVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string has to stay identical to the StringKey on binds, so that the map entry and the
      // key set refer to one view model.
      return "com.milaria.smartlogistics.viewmodel.VehicleBindingTypeVM";
    }
  }
}
