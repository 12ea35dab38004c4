/*
 * Connects OrganizationVehicleTeamViewModel to Hilt's ViewModel lookup. KeyModule puts its fully
 * qualified class name into the key set, and BindsModule maps that name to the view model as a
 * ViewModel. The set entry and the map key are separate literals that must stay identical, and
 * renaming or moving the class leaves both stale until they are edited.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrganizationVehicleTeamViewModel_HiltModules {
  private OrganizationVehicleTeamViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.OrganizationVehicleTeamViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.OrganizationVehicleTeamViewModel")
    public abstract ViewModel binds(OrganizationVehicleTeamViewModel vm);
  }
}
