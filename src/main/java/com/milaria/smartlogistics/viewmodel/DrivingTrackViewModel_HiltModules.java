/*
 * Registers DrivingTrackViewModel with Hilt: BindsModule maps its class-name key to the instance
 * as a ViewModel, and KeyModule adds that key to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrivingTrackViewModel_HiltModules {
  private DrivingTrackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.DrivingTrackViewModel")
    public abstract ViewModel binds(DrivingTrackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the @StringKey in BindsModule; the two strings must change together, or
      // lookups by this key miss the map entry.
      return "com.milaria.smartlogistics.viewmodel.DrivingTrackViewModel";
    }
  }
}
