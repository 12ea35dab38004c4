/*
 * Registers VehicleBindingEnterpriseSubmitInfoVM with Hilt. KeyModule adds the fully qualified
 * class name to the set of known view-model keys, and BindsModule puts the instance into the
 * ViewModel map under that same string key.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleBindingEnterpriseSubmitInfoVM_HiltModules {
  private VehicleBindingEnterpriseSubmitInfoVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseSubmitInfoVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseSubmitInfoVM")
    public abstract ViewModel binds(VehicleBindingEnterpriseSubmitInfoVM vm);
  }
}
