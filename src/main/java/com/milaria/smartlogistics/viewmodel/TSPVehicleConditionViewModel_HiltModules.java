/*
 * Registers TSPVehicleConditionViewModel for Hilt's view-model lookup. BindsModule puts the
 * concrete instance into the @HiltViewModelMap map keyed by its fully qualified class name.
 * KeyModule contributes that same name to the @HiltViewModelMap.KeySet set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleConditionViewModel_HiltModules {
  private TSPVehicleConditionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key text must equal the string returned by KeyModule.provide(). Update both if the class
     * name or package changes.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleConditionViewModel")
    public abstract ViewModel binds(TSPVehicleConditionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleConditionViewModel";
    }
  }
}
