/*
 * Registers DrivingBehaviorAnalysisCountViewModel with Hilt: BindsModule binds the instance into
 * the ViewModel map keyed by its fully qualified class name, and KeyModule contributes that name
 * to the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrivingBehaviorAnalysisCountViewModel_HiltModules {
  private DrivingBehaviorAnalysisCountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisCountViewModel")
    public abstract ViewModel binds(DrivingBehaviorAnalysisCountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the @StringKey above exactly; a mismatch leaves a key with no matching map
      // entry.
      return "com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisCountViewModel";
    }
  }
}
