/*
 * Registers ForgetPasswordViewModel for Hilt's view-model lookup: KeyModule supplies its fully
 * qualified name as a key-set entry, and BindsModule binds the class into the ViewModel map under
 * that key.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgetPasswordViewModel_HiltModules {
  private ForgetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.ForgetPasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * If the class is moved or renamed, this key and KeyModule's string must change together.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.ForgetPasswordViewModel")
    public abstract ViewModel binds(ForgetPasswordViewModel vm);
  }
}
