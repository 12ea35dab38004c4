/*
 * Gives Dagger the CloudClassroomDetailsViewModel key string from a stateless singleton factory
 * whose get() just delegates to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloudClassroomDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CloudClassroomDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CloudClassroomDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE only when create() first reaches it, and JVM class loading
   * makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final CloudClassroomDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloudClassroomDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
