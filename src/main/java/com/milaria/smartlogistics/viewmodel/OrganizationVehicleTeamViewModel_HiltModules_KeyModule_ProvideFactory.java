/*
 * Hands Dagger the ViewModel key string from
 * OrganizationVehicleTeamViewModel_HiltModules.KeyModule. Both get() and the static provide()
 * return the result of that module method, and create() gives out one shared factory object.
 */
package com.milaria.smartlogistics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganizationVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so every caller receives the same holder-owned instance instead of
   * a new object.
   */
  public static OrganizationVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method ever returns
    // null, so callers never see a null key.
    return Preconditions.checkNotNullFromProvides(OrganizationVehicleTeamViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class only on the first access to INSTANCE, which makes the
   * singleton lazy without any locking.
   */
  private static final class InstanceHolder {
    private static final OrganizationVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizationVehicleTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
