/*
 * Makes OperationViewModel reachable through Hilt's ViewModel lookup. KeyModule contributes its
 * class name to the set of known keys, and BindsModule puts the view model into the ViewModel map
 * under the same string. All three classes have private constructors, so only the static provide()
 * and the abstract binds() are used.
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

public final class OperationViewModel_HiltModules {
  private OperationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.OperationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.OperationViewModel")
    public abstract ViewModel binds(OperationViewModel vm);
  }
}
