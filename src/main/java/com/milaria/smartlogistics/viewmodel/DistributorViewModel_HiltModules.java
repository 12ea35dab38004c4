/*
 * Registers DistributorViewModel with Hilt through two Dagger modules: BindsModule puts the
 * instance into the ViewModel map under its class-name key, and KeyModule adds the same name to
 * the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DistributorViewModel_HiltModules {
  private DistributorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.DistributorViewModel")
    public abstract ViewModel binds(DistributorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character, or the key set and the
      // map disagree.
      return "com.milaria.smartlogistics.viewmodel.DistributorViewModel";
    }
  }
}
