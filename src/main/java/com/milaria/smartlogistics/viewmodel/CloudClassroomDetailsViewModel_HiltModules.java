/*
 * Registers CloudClassroomDetailsViewModel with Hilt through two Dagger modules: BindsModule adds
 * it to a string-keyed ViewModel map, and KeyModule contributes the same key string to the key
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

public final class CloudClassroomDetailsViewModel_HiltModules {
  private CloudClassroomDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string returned by KeyModule.provide; both are the
     * view model's full class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.CloudClassroomDetailsViewModel")
    public abstract ViewModel binds(CloudClassroomDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.CloudClassroomDetailsViewModel";
    }
  }
}
