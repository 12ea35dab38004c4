/*
 * Registers BindUserViewModel with Hilt through two Dagger modules: BindsModule adds the view
 * model to a string-keyed ViewModel map, and KeyModule contributes the matching string to the key
 * set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BindUserViewModel_HiltModules {
  private BindUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string in KeyModule.provide are both the view model's full class
     * name and must stay identical.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.BindUserViewModel")
    public abstract ViewModel binds(BindUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.BindUserViewModel";
    }
  }
}
