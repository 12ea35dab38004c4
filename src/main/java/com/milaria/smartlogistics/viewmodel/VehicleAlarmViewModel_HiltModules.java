/*
 * Hooks VehicleAlarmViewModel into Hilt's view-model registry through two modules. KeyModule puts
 * its class name into the key set, and BindsModule maps that same name to the instance as a
 * ViewModel.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleAlarmViewModel_HiltModules {
  private VehicleAlarmViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.VehicleAlarmViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Renaming the class means updating this key and KeyModule.provide() together so they keep
     * matching.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.VehicleAlarmViewModel")
    public abstract ViewModel binds(VehicleAlarmViewModel vm);
  }
}
