/*
 * Registers PINSetViewModel with Hilt's ViewModel support through two Dagger modules. BindsModule
 * adds the instance to the ViewModel map, and KeyModule adds the same fully qualified class name
 * to the key set. The outer class has only a private constructor and serves as a namespace.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PINSetViewModel_HiltModules {
  private PINSetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.PINSetViewModel")
    public abstract ViewModel binds(PINSetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.PINSetViewModel";
    }
  }
}
