/*
 * Adds ServiceStationAndDistributorViewModel to Hilt's ViewModel support. BindsModule puts the
 * instance into the ViewModel map under its fully qualified class name, and KeyModule adds that
 * same name to the key set. Private constructors block instantiation of the outer class and of
 * BindsModule.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceStationAndDistributorViewModel_HiltModules {
  private ServiceStationAndDistributorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the body of this abstract binding by routing its
     * ServiceStationAndDistributorViewModel binding into the map as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.ServiceStationAndDistributorViewModel")
    public abstract ViewModel binds(ServiceStationAndDistributorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.ServiceStationAndDistributorViewModel";
    }
  }
}
