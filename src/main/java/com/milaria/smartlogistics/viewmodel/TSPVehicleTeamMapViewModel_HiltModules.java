/*
 * Registers TSPVehicleTeamMapViewModel with Hilt's ViewModel map. BindsModule stores the instance
 * under its fully qualified class name, and KeyModule adds that name to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleTeamMapViewModel_HiltModules {
  private TSPVehicleTeamMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method only aliases the concrete class as ViewModel, so it has no body and Dagger
     * provides the instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleTeamMapViewModel")
    public abstract ViewModel binds(TSPVehicleTeamMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey above exactly so the key set names the same map entry.
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleTeamMapViewModel";
    }
  }
}
