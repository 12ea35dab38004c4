/*
 * Provides the CloudClassroomViewModel key string to Dagger through a singleton factory that holds
 * no state and forwards get() to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CloudClassroomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CloudClassroomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module ever yields null; here it returns a constant
    // string.
    return Preconditions.checkNotNullFromProvides(CloudClassroomViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CloudClassroomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CloudClassroomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
