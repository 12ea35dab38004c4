/*
 * Registers DrivingBehaviorAnalysisJourneyViewModel with Hilt via two Dagger modules: BindsModule
 * maps the class-name string to the view model as a ViewModel, and KeyModule adds that same string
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

public final class DrivingBehaviorAnalysisJourneyViewModel_HiltModules {
  private DrivingBehaviorAnalysisJourneyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisJourneyViewModel")
    public abstract ViewModel binds(DrivingBehaviorAnalysisJourneyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep identical to the @StringKey in BindsModule; if the two drift apart, lookups by this
      // key fail.
      return "com.milaria.smartlogistics.viewmodel.DrivingBehaviorAnalysisJourneyViewModel";
    }
  }
}
