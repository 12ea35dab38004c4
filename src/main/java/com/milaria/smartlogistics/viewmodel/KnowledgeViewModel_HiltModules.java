/*
 * Links KnowledgeViewModel to Hilt's view-model lookup through two modules: KeyModule contributes
 * the fully qualified name as a key-set entry, and BindsModule maps that name to the injected view
 * model.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KnowledgeViewModel_HiltModules {
  private KnowledgeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.KnowledgeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's return value character for character.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.KnowledgeViewModel")
    public abstract ViewModel binds(KnowledgeViewModel vm);
  }
}
