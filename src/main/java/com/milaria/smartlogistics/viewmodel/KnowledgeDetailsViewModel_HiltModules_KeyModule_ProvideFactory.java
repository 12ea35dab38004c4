/*
 * Provides the KnowledgeDetailsViewModel key as a Factory<String>. Every create() returns one
 * instance, made the first time InstanceHolder is loaded; get() forwards to provide(), which
 * throws if the module ever returned null.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KnowledgeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KnowledgeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final KnowledgeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
