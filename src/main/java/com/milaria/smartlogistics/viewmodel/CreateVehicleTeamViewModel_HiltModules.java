/*
 * Registers CreateVehicleTeamViewModel with Hilt through two Dagger modules. BindsModule places it
 * in a string-keyed ViewModel map, and KeyModule adds the same key string to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateVehicleTeamViewModel_HiltModules {
  private CreateVehicleTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule.provide returns, since both are the view model's
     * full class name; rename them together.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.CreateVehicleTeamViewModel")
    public abstract ViewModel binds(CreateVehicleTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.CreateVehicleTeamViewModel";
    }
  }
}
