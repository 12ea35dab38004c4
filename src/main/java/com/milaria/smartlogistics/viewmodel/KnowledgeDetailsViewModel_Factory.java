/*
 * Creates KnowledgeDetailsViewModel, which needs no dependencies. The factory therefore holds no
 * state, so create() hands out one shared instance from InstanceHolder, while get() still builds a
 * new view model on each call.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;

public final class KnowledgeDetailsViewModel_Factory implements Factory<KnowledgeDetailsViewModel> {
  @Override
  public KnowledgeDetailsViewModel get() {
    return newInstance();
  }

  public static KnowledgeDetailsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KnowledgeDetailsViewModel newInstance() {
    return new KnowledgeDetailsViewModel();
  }

  private static final class InstanceHolder {
    private static final KnowledgeDetailsViewModel_Factory INSTANCE = new KnowledgeDetailsViewModel_Factory();
  }
}
