/*
 * Registers AutopilotViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a string-keyed ViewModel map, and KeyModule adds the same string to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AutopilotViewModel_HiltModules {
  private AutopilotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay equal to the string KeyModule.provide returns, since both name the
     * same view model; change them together on any rename.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.AutopilotViewModel")
    public abstract ViewModel binds(AutopilotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.AutopilotViewModel";
    }
  }
}
