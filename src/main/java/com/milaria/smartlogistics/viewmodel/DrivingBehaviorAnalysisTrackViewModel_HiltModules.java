/*
 * Registers DrivingBehaviorAnalysisTrackViewModel with Hilt: BindsModule puts the instance into
 * the ViewModel map under its fully qualified class name, and KeyModule supplies that name to the
 * key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrivingBehaviorAnalysisTrackViewModel_HiltModules {
  private DrivingBehaviorAnalysisTrackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisTrackViewModel")
    public abstract ViewModel binds(DrivingBehaviorAnalysisTrackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same literal as the @StringKey above; changing one without the other breaks the pairing
      // between the key set and the map.
      return "com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisTrackViewModel";
    }
  }
}
