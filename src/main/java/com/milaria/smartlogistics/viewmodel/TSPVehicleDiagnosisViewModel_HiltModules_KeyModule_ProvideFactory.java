/*
 * Exposes KeyModule's key string through Dagger's Factory interface. create() always returns the
 * single InstanceHolder instance, and get() forwards to the static provide().
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TSPVehicleDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TSPVehicleDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check makes a null return from the @Provides method fail here, before it reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(TSPVehicleDiagnosisViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TSPVehicleDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TSPVehicleDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
