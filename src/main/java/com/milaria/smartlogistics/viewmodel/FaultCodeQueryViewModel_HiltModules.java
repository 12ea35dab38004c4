/*
 * Two modules join FaultCodeQueryViewModel to Hilt's view-model lookup: KeyModule places its fully
 * qualified name in the key set, and BindsModule maps that name to the injected view model as a
 * plain ViewModel.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaultCodeQueryViewModel_HiltModules {
  private FaultCodeQueryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.FaultCodeQueryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and KeyModule's return value have to match character for character.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.FaultCodeQueryViewModel")
    public abstract ViewModel binds(FaultCodeQueryViewModel vm);
  }
}
