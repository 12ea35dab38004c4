/*
 * Registers TSPVehicleTeamManagerViewModel with Hilt's ViewModel map. BindsModule enters the
 * injected instance under its fully qualified class name, and KeyModule contributes the same name
 * to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleTeamManagerViewModel_HiltModules {
  private TSPVehicleTeamManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleTeamManagerViewModel")
    public abstract ViewModel binds(TSPVehicleTeamManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the @StringKey on binds exactly, letter for letter.
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleTeamManagerViewModel";
    }
  }
}
