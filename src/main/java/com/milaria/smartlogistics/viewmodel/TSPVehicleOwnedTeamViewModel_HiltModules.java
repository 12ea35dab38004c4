/*
 * Registers TSPVehicleOwnedTeamViewModel with Hilt's ViewModel map. BindsModule maps the instance
 * to its fully qualified class name, and KeyModule adds that identical name to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleOwnedTeamViewModel_HiltModules {
  private TSPVehicleOwnedTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Only an alias binding to the ViewModel supertype, so Dagger provides the instance and no
     * code runs here.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleOwnedTeamViewModel")
    public abstract ViewModel binds(TSPVehicleOwnedTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the @StringKey so the key set and the map entry agree.
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleOwnedTeamViewModel";
    }
  }
}
