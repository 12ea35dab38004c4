/*
 * Registers CloudClassroomViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to a string-keyed ViewModel map, and KeyModule puts the matching string into the key
 * set.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CloudClassroomViewModel_HiltModules {
  private CloudClassroomViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key and the string in KeyModule.provide identical, since both must name this view
     * model by its full class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.CloudClassroomViewModel")
    public abstract ViewModel binds(CloudClassroomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.CloudClassroomViewModel";
    }
  }
}
