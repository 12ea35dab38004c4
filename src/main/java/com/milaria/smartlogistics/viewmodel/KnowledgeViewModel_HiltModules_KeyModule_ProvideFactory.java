/*
 * Exposes the KnowledgeViewModel key through a Factory<String>. create() returns the single
 * InstanceHolder instance, loaded on first access, and provide() passes the module's string
 * through checkNotNullFromProvides before returning it.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KnowledgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KnowledgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KnowledgeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final KnowledgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KnowledgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
