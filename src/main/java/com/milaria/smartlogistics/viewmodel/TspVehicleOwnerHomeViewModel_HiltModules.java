/*
 * Makes TspVehicleOwnerHomeViewModel findable by Hilt. KeyModule contributes its fully qualified
 * class name to the key set, while BindsModule binds the view model into the map keyed by the same
 * name.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TspVehicleOwnerHomeViewModel_HiltModules {
  private TspVehicleOwnerHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.TspVehicleOwnerHomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TspVehicleOwnerHomeViewModel")
    public abstract ViewModel binds(TspVehicleOwnerHomeViewModel vm);
  }
}
