/*
 * Registers EditPlateNumViewModel with Hilt's view-model lookup in two halves: KeyModule adds the
 * class's fully qualified name to the key set, and BindsModule puts the injected instance into the
 * view-model map under that same name.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditPlateNumViewModel_HiltModules {
  private EditPlateNumViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.EditPlateNumViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The set entry and the map key are the same string, so renaming or moving the class means
     * updating both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.EditPlateNumViewModel")
    public abstract ViewModel binds(EditPlateNumViewModel vm);
  }
}
