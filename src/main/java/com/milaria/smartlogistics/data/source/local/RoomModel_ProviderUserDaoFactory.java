/*
 * Supplies UserDao to Dagger: each get() asks the stored provider for an AppDataBase and passes it
 * to RoomModel.INSTANCE.providerUserDao. The static create wraps a provider in a new factory, and
 * the static providerUserDao can be called directly.
 */
package com.milaria.smartlogistics.data.source.local;

import com.milaria.smartlogistics.data.source.local.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModel_ProviderUserDaoFactory implements Factory<UserDao> {
  private final Provider<AppDataBase> appDataBaseProvider;

  public RoomModel_ProviderUserDaoFactory(Provider<AppDataBase> appDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public UserDao get() {
    return providerUserDao(appDataBaseProvider.get());
  }

  public static RoomModel_ProviderUserDaoFactory create(Provider<AppDataBase> appDataBaseProvider) {
    return new RoomModel_ProviderUserDaoFactory(appDataBaseProvider);
  }

  /**
   * A null UserDao from the module makes checkNotNullFromProvides throw instead of being returned.
   */
  public static UserDao providerUserDao(AppDataBase appDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModel.INSTANCE.providerUserDao(appDataBase));
  }
}
