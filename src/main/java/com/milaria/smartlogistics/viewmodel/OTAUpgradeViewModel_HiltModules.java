/*
 * Registers OTAUpgradeViewModel with Hilt's ViewModel map in two steps. KeyModule's provide() adds
 * the class name to the key set, and BindsModule's abstract binds() maps the same name to the
 * OTAUpgradeViewModel instance as a ViewModel. Renaming or moving the class means updating both
 * string literals together.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OTAUpgradeViewModel_HiltModules {
  private OTAUpgradeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.OTAUpgradeViewModel")
    public abstract ViewModel binds(OTAUpgradeViewModel vm);
  }
}
