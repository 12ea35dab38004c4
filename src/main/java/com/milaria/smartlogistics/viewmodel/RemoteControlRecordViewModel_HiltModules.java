/*
 * Registers RemoteControlRecordViewModel with Hilt through two Dagger modules. BindsModule adds
 * the instance to the ViewModel map under its fully qualified class name, and KeyModule adds that
 * same name to the key set. The outer class has a private constructor and only groups the two
 * modules.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemoteControlRecordViewModel_HiltModules {
  private RemoteControlRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * There is no method body: Dagger takes its existing RemoteControlRecordViewModel binding and
     * places it in the map as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.RemoteControlRecordViewModel")
    public abstract ViewModel binds(RemoteControlRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.RemoteControlRecordViewModel";
    }
  }
}
