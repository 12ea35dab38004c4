/*
 * Serves the OperationViewModel key as a Factory of String. get() and provide() both return
 * KeyModule.provide() after a non-null check, and create() hands back the single instance that the
 * nested holder creates on first use.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OperationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OperationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OperationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OperationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
