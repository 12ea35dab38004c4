/*
 * Lets Hilt find VehicleBindingEnterpriseUploadInfoVM. KeyModule contributes its class name to the
 * key set, BindsModule binds the instance into the ViewModel map under the same name, and the
 * outer class only groups the two.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleBindingEnterpriseUploadInfoVM_HiltModules {
  private VehicleBindingEnterpriseUploadInfoVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseUploadInfoVM";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to KeyModule.provide(), so the key set and the map line up.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.VehicleBindingEnterpriseUploadInfoVM")
    public abstract ViewModel binds(VehicleBindingEnterpriseUploadInfoVM vm);
  }
}
