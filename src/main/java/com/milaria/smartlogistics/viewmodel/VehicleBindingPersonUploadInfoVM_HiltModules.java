/*
 * Registers VehicleBindingPersonUploadInfoVM with Hilt's view model lookup. BindsModule puts the
 * injected instance into a ViewModel map under its full class name, and KeyModule adds that same
 * name to a key set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleBindingPersonUploadInfoVM_HiltModules {
  private VehicleBindingPersonUploadInfoVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.VehicleBindingPersonUploadInfoVM")
    public abstract ViewModel binds(VehicleBindingPersonUploadInfoVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey above character for character, or the key set and the
      // map name different view models.
      return "com.milaria.smartlogistics.viewmodel.VehicleBindingPersonUploadInfoVM";
    }
  }
}
