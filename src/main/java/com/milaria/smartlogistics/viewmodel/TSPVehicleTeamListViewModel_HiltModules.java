/*
 * Registers TSPVehicleTeamListViewModel with Hilt's ViewModel map. BindsModule keys the injected
 * instance by its fully qualified class name, and KeyModule places that same name in the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleTeamListViewModel_HiltModules {
  private TSPVehicleTeamListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleTeamListViewModel")
    public abstract ViewModel binds(TSPVehicleTeamListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey used by binds, or the two registrations diverge.
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleTeamListViewModel";
    }
  }
}
