/*
 * Registers VehicleBindingPersonSubmitInfoVM for Hilt lookup. KeyModule adds its fully qualified
 * name to the key set, and BindsModule maps that name to the instance as a ViewModel.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleBindingPersonSubmitInfoVM_HiltModules {
  private VehicleBindingPersonSubmitInfoVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.VehicleBindingPersonSubmitInfoVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the one returned by KeyModule.provide(), so the two
     * registrations refer to the same view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.VehicleBindingPersonSubmitInfoVM")
    public abstract ViewModel binds(VehicleBindingPersonSubmitInfoVM vm);
  }
}
