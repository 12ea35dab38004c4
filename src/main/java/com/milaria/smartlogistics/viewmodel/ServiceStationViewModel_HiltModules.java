/*
 * Registers ServiceStationViewModel with Hilt through two Dagger modules. BindsModule adds the
 * instance to the ViewModel map under its fully qualified class name, and KeyModule adds the same
 * name to the key set. The outer class has a private constructor and only groups the modules.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceStationViewModel_HiltModules {
  private ServiceStationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding has no body: Dagger uses its ServiceStationViewModel binding and puts
     * it in the map as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.ServiceStationViewModel")
    public abstract ViewModel binds(ServiceStationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.ServiceStationViewModel";
    }
  }
}
