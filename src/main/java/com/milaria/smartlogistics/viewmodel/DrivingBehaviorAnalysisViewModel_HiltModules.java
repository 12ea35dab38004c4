/*
 * Registers DrivingBehaviorAnalysisViewModel with Hilt: BindsModule binds the instance into the
 * ViewModel map keyed by its class name, and KeyModule puts the same name into the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrivingBehaviorAnalysisViewModel_HiltModules {
  private DrivingBehaviorAnalysisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisViewModel")
    public abstract ViewModel binds(DrivingBehaviorAnalysisViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the @StringKey above, or the key set names an entry the map lacks.
      return "com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisViewModel";
    }
  }
}
