/*
 * Places KnowledgeDetailsViewModel in Hilt's view-model lookup: KeyModule contributes the fully
 * qualified class name to the key set, and BindsModule binds the concrete instance into the
 * ViewModel map keyed by that string.
 */
package com.milaria.smartlogistics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KnowledgeDetailsViewModel_HiltModules {
  private KnowledgeDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.milaria.smartlogistics.viewmodel.KnowledgeDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key repeats KeyModule's value, and both must change together if the class moves.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.milaria.smartlogistics.viewmodel.KnowledgeDetailsViewModel")
    public abstract ViewModel binds(KnowledgeDetailsViewModel vm);
  }
}
