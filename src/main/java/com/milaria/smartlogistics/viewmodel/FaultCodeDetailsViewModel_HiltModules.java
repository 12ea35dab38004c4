/*
 * Makes FaultCodeDetailsViewModel available to Hilt's view-model lookup: KeyModule adds its fully
 * qualified name to the set of known keys, while BindsModule binds the concrete class as a
 * ViewModel in the map keyed by that name.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaultCodeDetailsViewModel_HiltModules {
  private FaultCodeDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.FaultCodeDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string that KeyModule returns.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.FaultCodeDetailsViewModel")
    public abstract ViewModel binds(FaultCodeDetailsViewModel vm);
  }
}
