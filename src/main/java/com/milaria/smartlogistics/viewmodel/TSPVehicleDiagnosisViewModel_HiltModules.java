/*
 * Registers TSPVehicleDiagnosisViewModel with Hilt's ViewModel map. BindsModule files the instance
 * under its fully qualified class name, and KeyModule puts the same name into the key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TSPVehicleDiagnosisViewModel_HiltModules {
  private TSPVehicleDiagnosisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding maps the concrete ViewModel to the ViewModel supertype, so the method stays
     * abstract and Dagger supplies the instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.TSPVehicleDiagnosisViewModel")
    public abstract ViewModel binds(TSPVehicleDiagnosisViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This text has to equal the @StringKey on binds, character for character.
      return "com.milaria.smartlogistics.viewmodel.TSPVehicleDiagnosisViewModel";
    }
  }
}
